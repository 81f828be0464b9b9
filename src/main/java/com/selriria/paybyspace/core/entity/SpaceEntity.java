package com.selriria.paybyspace.core.entity;

import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Top level abstract class gathering the concrete space classes such as Space
 * (a single numbered space in a park) and SpaceRange (a range of spaces in a
 * park).
 * 
 */
@javax.persistence.Entity
@Table(name = "SPACE_ENTITY")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class SpaceEntity extends PbsEntity implements Comparable<SpaceEntity> {

    /**
     * Generated serial number.
     */
    private static final long serialVersionUID = 5402277775583576808L;

    /**
     * Protected so subclasses read the park directly in equals, hashCode and toString.
     */
    protected Park m_park;

    /**
     * hashCode implementation.
     * 
     * @return the corresponding hash code
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the park is hashed at this level. Subclasses start from this value and add their
        // own fields.
        result = prime * result + ((m_park == null) ? 0 : m_park.hashCode());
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
        // instanceof lets Space, SpaceRange and their subclasses pass. At this level only the park
        // is compared, so any two entities in the same park are equal here.
        if (!(obj instanceof SpaceEntity)) {
            return false;
        }
        final SpaceEntity other = (SpaceEntity)obj;
        if (m_park == null) {
            if (other.m_park != null) {
                return false;
            }
        } else if (!m_park.equals(other.m_park)) {
            return false;
        }
        return true;
    }

    /**
     * Transform space entity values into a string.
     * 
     * @return the space string
     */
    @Override
    public abstract String toString();

    /**
     * Get Park.
     * 
     * @return Park
     */
    @ManyToOne(cascade = CascadeType.REFRESH)
    @JoinColumn(name = "PARK_ID", nullable = false)
    public Park getPark() {
        return m_park;
    }

    /**
     * Set park.
     * 
     * @param park
     *            park to set
     */
    public void setPark(Park park) {
        m_park = park;
    }

    /**
     * 
     * @param spaceNumber
     *            the space number to look for in this space entity, which
     *            could be a space range or a space.
     * @return true if the space entity contains the specific space number
     */
    public abstract boolean containsSpaceNumber(int spaceNumber);

    /**
     * 
     * @return the list of all spaces included in this space entity.
     */
    @Transient
    public abstract Collection<Integer> getAllSpaceNumbers();

    /**
     * Compare with another space entity by space number, or start number for
     * a space range.
     */
    public int compareTo(SpaceEntity that) {
        // The key is the number for a Space and the start number for a SpaceRange; any other
        // subclass counts as 0. Example: Space 12 against a range starting at 10 gives 2, so the
        // space sorts after the range.
        int compareThis = 0;
        if (this instanceof Space) {
            Space sp = (Space)this;
            compareThis = sp.getNumber();
        } else if (this instanceof SpaceRange) {
            SpaceRange spRange = (SpaceRange)this;
            compareThis = spRange.getStartNumber();
        }
        int compareThat = 0;
        if (that instanceof Space) {
            Space sp = (Space)that;
            compareThat = sp.getNumber();
        } else if (that instanceof SpaceRange) {
            SpaceRange spRange = (SpaceRange)that;
            compareThat = spRange.getStartNumber();
        }
        // Returns 0 whenever the keys match, even between a Space and a SpaceRange that equals
        // tells apart.
        return compareThis - compareThat;
    }

}
