/*
 * Persisted range of space numbers, stored in SPACES_RANGE under single-table inheritance with
 * discriminator 'r'. getAllSpaceNumbers expands start, end and increment into an ordered set of
 * numbers. containsSpaceNumber rebuilds that whole set on every call, so its cost grows with the
 * range length. equals and hashCode cover the three ints plus the inherited park, so identical
 * ranges in different parks are distinct.
 */
package com.selriria.paybyspace.core.entity;

import java.util.Collection;
import java.util.TreeSet;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Defines a space range, start number, end number and increment. <br>
 * ex: 0 - 20 - 2 <br>
 * from 0 to 20 increasing by 2 <br>
 * gives 0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20 
 */
@javax.persistence.Entity
@Table(name = "SPACES_RANGE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DISCRIMINATOR", discriminatorType = DiscriminatorType.CHAR)
@DiscriminatorValue("r")
public class SpaceRange extends SpaceEntity {
	private static final long serialVersionUID = 8381047936804934584L;
	
	private int m_startNumber;
	private int m_endNumber;
	private int m_increment;
	
	public SpaceRange() {
		// The defaults 0, 0 and 1 describe a range that expands to the single number 0.
		this(Default.START_NUMBER, Default.END_NUMBER, Default.INCREMENT);
	}
	
	public SpaceRange(final int startNumber, final int endNumber, final int increment) {
		m_startNumber = startNumber;
		m_endNumber = endNumber;
		m_increment = increment;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + m_endNumber;
		result = prime * result + m_increment;
		result = prime * result + m_startNumber;
		// The park takes part in the hash, matching equals, which also compares m_park and treats
		// null as equal only to null.
		result = prime * result + ((m_park == null) ? 0 : m_park.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if(this == obj) { //same address?
			return true;
		}
		if(null == obj) { //Non legitimate cast
			return false;
		}
		if (!(obj instanceof SpaceRange)) {
			return false;
		}
		
		SpaceRange spaceRange = (SpaceRange) obj;
		
		//compare startNumber, endNumber and increment then park fields
		return (m_startNumber == spaceRange.m_startNumber) &&
			(m_endNumber == spaceRange.m_endNumber) &&
			(m_increment == spaceRange.m_increment) &&
			(null == m_park ? null == spaceRange.m_park : m_park.equals(spaceRange.m_park));
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("SpaceRange[");
		buffer.append("startNumber=").append(m_startNumber).append(", ");
		buffer.append("endNumber=").append(m_endNumber).append(", ");
		buffer.append("increment=").append(m_increment).append(", ");
		buffer.append("park=").append(m_park);
		buffer.append("]");
		
		return buffer.toString();
	}
	
	/**
	 * Mapping annotations sit on the getters rather than the fields. Each setter below writes the
	 * field its getter reads.
	 */
	@Column(name = "START_NUMBER", nullable = false)
	public int getStartNumber() {
		return m_startNumber;
	}
	
	public void setStartNumber(final int startNumber) {
		m_startNumber = startNumber;
	}
	
	@Column(name = "END_NUMBER", nullable = false)
	public int getEndNumber() {
		return m_endNumber;
	}
	
	public void setEndNumber(final int endNumber) {
		m_endNumber = endNumber;
	}
	
	@Column(name = "SPACE_RANGE_INCREMENT", nullable = false)
	public int getIncrement() {
		return m_increment;
	}
	
	public void setIncrement(final int increment) {
		m_increment = increment;
	}
	
	@Transient
	@Override
	public Collection<Integer> getAllSpaceNumbers() {
		Collection<Integer> spaceNumbers = new TreeSet<Integer>();
		int number;
		
		// An increment of 0 would never advance number, so the loop could not end. Any value below
		// 1 is refused with IllegalArgumentException before looping.
		if (getIncrement() < 1) {
			throw new IllegalArgumentException("Increment must be >= 1");
		}
		
		// Trace for 1, 8, 3: the loop adds 1, 4 and 7, then 10 exceeds 8 and stops. A start above
		// the end yields an empty set. The TreeSet returns the numbers in ascending order.
		number = getStartNumber();
		while (number <= getEndNumber()) {
			spaceNumbers.add(number);
			number+= getIncrement();
		}
		
		return spaceNumbers;
	}
	
	/**
	 * @param spaceNumber
	 * @return true if space number is within current range
	 */
	@Override
	public boolean containsSpaceNumber(final int spaceNumber) {
		// Builds the full set each time and tests membership. For range 0 - 20 - 2, 6 gives true
		// and 7 gives false. This also throws IllegalArgumentException when the increment is below
		// 1.
		return getAllSpaceNumbers().contains(spaceNumber);
	}
	
	/**
	 * Values used by the no-arg constructor.
	 */
	interface Default {
		static final int START_NUMBER = 0;
		static final int END_NUMBER = 0;
		static final int INCREMENT = 1;
	}
}
