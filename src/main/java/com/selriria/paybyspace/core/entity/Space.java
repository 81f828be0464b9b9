package com.selriria.paybyspace.core.entity;

import java.util.Collection;
import java.util.Collections;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Space entity class.
 * 
 */
@javax.persistence.Entity
@Table(name = "SPACES")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DISCRIMINATOR", discriminatorType = DiscriminatorType.CHAR)
@DiscriminatorValue("s")
public class Space extends SpaceEntity {

    /**
     * Generated serial number.
     */
    private static final long serialVersionUID = -5156665111740191368L;

    /** This interface defines the default values for a space. */
    interface Default {
        /**
         * -1 marks a space whose number has not been set. The no-argument constructor uses it.
         */
        int NUMBER = -1;
    }

    private int m_number;

    /**
     * Constructor.
     */
    public Space() {
        this(Default.NUMBER);
    }

    /**
     * Constructor.
     * 
     * @param number
     *            Space number
     */
    public Space(int number) {
        m_number = number;
    }

    /**
     * hashCode implementation.
     * 
     * @return the corresponding hash code
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the park-based SpaceEntity hash and adds the number. With a null park and
        // number 7: 31*1+0 = 31, then 31*31+7 = 968.
        int result = super.hashCode();
        result = prime * result + m_number;
        return result;
    }

    /**
     * Equals implementation.
     * 
     * @return true if objects are equal, false otherwise
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Uses instanceof rather than getClass, so any Space subclass compares by number and park
        // alone. The park checks below repeat what SpaceEntity.equals tests.
        if (!(obj instanceof Space)) {
            return false;
        }

        Space space = (Space)obj;
        if (m_number != space.m_number) {
            return false;
        }
        if (m_park == null) {
            return space.m_park == null;
        }
        return m_park.equals(space.m_park);
    }

    /**
     * Transform Space values into a string.
     * 
     * @return the Space string
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Space[");
        buffer.append("number=").append(m_number).append(", ");
        buffer.append("park=").append(m_park);
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Get space number.
     * 
     * @return space number
     */
    @Column(name = "SPACE_NUMBER", nullable = false)
    public int getNumber() {
        return m_number;
    }

    /**
     * Set space number.
     * 
     * @param number
     *            Space number
     */
    public void setNumber(int number) {
        m_number = number;
    }

    /**
     * Returns true if the number of this space matches the provided number,
     * false otherwise.
     */
    @Override
    public boolean containsSpaceNumber(int spaceNumber) {
        return (getNumber() == spaceNumber);
    }

    /**
     * All space numbers possible for that space only contains the space number.
     */
    @Transient
    @Override
    public Collection<Integer> getAllSpaceNumbers() {
        // Returns an immutable one-element set, so callers cannot add to it.
        return Collections.singleton(getNumber());
    }
}
