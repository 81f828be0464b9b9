package com.selriria.paybyspace.core.entity;

import javax.persistence.DiscriminatorValue;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Profile Space Range entity class.
 * 
 */
@javax.persistence.Entity
@Table(name = "PROFILE_SPACE_RANGE")
@DiscriminatorValue("P")
public class ProfileSpaceRange extends SpaceRange {
    /**
     * Generated serial number.
     */
    private static final long serialVersionUID = -8511968862505050698L;

    /**
     * The profile that owns this range. It is part of equals, hashCode and toString.
     */
    private Profile m_profile;

    /**
     * Default constructor (needed by JPA).
     */
    public ProfileSpaceRange() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param startNumber
     *            The range start number
     * @param endNumber
     *            The range end number
     * @param increment
     *            The range increment
     */
    public ProfileSpaceRange(int startNumber, int endNumber, int increment) {
        super(startNumber, endNumber, increment);
    }

    /**
     * Equals implementation.
     * 
     * @return true if objects are equal, false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison runs first and must pass. The exact class check below then
        // means a ProfileSpaceRange equals only another ProfileSpaceRange, never a plain
        // SpaceRange.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ProfileSpaceRange other = (ProfileSpaceRange)obj;
        // Two ranges with the same numbers and park still differ if they belong to different
        // profiles. Two ranges with no profile count as equal on this field.
        if (m_profile == null) {
            if (other.m_profile != null) {
                return false;
            }
        } else if (!m_profile.equals(other.m_profile)) {
            return false;
        }
        return true;
    }

    /**
     * hashCode implementation.
     * 
     * @return the corresponding hash code
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Extends the SpaceRange hash with the profile, mirroring the extra check in equals. Equal
        // objects therefore keep equal hashes.
        int result = super.hashCode();
        result = prime * result + ((m_profile == null) ? 0 : m_profile.hashCode());
        return result;
    }

    /**
     * Transform space range values into a string.
     * 
     * @return the space range string
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ProfileSpaceRange[");
        buffer.append("startNumber=").append(getStartNumber()).append(", ");
        buffer.append("endNumber=").append(getEndNumber()).append(", ");
        buffer.append("increment=").append(getIncrement()).append(", ");
        // m_park is the protected field inherited from SpaceEntity.
        buffer.append("park=").append(m_park).append(", ");
        buffer.append("profile=").append(m_profile);
        buffer.append("]");
        return buffer.toString();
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
}
