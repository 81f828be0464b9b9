/*
 * Persists a space range tied to one control area: a SpaceRange subclass stored in
 * AREA_SPACE_RANGE under discriminator "A", with a many-to-one link to ControlArea through
 * AREA_ID. equals and hashCode build on the parent's versions and add the area. toString reads the
 * parent's bounds and its inherited m_park field.
 */
package com.selriria.paybyspace.core.entity;

import javax.persistence.DiscriminatorValue;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entity class representing a {@link com.selriria.paybyspace.core.entity.SpaceRange SpaceRange} linked to a 
 * {@link com.selriria.paybyspace.core.entity.ControlArea ControlArea}.
 */
@javax.persistence.Entity
@Table(name = "AREA_SPACE_RANGE")
@DiscriminatorValue(value = "A")
public class AreaSpaceRange extends SpaceRange {

	private static final long serialVersionUID = 6405855177164757757L;

    private ControlArea m_area;

    public AreaSpaceRange() {}
    
    /**
     * Hands the bounds and increment to SpaceRange; the area stays null until setArea is called.
     */
    public AreaSpaceRange(int startNumber, int endNumber, int increment) {
        super(startNumber, endNumber, increment);
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The parent's comparison is checked first, so the area is compared only when the
        // inherited state already matches.
        if (!super.equals(obj)) return false;
        if (getClass() != obj.getClass()) return false;
        AreaSpaceRange other = (AreaSpaceRange) obj;
        if (m_area == null) {
            if (other.m_area != null) return false;
        } else if (!m_area.equals(other.m_area)) return false;
        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // ControlArea's hashCode uses only name, description and park, so hashing a range does not
        // walk back through the area's space entities.
        result = prime * result + ((m_area == null) ? 0 : m_area.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("AreaSpaceRange[");
        buffer.append("startNumber=").append(getStartNumber()).append(", ");
        buffer.append("endNumber=").append(getEndNumber()).append(", ");
        buffer.append("increment=").append(getIncrement()).append(", ");
        // m_park is a field inherited from SpaceRange, not set in this class.
        buffer.append("park=").append(m_park).append(", ");
        buffer.append("area=").append(m_area);
        buffer.append("]");
        
        return buffer.toString();
    }

    /**
     * The mapping sits on the getter, so the persistence provider reads and writes the area
     * through getArea and setArea.
     */
    @ManyToOne
    @JoinColumn(name = "AREA_ID")
    public ControlArea getArea() {
        return m_area;
    }

    public void setArea(ControlArea area) {
        m_area = area;
    }
}
