/*
 * Links one person to one spaces container as an entity whose key is the pair of their ids,
 * declared through PersonAssignmentId. Each key column is mapped twice: the ManyToOne relations
 * write PERSON_ID and SPACES_CONTAINER_ID, while the @Id int properties read the same columns and
 * are neither inserted nor updated. A relation and its id sit in separate fields that no setter
 * keeps in step, so code changing one should change the other. equals and hashCode use all four
 * fields, and toString prints only the two relations.
 */
package com.selriria.paybyspace.core.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Domain class <code>PersonAssignment</code>.
 */
@javax.persistence.Entity
@Table (name = "PERSON_ASSIGNMENT")
@IdClass (PersonAssignmentId.class)
public class PersonAssignment implements Serializable
{
    // +------------------------------------------------------------------------------------------
    // | CONSTANT DEFINITIONS
    // +------------------------------------------------------------------------------------------
    
    private static final long serialVersionUID = 7106876788889179594L;
    
    // +------------------------------------------------------------------------------------------
    // | FIELDS DEFINITIONS
    // +------------------------------------------------------------------------------------------
    
    private Person m_person;
    private SpacesContainer m_spacesContainer;
    // Copy of the person's id and half of the key; setPerson leaves it unchanged.
    private int m_personId;
    // Copy of the container's id and the other half of the key; setSpacesContainer leaves it
    // unchanged.
    private int m_spacesContainerId;
    
    // +------------------------------------------------------------------------------------------
    // | CONSTRUCTORS
    // +------------------------------------------------------------------------------------------
    
    public PersonAssignment()
    {
    }
    
    // Sets the two relations and takes the key from them. An id is 0 while its entity has none,
    // until the provider loads it or the id setters are called.
    public PersonAssignment(Person person, SpacesContainer spacesContainer)
    {
        m_person = person;
        m_spacesContainer = spacesContainer;
        // Both arguments must be non-null, since getId is called on each before any check.
        m_personId = person.getId() != null ? person.getId() : 0;
        m_spacesContainerId = spacesContainer.getId() != null ? spacesContainer.getId() : 0;
    }
    
    // +------------------------------------------------------------------------------------------
    // | METHODS DEFINITIONS
    // +------------------------------------------------------------------------------------------
    
    @Override
    public int hashCode()
    {
        // Mixes both relations and both ids. With everything null or 0 the result is 31^4 =
        // 923521. A new assignment whose ids are still 0, because its person or container had
        // none when it was built, therefore hashes differently from the stored one for the same
        // person and container.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((m_person == null) ? 0 : m_person.hashCode());
        result = prime * result + m_personId;
        result = prime * result + ((m_spacesContainer == null) ? 0 : m_spacesContainer.hashCode());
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
        // Exact class comparison, so an instance of a subclass never equals a plain
        // PersonAssignment.
        if (getClass() != obj.getClass())
            return false;
        final PersonAssignment other = (PersonAssignment)obj;
        // Fields are compared in the order hashCode mixes them: person, person id, container,
        // container id. The relations use their own equals, so two assignments with the same ids
        // still differ when their person or container objects are unequal.
        if (m_person == null)
        {
            if (other.m_person != null)
                return false;
        }
        else if (!m_person.equals(other.m_person))
            return false;
        if (m_personId != other.m_personId)
            return false;
        if (m_spacesContainer == null)
        {
            if (other.m_spacesContainer != null)
                return false;
        }
        else if (!m_spacesContainer.equals(other.m_spacesContainer))
            return false;
        if (m_spacesContainerId != other.m_spacesContainerId)
            return false;
        return true;
    }
    
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PersonAssignment[");
        // Appends the relations through their own toString; the two ids are not printed.
        buffer.append("person=").append(m_person).append(", ");
        buffer.append("spacesContainer=").append(m_spacesContainer);
        buffer.append("]");
        return buffer.toString();
    }
    
    // +------------------------------------------------------------------------------------------
    // | ACCESSORS
    // +------------------------------------------------------------------------------------------
    
    @ManyToOne
    @JoinColumn (name = "PERSON_ID", nullable = false)
    public Person getPerson()
    {
        return m_person;
    }
    
    public void setPerson(Person person)
    {
        m_person = person;
    }
    
    @ManyToOne
    @JoinColumn (name = "SPACES_CONTAINER_ID", nullable = false)
    public SpacesContainer getSpacesContainer()
    {
        return m_spacesContainer;
    }
    
    public void setSpacesContainer(SpacesContainer spacesContainer)
    {
        m_spacesContainer = spacesContainer;
    }
    
    // Key property: PersonAssignmentId has a field of the same name and type. The column is
    // read-only here because the join column on getPerson writes it.
    @Id
    @Column (name = "PERSON_ID", insertable = false, updatable = false)
    public int getPersonId()
    {
        return m_personId;
    }
    
    public void setPersonId(int personId)
    {
        m_personId = personId;
    }
    
    // Second key property, read-only for the same reason; the join column on getSpacesContainer
    // writes it.
    @Id
    @Column (name = "SPACES_CONTAINER_ID", insertable = false, updatable = false)
    public int getSpacesContainerId()
    {
        return m_spacesContainerId;
    }
    
    public void setSpacesContainerId(int spacesContainerId)
    {
        m_spacesContainerId = spacesContainerId;
    }
}
