/*
 * Two integer meter settings with defaults of 3600 and 3, plain getters and setters, and
 * value-based equals and hashCode over both.
 */
package com.selriria.paybyspace.core.entity;

import java.io.Serializable;

public class MeterConfigurationParameters implements Serializable {

	private static final long serialVersionUID = -5595012902621449867L;

	/**
	 * The package-private constants are the starting values for new instances. Later setter calls
	 * override them per instance.
	 */
	static final int MAX_TIME_TRANSACTION_STORAGE = 3600;
	static final int SPACE_SIGNIFICANT_DIGITS_COUNT = 3;

	/**
	 * The setters do no range check, so zero or negative values are stored as given.
	 */
	private int m_maxTimeTransactionStorage = MAX_TIME_TRANSACTION_STORAGE; // by default, equals 3600
	private int m_spaceSignificantDigitsCount = SPACE_SIGNIFICANT_DIGITS_COUNT; // by default, equals 3

	/**
	 * Returns the parameter m_maxTimeTransactionStorage
	 * 
	 * @return Max time transaction storage
	 */
	public int getMaxTimeTransactionStorage() {
		return m_maxTimeTransactionStorage;
	}

	/**
	 * Sets the value for the parameter m_maxTimeTransactionStorage
	 * 
	 * @param maxTimeTransactionStorage
	 */
	public void setMaxTimeTransactionStorage(int maxTimeTransactionStorage) {
		this.m_maxTimeTransactionStorage = maxTimeTransactionStorage;
	}

	public int getSpaceSignificantDigitsCount() {
		return m_spaceSignificantDigitsCount;
	}

	public void setSpaceSignificantDigitsCount(int spaceSignificantDigitsCount) {
		this.m_spaceSignificantDigitsCount = spaceSignificantDigitsCount;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With the defaults, the hash is 31*1+3600=3631, then 31*3631+3=112564.
		result = prime * result + m_maxTimeTransactionStorage;
		result = prime * result + m_spaceSignificantDigitsCount;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes, so an instance of a subclass never equals an instance of this
		// class.
		if (getClass() != obj.getClass())
			return false;
		MeterConfigurationParameters other = (MeterConfigurationParameters) obj;
		if (m_maxTimeTransactionStorage != other.m_maxTimeTransactionStorage)
			return false;
		if (m_spaceSignificantDigitsCount != other.m_spaceSignificantDigitsCount)
			return false;
		return true;
	}
}
