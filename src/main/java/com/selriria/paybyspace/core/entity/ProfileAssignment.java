package com.selriria.paybyspace.core.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Profile Assignment class entity.
 * 
 */
@javax.persistence.Entity
@Table(name = "PROFILE_ASSIGNMENT")
@IdClass(ProfileAssignmentId.class)
public class ProfileAssignment extends AbstractEntity {

    /**
     * Generated serial number.
     */
    private static final long serialVersionUID = 8859676064998776000L;

    private int m_profileId;

    private int m_meterId;

    private Profile m_profile;

    private Meter m_meter;

    private Date m_effectiveApplicationDate;

    /**
     * Default constructor (needed by JPA).
     */
    public ProfileAssignment() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param profile
     *            profile
     * @param meter
     *            meter
     */
    public ProfileAssignment(Profile profile, Meter meter) {
        // The associations are set here and the ids taken from them; an id is 0 while its entity
        // has none. The effective date stays null until set, although EFFECTIVE_APPLICATION_DATE
        // is non-null in the mapping.
        m_profile = profile;
        m_meter = meter;
        m_profileId = profile.getId() != null ? profile.getId() : 0;
        m_meterId = meter.getId() != null ? meter.getId() : 0;
    }

    /**
     * hashCode implementation.
     * 
     * @return the corresponding hash code
     */
    @Override
    public int hashCode() {
        // Uses the date, meter and profile but never the two id fields, matching equals.
        // Profile.hashCode covers its name, park, dates and meter parameters, so editing the
        // linked profile changes this hash too.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((m_effectiveApplicationDate == null) ? 0 : m_effectiveApplicationDate.hashCode());
        result = prime * result + ((m_meter == null) ? 0 : m_meter.hashCode());
        result = prime * result + ((m_profile == null) ? 0 : m_profile.hashCode());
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
        final ProfileAssignment other = (ProfileAssignment) obj;
        if (m_effectiveApplicationDate == null) {
            if (other.m_effectiveApplicationDate != null) {
                return false;
            }
        } else if (!m_effectiveApplicationDate.equals(other.m_effectiveApplicationDate)) {
            return false;
        }
        if (m_meter == null) {
            if (other.m_meter != null) {
                return false;
            }
        } else if (!m_meter.equals(other.m_meter)) {
            return false;
        }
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
     * Transform profile assignment values into a string.
     * 
     * @return the profile assignment string
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ProfileAssignment[");
        buffer.append("profile=").append(m_profile).append(", ");
        buffer.append("meter=").append(m_meter).append(", ");
        buffer.append("effectiveApplicationDate=").append(m_effectiveApplicationDate);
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
     * Get meter ID.
     * 
     * @return meter ID
     */
    @Id
    @Column(name = "METER_ID", insertable = false, updatable = false)
    public int getMeterId() {
        return m_meterId;
    }

    /**
     * Set meter ID.
     * 
     * @param meterId
     *            meter ID
     */
    public void setMeterId(int meterId) {
        m_meterId = meterId;
    }

    /**
     * Get profile.
     * 
     * @return profile
     */
    @ManyToOne
    @JoinColumn(name = "PROFILE_ID")
    public Profile getProfile() {
        // PROFILE_ID is mapped twice, read-only by getProfileId and here. This association is the
        // mapping that inserts and updates the column; the same holds for METER_ID and getMeter.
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
     * Get meter.
     * 
     * @return meter
     */
    @ManyToOne
    @JoinColumn(name = "METER_ID")
    public Meter getMeter() {
        return m_meter;
    }

    /**
     * Set meter.
     * 
     * @param meter
     *            meter
     */
    public void setMeter(Meter meter) {
        m_meter = meter;
    }

    /**
     * @return the effective profile application date
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "EFFECTIVE_APPLICATION_DATE", nullable = false)
    public Date getEffectiveApplicationDate() {
        return m_effectiveApplicationDate;
    }

    /**
     * Set the effective application date of the profile.
     * 
     * @param effectiveApplicationDate
     *            the effective application date
     */
    public void setEffectiveApplicationDate(Date effectiveApplicationDate) {
        m_effectiveApplicationDate = effectiveApplicationDate;
    }

}
