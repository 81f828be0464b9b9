/*
 * Maps the rows of the Space hierarchy whose discriminator value is "S" to a park space, adding
 * only a toString that prints the space number and its park.
 */
package com.selriria.paybyspace.core.entity;

import javax.persistence.DiscriminatorValue;

/**
 * Domain class <code>ParkSpace</code>.
 */
@javax.persistence.Entity
@DiscriminatorValue ("S")
public class ParkSpace extends Space
{
    // +------------------------------------------------------------------------------------------
    // | CONSTANT DEFINITIONS
    // +------------------------------------------------------------------------------------------
    
    private static final long serialVersionUID = 2474561223749007813L;
    
    // +------------------------------------------------------------------------------------------
    // | CONSTRUCTORS
    // +------------------------------------------------------------------------------------------
	
    public ParkSpace()
    {
        super ();
    }
    
    public ParkSpace(int number)
    {
        // The number goes to the Space constructor unchanged; this class stores nothing of its
        // own.
        super (number);
    }
    
    // +------------------------------------------------------------------------------------------
    // | METHODS DEFINITIONS
    // +------------------------------------------------------------------------------------------
    
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ParkSpace[");
        buffer.append("number=").append(getNumber()).append(", ");
        // m_park is inherited; appending it calls Park.toString, giving for example
        // ParkSpace[number=7, park=Park[name=A, code=3]], or park=null when no park is set.
        buffer.append("park=").append(m_park);
        buffer.append("]");
        return buffer.toString();
    }
}
