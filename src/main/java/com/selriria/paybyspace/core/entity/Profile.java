package com.selriria.paybyspace.core.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Profile entity class.
 *
 */
@javax.persistence.Entity
@Table(name = "PROFILE")
public class Profile extends PbsEntity {

    /**
     * Generated serial number.
     */
    private static final long serialVersionUID = -8907117267152082150L;

    private String m_name;

    private String m_description;

    private Date m_theoreticalApplicationDate;

    /**
     * {@link MeterConfigurationParameters} shared class.
     */
    private MeterConfigurationParameters m_meterConfigurationParameters;

    private Park m_park;

    /**
     * Space - meter assignment.
     */
    private Collection<SpaceEntityAssignment> m_assignments;

    /**
     * Constructor.
     */
    public Profile() {
        // Stamps the current time as the theoretical application date, so a profile built with no
        // arguments never holds a null date for the non-null APPLICATION_DATE column. Name and
        // description stay null until set.
        this(null, null, new Date());
    }

    /**
     * Constructor with name, description and theoretical application date.
     * 
     * @param name
     *            name of the profile
     * @param desc
     *            a profile description
     * @param theoreticalApplicationDate
     *            the theoretical application date of the profile
     */
    public Profile(String name, String desc, Date theoreticalApplicationDate) {
        super();
        m_name = name;
        m_description = desc;
        m_theoreticalApplicationDate = theoreticalApplicationDate;
        m_park = null;
        // Starting with an empty list lets the two filtering getters iterate new instances
        // directly. Their null guard still covers a list replaced through setAssignments(null).
        m_assignments = new ArrayList<SpaceEntityAssignment>();
        // Each profile owns its own parameters object. hashCode, equals and toString dereference
        // it without a null check, so this field must never be null.
        m_meterConfigurationParameters = new MeterConfigurationParameters();
    }

    /**
     * Transform profile values into a string.
     * 
     * @return the profile string
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Profile[");
        buffer.append("name=").append(m_name).append(", ");
        buffer.append("description=").append(m_description).append(", ");
        buffer.append("applicationDate=").append(m_theoreticalApplicationDate).append(", ");
        buffer.append("maxTimeTransactionStorage=").append(m_meterConfigurationParameters.getMaxTimeTransactionStorage())
                .append(", ");
        buffer.append("spaceSignificantDigitsCount=")
                .append(m_meterConfigurationParameters.getSpaceSignificantDigitsCount()).append(", ");
        buffer.append("park=").append(m_park);
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * 
     * @return the profile name
     */
    @Column(name = "NAME", nullable = false, length = 255)
    public String getName() {
        return m_name;
    }

    /**
     * Set profile name.
     * 
     * @param name
     *            the profile name to set
     */
    public void setName(String name) {
        m_name = name;
    }

    /**
     * 
     * @return the profile description
     */
    @Column(name = "DESCRIPTION", nullable = true, length = 1024)
    public String getDescription() {
        return m_description;
    }

    /**
     * Set profile description.
     * 
     * @param description
     *            the profile description to set
     */
    public void setDescription(String description) {
        m_description = description;
    }

    /**
     * 
     * @return the profile theoretical application date
     */
    @Column(name = "APPLICATION_DATE", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    public Date getTheoreticalApplicationDate() {
        return m_theoreticalApplicationDate;
    }

    /**
     * Set the theoretical application date of the profile.
     * 
     * @param theoreticalApplicationDate
     *            the theoretical application date
     */
    public void setTheoreticalApplicationDate(Date theoreticalApplicationDate) {
        m_theoreticalApplicationDate = theoreticalApplicationDate;
    }

    /**
     * 
     * @return the profile park
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "PARK_ID", nullable = false)
    public Park getPark() {
        return m_park;
    }

    /**
     * Set the profile park.
     * 
     * @param park
     *            the profile Park to set
     */
    public void setPark(Park park) {
        m_park = park;
    }

    /**
     * Get the assignments list of the profile.
     * 
     * @return the assignments list which contains {@link SpaceRange} or
     *         {@link Space} entities
     */
    @OneToMany(mappedBy = "profile", fetch = FetchType.EAGER)
    public Collection<SpaceEntityAssignment> getAssignments() {
        return m_assignments;
    }

    /**
     * Set the assignments list of the profile.
     * 
     * @param assignments
     *            the assignments list to set
     */
    public void setAssignments(Collection<SpaceEntityAssignment> assignments) {
        m_assignments = assignments;
    }

    /**
     * Get the space range assignments list of the profile
     * 
     * @return the space range assignments list
     */
    @Transient
    public Collection<SpaceEntityAssignment> getSpaceRangeAssignments() {
        // Always a fresh list, so sorting it or editing the result leaves m_assignments untouched.
        // Assignments whose space entity is null or a Space are left out, because instanceof is
        // false for both.
        Collection<SpaceEntityAssignment> resultList = new ArrayList<SpaceEntityAssignment>();
        if (m_assignments != null) {
            for (SpaceEntityAssignment a : m_assignments) {
                SpaceEntity entity = a.getSpaceEntity();
                if (entity instanceof SpaceRange) {
                    resultList.add(a);
                }
            }
        }
        // The cast holds because resultList is always the ArrayList created above. Every element
        // passed the instanceof test, so compareTo never meets a null space entity.
        // Collections.sort is stable: ranges with the same start number keep their order from
        // m_assignments.
        Collections.sort((List<SpaceEntityAssignment>) resultList);
        return resultList;
    }

    /**
     * Get the spaces assignments list of the profile.
     * 
     * @return the spaces assignments list
     */
    @Transient
    public Collection<SpaceEntityAssignment> getSpaceAssignments() {
        // Same filter as for ranges, keeping single spaces only. These are sorted by space number
        // through SpaceEntity.compareTo.
        Collection<SpaceEntityAssignment> resultList = new ArrayList<SpaceEntityAssignment>();
        if (m_assignments != null) {
            for (SpaceEntityAssignment a : m_assignments) {
                SpaceEntity entity = a.getSpaceEntity();
                if (entity instanceof Space) {
                    resultList.add(a);
                }
            }
        }
        Collections.sort((List<SpaceEntityAssignment>) resultList);
        return resultList;
    }

    /**
     * Return the number of significative digits used in a space/zone number.
     * 
     * @return Returns the spaceSignificantDigitsCount.
     */
    @Column(name = "SPACE_SIGNIFICANT_DIGITS_COUNT", nullable = false)
    public int getSpaceSignificantDigitsCount() {
        // The value lives in the MeterConfigurationParameters object rather than in this class.
        // Changing it through the setter changes that object and so also this profile's hashCode
        // and equals.
        return m_meterConfigurationParameters.getSpaceSignificantDigitsCount();
    }

    /**
     * Set the number of significative digits used in a space/zone number.
     * 
     * @param spaceSignificantDigitsCount
     *            The spaceSignificantDigitsCount to set.
     */
    public void setSpaceSignificantDigitsCount(int spaceSignificantDigitsCount) {
        m_meterConfigurationParameters.setSpaceSignificantDigitsCount(spaceSignificantDigitsCount);
    }

    /**
     * Return time controlled for setting back the time in the past
     * 
     * @return Returns time before now.
     */
    @Column(name = "MAX_TIME_TRANSACTION_STORAGE", nullable = false)
    public int getMaxTimeTransactionStorage() {
        return m_meterConfigurationParameters.getMaxTimeTransactionStorage();
    }

    /**
     * Set time controlled for setting back the time in the past
     * 
     * @param maxTimeTransactionStorage
     *            time before now
     */
    public void setMaxTimeTransactionStorage(int maxTimeTransactionStorage) {
        m_meterConfigurationParameters.setMaxTimeTransactionStorage(maxTimeTransactionStorage);
    }

    /**
     * hashCode implementation.
     * 
     * @return the corresponding hash code
     */
    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, except the assignments, so equal profiles
        // always hash alike. Changing any of these fields while the profile sits in a hash set or
        // is used as a map key makes it unreachable there.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((m_description == null) ? 0 : m_description.hashCode());
        result = prime * result + ((m_name == null) ? 0 : m_name.hashCode());
        result = prime * result + ((m_park == null) ? 0 : m_park.hashCode());
        result = prime * result + m_meterConfigurationParameters.hashCode();
        result = prime * result + ((m_theoreticalApplicationDate == null) ? 0 : m_theoreticalApplicationDate.hashCode());
        return result;
    }

    /**
     * Equals implementation. The content of the assignments list is not part
     * of the equality test; only a null list on this side is checked.
     * 
     * @return true if both profiles are equal, false otherwise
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
        final Profile other = (Profile) obj;
        if (m_description == null) {
            if (other.m_description != null) {
                return false;
            }
        } else if (!m_description.equals(other.m_description)) {
            return false;
        }
        if (m_name == null) {
            if (other.m_name != null) {
                return false;
            }
        } else if (!m_name.equals(other.m_name)) {
            return false;
        }
        if (m_park == null) {
            if (other.m_park != null) {
                return false;
            }
        } else if (!m_park.equals(other.m_park)) {
            return false;
        }
        if (!m_meterConfigurationParameters.equals(other.m_meterConfigurationParameters)) {
            return false;
        }
        if (m_theoreticalApplicationDate == null) {
            if (other.m_theoreticalApplicationDate != null) {
                return false;
            }
        } else if (!m_theoreticalApplicationDate.equals(other.m_theoreticalApplicationDate)) {
            return false;
        }
        if (m_assignments == null && other.m_assignments != null) {
            return false;
        }
        return true;
    }
}
