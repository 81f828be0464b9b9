/*
 * Persists a named area of a park in CONTROL_AREA and links it many-to-many to space entities
 * through the CONTROL_AREA_SPACE_ENTITY join table. Individual spaces and area space ranges share
 * that one collection. getIsolatedSpaces and getAreaSpaceRanges split it by runtime type into new
 * sorted lists, and getAllSpaceNumbers merges both into one ascending set of distinct numbers.
 * equals and hashCode use only name, description and park, so the linked entities never affect
 * identity.
 */
package com.selriria.paybyspace.core.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import javax.persistence.CascadeType;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Entity bean for ControlArea.
 */
@javax.persistence.Entity
@Table(name = "CONTROL_AREA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class ControlArea extends SpacesContainer {
    /**
     * Serialization UID.
     */
    private static final long serialVersionUID = -5400987004434358636L;

    /** Owning park. */
    private Park m_park;

    /** Relationships with other space entities. */
    private Collection<SpaceEntity> m_spaceEntities;

    /**
     * Default constructor.
     */
    public ControlArea() {
        // Starts with an empty list rather than null, so the derived getters can iterate over a
        // new, unloaded area.
        m_spaceEntities = new ArrayList<SpaceEntity>();
    }

    /**
     * Constructor specifying name and description.
     * 
     * @param name Name
     * @param description Description
     */
    public ControlArea(String name, String description) {
        // m_name and m_description are inherited from SpacesContainer.
        m_name = name;
        m_description = description;
        m_spaceEntities = new ArrayList<SpaceEntity>();
    }

    /**
     * The park is required, and only refresh cascades to it, so saving or deleting an area does
     * not save or delete its park.
     */
    @ManyToOne(cascade = CascadeType.REFRESH)
    @JoinColumn(name = "PARK_ID", nullable = false)
    public Park getPark() {
        return m_park;
    }

    public void setPark(Park park) {
        m_park = park;
    }

    /**
     * Eager fetching loads the linked entities together with the area, so the derived getters
     * below have the collection in hand.
     */
    @ManyToMany(cascade = CascadeType.REFRESH, fetch = FetchType.EAGER)
    @JoinTable(name = "CONTROL_AREA_SPACE_ENTITY", 
               joinColumns = @JoinColumn(name = "CONTROL_AREA_ID"), 
               inverseJoinColumns = @JoinColumn(name = "SPACE_ENTITY_ID"))
    public Collection<SpaceEntity> getSpaceEntities() {
        return m_spaceEntities;
    }

    /**
     * Replaces the reference itself, so later changes to the caller's collection show up in this
     * area.
     */
    public void setSpaceEntities(Collection<SpaceEntity> spaceEntities) {
        m_spaceEntities = spaceEntities;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same three fields as equals, which keeps the hash consistent with equality as
        // long as those fields do not change.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((m_name == null) ? 0 : m_name.hashCode());
        result = prime * result + ((m_description == null) ? 0 : m_description.hashCode());
        result = prime * result + ((m_park == null) ? 0 : m_park.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // getClass is used rather than instanceof, so a subclass stored in the same single table
        // never equals a plain ControlArea.
        if (getClass() != obj.getClass()) return false;
        ControlArea other = (ControlArea) obj;
        if (m_name == null) {
            if (other.m_name != null) return false;
        } else if (!m_name.equals(other.m_name)) return false;
        if (m_description == null) {
            if (other.m_description != null) return false;
        } else if (!m_description.equals(other.m_description)) return false;
        if (m_park == null) {
            if (other.m_park != null) return false;
        } else if (!m_park.equals(other.m_park)) return false;
        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("ControlArea[");
        buffer.append("name=").append(m_name).append(", ");
        buffer.append("description=").append(m_description).append(", ");
        buffer.append("park=").append(m_park);
        buffer.append("]");
        
        return buffer.toString();
    }

    /**
     * Spaces linked individually to this area, sorted.
     */
    @Transient
    public Collection<Space> getIsolatedSpaces() {
        // Keeps only Space instances. An entity that is neither a Space nor an AreaSpaceRange
        // shows up in neither derived view.
        List<Space> spaces = new ArrayList<Space>();
        for(SpaceEntity spaceEntity : getSpaceEntities()) {
            if (spaceEntity instanceof Space) {
                spaces.add((Space) spaceEntity);
            }
        }
        // Sorts by Space's own natural ordering, and the result is a fresh list, so changing it
        // does not touch the mapped collection.
        Collections.sort(spaces);
        return spaces;
    }

    /**
     * Space ranges linked to this area, sorted.
     */
    @Transient
    public Collection<AreaSpaceRange> getAreaSpaceRanges() {
        // Same filtering as getIsolatedSpaces, but for AreaSpaceRange; sorting uses the ordering
        // the ranges implement.
        List<AreaSpaceRange> spaceRanges = new ArrayList<AreaSpaceRange>();
        for(SpaceEntity spaceEntity : getSpaceEntities()) {
            if (spaceEntity instanceof AreaSpaceRange) {
                spaceRanges.add((AreaSpaceRange) spaceEntity);
            }
        }
        Collections.sort(spaceRanges);
        return spaceRanges;
    }

    /**
     * Sorted, distinct numbers of the isolated spaces and of all spaces in the ranges.
     */
    @Transient
    public Collection<Integer> getAllSpaceNumbers() {
        // A TreeSet removes duplicates and keeps ascending order. For example, isolated spaces 5
        // and 9 plus a range giving 3, 5 and 7 produce [3, 5, 7, 9].
        Collection<Integer> spaces = new TreeSet<Integer>();
        
        for(Space space : getIsolatedSpaces()) {
            spaces.add(space.getNumber());
        }
        
        Collection<AreaSpaceRange> spaceRanges = getAreaSpaceRanges();
        for (AreaSpaceRange spaceRange : spaceRanges) {
            // Each range supplies its own number list; any overlap with isolated spaces or other
            // ranges collapses in the set.
            spaces.addAll(spaceRange.getAllSpaceNumbers());
        }
        
        return spaces;
    }
}
