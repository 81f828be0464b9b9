package com.selriria.paybyspace.core.entity;

import java.io.Serializable;

/**
 * Compound primary key for a space assignment.
 * 
 */
public class SpaceAssignmentId implements Serializable {

    /**
     * Generated serial number.
     */
    private static final long serialVersionUID = -6240495034329843556L;

    /**
     * The two fields form the key. equals and hashCode use only the space and meter ids.
     */
    private int m_spaceId;

    private int m_meterId;

    /**
     * Default constructor.
     */
    public SpaceAssignmentId() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param spaceId
     *            the space ID
     * @param meterId
     *            the meter ID
     */
    public SpaceAssignmentId(int spaceId, int meterId) {
        super();

        m_spaceId = spaceId;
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
        // Order matters. meterId 3 with spaceId 10 gives 31*(31+3)+10 = 1064, while the swapped
        // pair gives 31*(31+10)+3 = 1274.
        result = prime * result + m_meterId;
        result = prime * result + m_spaceId;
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
        final SpaceAssignmentId other = (SpaceAssignmentId)obj;
        if (m_meterId != other.m_meterId) {
            return false;
        }
        if (m_spaceId != other.m_spaceId) {
            return false;
        }
        return true;
    }

    /**
     * Transform space assignment values into a string.
     * 
     * @return the space assignment string
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("SpaceAssignmentId[");
        buffer.append("spaceId=").append(m_spaceId).append(", ");
        buffer.append("meterId=").append(m_meterId);
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Get space ID.
     * 
     * @return space ID
     */
    public int getSpaceId() {
        return m_spaceId;
    }

    /**
     * Set space ID.
     * 
     * @param spaceId
     *            ID
     */
    public void setSpaceId(int spaceId) {
        m_spaceId = spaceId;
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
