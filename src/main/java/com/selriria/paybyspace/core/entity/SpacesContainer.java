/*
 * Abstract persisted base for named groups of spaces. It is stored in SPACES_CONTAINER with joined
 * inheritance, so each subclass keeps its own columns in a separate table. Containers sort
 * naturally by name.
 */
package com.selriria.paybyspace.core.entity;

import javax.persistence.Column;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

@javax.persistence.Entity
@Table(name = "SPACES_CONTAINER")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class SpacesContainer extends PbsEntity implements Comparable<SpacesContainer> {
	protected String m_name = null;
	protected String m_description = null;
	
	@Column(name = "NAME", nullable = false, length = 255)
	public String getName() {
		return m_name;
	}
	
	public void setName(final String name) {
		m_name = name;
	}
	
	@Column(name = "DESCRIPTION", nullable = true, length = 1024)
	public String getDescription() {
		return m_description;
	}
	
	public void setDescription(final String description) {
		m_description = description;
	}
	

	@Override
	public int compareTo(SpacesContainer spacesContainer) {
		// Case-sensitive String ordering, so "Zone" sorts before "annex". A null name on either
		// side throws NullPointerException.
		return (getName().compareTo(spacesContainer.getName()));
	}
}
