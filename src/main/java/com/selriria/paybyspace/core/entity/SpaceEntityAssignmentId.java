/*
 * Composite identifier that pairs a profile id with a space entity id. Equality and hashing depend
 * on exactly those two ints, so two instances holding the same pair are interchangeable as keys.
 * Both fields have setters and feed hashCode. Changing either field while the instance sits in a
 * hash-based collection leaves it filed under its old hash.
 */
package com.selriria.paybyspace.core.entity;

import java.io.Serializable;

public class SpaceEntityAssignmentId implements Serializable {
	private static final long serialVersionUID = 9141909315776530040L;
	
	private int m_profileId;
	private int m_spaceEntityId;

	public SpaceEntityAssignmentId() {
		super();
	}

	public SpaceEntityAssignmentId(final int profileId, final int spaceEntityId) {
		m_profileId = profileId;
		m_spaceEntityId = spaceEntityId;
	}

	@Override
	public int  hashCode() {
		// XOR of the two ids: (3, 5) gives 6, as do (5, 3) and (6, 0), and (7, 7) gives 0. Such
		// collisions only cost lookup speed, because equals still compares both fields separately.
		return m_profileId ^ m_spaceEntityId;
	}
	
	@Override
	public boolean equals(final Object obj) {
		if(this == obj) { //same address?
			return true;
		}
		if(null == obj) { //Non legitimate cast
			return false;
		}
		if (!(obj instanceof SpaceEntityAssignmentId)) {
			return false;
		}
		
		SpaceEntityAssignmentId spaceEntityAssignmentId = (SpaceEntityAssignmentId) obj;
		
		//compare profileId fields then spaceEntityId fields
		return (m_profileId == spaceEntityAssignmentId.m_profileId) &&
			(m_spaceEntityId == spaceEntityAssignmentId.m_spaceEntityId);
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("SpaceEntityAssignmentId[");
		buffer.append("profileId=").append(m_profileId).append(", ");
		buffer.append("spaceEntityId=").append(m_spaceEntityId);
		buffer.append("]");
		
		return buffer.toString();
	}

	public int getProfileId() {
		return m_profileId;
	}

	public void setProfileId(int profileId) {
		m_profileId = profileId;
	}

	public int getSpaceEntityId() {
		return m_spaceEntityId;
	}

	public void setSpaceEntityId(int spaceEntityId) {
		m_spaceEntityId = spaceEntityId;
	}
}
