package com.selriria.paybyspace.core.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Profile Space Assignment class entity.
 * 
 */
@javax.persistence.Entity
@Table(name = "SPACE_ENTITY_ASSIGNMENT")
@IdClass(SpaceEntityAssignmentId.class)
public class SpaceEntityAssignment implements Serializable, Comparable<SpaceEntityAssignment> {

    /**
     * Generated serial number.
     */
    private static final long serialVersionUID = 3324248425583516990L;

    private int m_profileId;

    private int m_spaceEntityId;

    private Profile m_profile;

    private SpaceEntity m_spaceEntity;

    /**
     * The user number is part of equals and hashCode, so assignments of the same entity to the
     * same profile differ when their user numbers differ.
     */
    private int m_userNumber;

    /**
     * Default constructor (needed by JPA).
     */
    public SpaceEntityAssignment() {
        super();
    }

    /**
     * Constructor for setting user number, profile and space entity
     * 
     * @param userNumber
     *            The user number
     * @param profile
     *            The profile
     * @param spaceEntity
     *            The space entity
     */
    public SpaceEntityAssignment(int userNumber, Profile profile, SpaceEntity spaceEntity) {
        // The ids are taken from the profile and the space entity, 0 while one has none. Equality
        // and ordering depend only on the profile, the space entity and the user number.
        super();
        m_userNumber = userNumber;
        m_profile = profile;
        m_spaceEntity = spaceEntity;
        m_profileId = profile.getId() != null ? profile.getId() : 0;
        m_spaceEntityId = spaceEntity.getId() != null ? spaceEntity.getId() : 0;
    }

    /**
     * hashCode implementation.
     * 
     * @return the corresponding hash code
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the same three fields that equals compares; the id fields are left out. Editing
        // the linked profile or space entity changes this hash.
        result = prime * result + ((m_profile == null) ? 0 : m_profile.hashCode());
        result = prime * result + ((m_spaceEntity == null) ? 0 : m_spaceEntity.hashCode());
        result = prime * result + m_userNumber;
        return result;
    }

    /**
     * Equals implementation.
     * 
     * @return true if objects are equal, false otherwise
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // instanceof rather than getClass, so a subclass instance can equal a plain assignment
        // with the same three values.
        if (!(obj instanceof SpaceEntityAssignment)) {
            return false;
        }
        SpaceEntityAssignment spaceEntityAssignment = (SpaceEntityAssignment)obj;
        return (null == m_profile ? null == spaceEntityAssignment.m_profile
                : m_profile.equals(spaceEntityAssignment.m_profile))
                && (null == m_spaceEntity ? null == spaceEntityAssignment.m_spaceEntity : m_spaceEntity
                        .equals(spaceEntityAssignment.m_spaceEntity))
                && (m_userNumber == spaceEntityAssignment.m_userNumber);
    }

    /**
     * Transform profile space assignment values into a string.
     * 
     * @return the profile space assignment string
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("SpaceEntityAssignment[");
        buffer.append("profile=").append(m_profile).append(", ");
        buffer.append("spaceEntity=").append(m_spaceEntity).append(", ");
        buffer.append("userNumber=").append(m_userNumber);
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Get profile ID.
     * 
     * @return profile ID
     */
    @Id
    @Column(name = "PROFILE_ID", insertable = false, updatable = false)
    public int getProfileId() {
        return m_profileId;
    }

    /**
     * Set profile ID.
     * 
     * @param profileId
     *            profile ID
     */
    public void setProfileId(int profileId) {
        m_profileId = profileId;
    }

    /**
     * Get space entity ID.
     * 
     * @return space entity ID
     */
    @Id
    @Column(name = "SPACE_ENTITY_ID", insertable = false, updatable = false)
    public int getSpaceEntityId() {
        return m_spaceEntityId;
    }

    /**
     * Set space entity ID.
     * 
     * @param spaceEntityId
     *            space entity ID
     */
    public void setSpaceEntityId(int spaceEntityId) {
        m_spaceEntityId = spaceEntityId;
    }

    /**
     * Get profile.
     * 
     * @return profile
     */
    @ManyToOne
    @JoinColumn(name = "PROFILE_ID")
    public Profile getProfile() {
        return m_profile;
    }

    /**
     * Set profile.
     * 
     * @param profile
     *            profile
     */
    public void setProfile(Profile profile) {
        m_profile = profile;
    }

    /**
     * Get space entity.
     * 
     * @return space entity
     */
    @ManyToOne
    @JoinColumn(name = "SPACE_ENTITY_ID")
    public SpaceEntity getSpaceEntity() {
        return m_spaceEntity;
    }

    /**
     * Set space entity.
     * 
     * @param spaceEntity
     *            space entity
     */
    public void setSpaceEntity(SpaceEntity spaceEntity) {
        m_spaceEntity = spaceEntity;
    }

    /**
     * Get User number.
     * 
     * @return The user number
     */
    @Column(name = "USER_NUMBER", nullable = false)
    public int getUserNumber() {
        return m_userNumber;
    }

    /**
     * Set User number.
     * 
     * @param userNumber
     *            The user number
     */
    public void setUserNumber(int userNumber) {
        m_userNumber = userNumber;
    }

    /**
     * Compare profile space assignments by their space entities.
     * 
     * @param that
     *            another profile space assignment
     */
    public int compareTo(SpaceEntityAssignment that) {
        // Delegates to SpaceEntity.compareTo, that is, space number or range start. This throws
        // NullPointerException if this assignment has no space entity. Profile and user number are
        // ignored, so compareTo can return 0 for assignments that equals tells apart.
        return this.m_spaceEntity.compareTo(that.getSpaceEntity());
    }
}
