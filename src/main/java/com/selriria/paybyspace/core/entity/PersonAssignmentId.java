/*
 * Holds the composite key of PersonAssignment, a person id and a spaces container id, whose names
 * and int types match the entity's two @Id properties as the IdClass mapping requires. Two keys
 * are equal when both ids match, and the hash is built from the same two ints, so equal keys hash
 * alike.
 */
package com.selriria.paybyspace.core.entity;

import java.io.Serializable;

/**
 * Domain class <code>PersonAssignmentId</code>.
 */
public class PersonAssignmentId implements Serializable
{
    /*-------------------------------------------------------------------------------
     * 						CONSTANT DEFINITIONS  
     *-------------------------------------------------------------------------------*/
    
    private static final long serialVersionUID = 6263961876197774525L;
    
    /*-------------------------------------------------------------------------------
     * 						FIELDS DEFINITIONS  
     *-------------------------------------------------------------------------------*/
    
    private int m_personId;
    private int m_spacesContainerId;
    
    /*-------------------------------------------------------------------------------
     * 						CONSTRUCTORS  
     *-------------------------------------------------------------------------------*/
    
    public PersonAssignmentId()
    {
    }
    
    /**
     * Takes the person id first and the container id second; swapping them gives a different key.
     */
    public PersonAssignmentId(int personId, int spacesContainerId)
    {
        m_personId = personId;
        m_spacesContainerId = spacesContainerId;
    }
    
    /*-------------------------------------------------------------------------------
     * 						METHODS DEFINITIONS  
     *-------------------------------------------------------------------------------*/
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Computes 31 * (31 * 1 + personId) + containerId: ids 2 and 5 give 31 * 33 + 5 = 1028,
        // and both ids 0 give 961. No relation objects enter, so a key and its PersonAssignment
        // hash differently.
        result = prime * result + m_personId;
        result = prime * result + m_spacesContainerId;
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class match is required, so an instance of a subclass never equals a plain key.
        if (getClass() != obj.getClass())
            return false;
        final PersonAssignmentId other = (PersonAssignmentId)obj;
        if (m_personId != other.m_personId)
            return false;
        if (m_spacesContainerId != other.m_spacesContainerId)
            return false;
        return true;
    }
    
    /*-------------------------------------------------------------------------------
     * 						ACCESSORS 
     *-------------------------------------------------------------------------------*/
    
    public int getPersonId()
    {
        return m_personId;
    }
    
    public void setPersonId(int personId)
    {
        m_personId = personId;
    }
    
    public int getSpacesContainerId()
    {
        return m_spacesContainerId;
    }
    
    public void setSpacesContainerId(int spacesContainerId)
    {
        m_spacesContainerId = spacesContainerId;
    }
}
