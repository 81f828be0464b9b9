/*
 * Maps the rows of the SpaceRange hierarchy whose discriminator value is "R" to a range of park
 * spaces, with start number, end number and increment passed straight to SpaceRange. equals limits
 * equality to ParkSpaceRange instances and leaves the field comparison to SpaceRange, hashCode
 * scales the SpaceRange hash, and toString prints the three range values and the park.
 */
package com.selriria.paybyspace.core.entity;

import javax.persistence.DiscriminatorValue;

/**
 * Domain class <code>ParkSpaceRange</code>.
 */
@javax.persistence.Entity
@DiscriminatorValue ("R")
public class ParkSpaceRange extends SpaceRange
{
    // +------------------------------------------------------------------------------------------
    // | CONSTANT DEFINITIONS
    // +------------------------------------------------------------------------------------------
    
    private static final long serialVersionUID = 7141226508922636703L;
    
    // +------------------------------------------------------------------------------------------
    // | CONSTRUCTORS
    // +------------------------------------------------------------------------------------------
    
    public ParkSpaceRange()
    {
        super();
    }
    
    public ParkSpaceRange(int startNumber, int endNumber, int increment)
    {
        super(startNumber, endNumber, increment);
    }
    
    // +------------------------------------------------------------------------------------------
    // | METHODS DEFINITIONS
    // +------------------------------------------------------------------------------------------
    
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
            return true;
        if (null == object)
            return false;
        // Rejects any object that is not a ParkSpaceRange before SpaceRange compares the inherited
        // state, so from this side a plain SpaceRange never equals a ParkSpaceRange.
        if (!(object instanceof ParkSpaceRange))
            return false;
        return super.equals(object);
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Depends only on the SpaceRange hash, so ranges that equals accepts hash alike; a super
        // hash of 5 gives 155, and large values wrap on int overflow.
        int result = prime * super.hashCode();
        return result;
    }
    
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ParkSpaceRange[");
        buffer.append("startNumber=").append(getStartNumber()).append(", ");
        buffer.append("endNumber=").append(getEndNumber()).append(", ");
        buffer.append("increment=").append(getIncrement()).append(", ");
        // m_park is inherited and printed through Park.toString, showing only its name and code.
        buffer.append("park=").append(m_park);
        buffer.append("]");
        return buffer.toString();
    }
}
