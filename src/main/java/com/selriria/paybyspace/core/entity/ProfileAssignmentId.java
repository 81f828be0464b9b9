package com.selriria.paybyspace.core.entity;

import java.io.Serializable;

/**
 * Compound primary key for ProfileAssignment.
 * 
 */
public class ProfileAssignmentId implements Serializable {

    /**
     * Generated serial number.
     */
    private static final long serialVersionUID = 1842786251464162911L;

    private int m_profileId;

    private int m_meterId;

    /**
     * Default constructor.
     */
    public ProfileAssignmentId() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param profileId
     *            the profile ID
     * @param meterId
     *            the meter ID
     */
    public ProfileAssignmentId(int profileId, int meterId) {
        super();

        m_profileId = profileId;
        m_meterId = meterId;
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
        // Order matters. meterId 2 with profileId 5 gives 31*(31+2)+5 = 1028, while meterId 5 with
        // profileId 2 gives 31*(31+5)+2 = 1118.
        result = prime * result + m_meterId;
        result = prime * result + m_profileId;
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
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ProfileAssignmentId other = (ProfileAssignmentId)obj;
        if (m_meterId != other.m_meterId) {
            return false;
        }
        if (m_profileId != other.m_profileId) {
            return false;
        }
        return true;
    }

    /**
     * Transform profile assignment ID values into a string.
     * 
     * @return the profile assignment ID string
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ProfileAssignmentId[");
        buffer.append("profileId=").append(m_profileId).append(", ");
        buffer.append("meterId=").append(m_meterId);
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Get profile ID.
     * 
     * @return profile ID
     */
    public int getProfileId() {
        return m_profileId;
    }

    /**
     * Set profile ID.
     * 
     * @param profileId
     *            ID
     */
    public void setProfileId(int profileId) {
        m_profileId = profileId;
    }

    /**
     * Get meter ID.
     * 
     * @return meter ID
     */
    public int getMeterId() {
        return m_meterId;
    }

    /**
     * Set meter ID.
     * 
     * @param meterId
     *            ID
     */
    public void setMeterId(int meterId) {
        m_meterId = meterId;
    }
}
