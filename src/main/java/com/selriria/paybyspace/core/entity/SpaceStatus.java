/*
 * Payment status of one space, decided once at construction by comparing its expiry date with the
 * current clock and a grace window. Afterwards the status can only change through setUncertain,
 * which swaps it for its uncertain counterpart. getFormattedSpaceNumber trims the number to its
 * last significant digits for display. equals and hashCode cover expiry date, number and type, but
 * not the displayable flag or the digit count.
 */
package com.selriria.paybyspace.core.entity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class SpaceStatus implements Serializable {
	private static final long serialVersionUID = -7017177140245667977L;
	
	/**
	 * Not final because setUncertain replaces it after construction.
	 */
	private SpaceStatusType m_type;
	private final Date m_expiryDate;
	private final Integer m_spaceNumber;
	private final Integer m_significantDigits;
	private boolean m_isDisplayable = true;
	
	/**
	 * gracePeriod is in seconds, since it is subtracted with Calendar.SECOND.
	 */
	public SpaceStatus(final Integer spaceNumber, final Date expiryDate, final int gracePeriod, final int significantDigits) {
		m_spaceNumber = spaceNumber;
		m_expiryDate = expiryDate;
		m_significantDigits = significantDigits;
		// NOT_PAID is the starting value, so a null expiry date leaves the space not paid.
		m_type = SpaceStatusType.NOT_PAID;
		
		if(null != m_expiryDate) {
			Calendar currentCal = Calendar.getInstance();
			Calendar gracePeriodCal = (Calendar) currentCal.clone();
			// Trace at 12:00:00 with grace 300: the cutoff is 11:55:00. An expiry at 12:05 is
			// PAID, 11:58 is GRACE_DELAY_PAID, and 11:50 stays NOT_PAID. An expiry exactly at now
			// fails after() and falls to the grace test.
			gracePeriodCal.add(Calendar.SECOND, -gracePeriod);
			
			if(m_expiryDate.after(currentCal.getTime())) {
				m_type = SpaceStatusType.PAID;
			} else if(m_expiryDate.after(gracePeriodCal.getTime())) {
				m_type = SpaceStatusType.GRACE_DELAY_PAID;
			}
		}
	}
	
	public void setUncertain() {
		// Delegates to SpaceStatusType, which maps only GRACE_DELAY_PAID and NOT_PAID, so a PAID
		// status stays PAID.
		m_type = m_type.toUncertainStatus();
	}
	
	public SpaceStatusType getType() {
		return m_type;
	}
	
	public Integer getSpaceNumber() {
		return m_spaceNumber;
	}
	
	public String getFormattedSpaceNumber() {
		String sn = m_spaceNumber.toString();
		int size = sn.length();
		// Keeps the last m_significantDigits characters: 12345 with 3 gives "345", while 7 stays
		// "7". A null number throws NullPointerException.
		return size <= m_significantDigits ? sn : sn.substring(size - m_significantDigits, size);
	}
	
	public Date getExpiryDate() {
		return m_expiryDate;
	}
	
	public boolean isDisplayable() {
		return m_isDisplayable;
	}

	public void setDisplayable(boolean isDisplayable) {
		this.m_isDisplayable = isDisplayable;
	}
	
	@Override
	public String toString() {
		return "SpaceStatus number=" + m_spaceNumber + ", status=" + m_type + ", displayable=" + m_isDisplayable+", expiryDate="+m_expiryDate;
	}
	
	public boolean isGraceDelayPaid() {
		// The enum constant is the receiver, so these checks work even if m_type were null.
		return SpaceStatusType.GRACE_DELAY_PAID.equals(m_type);
	}

	public boolean isPaid() {
		return SpaceStatusType.PAID.equals(m_type);
	}

	public boolean isUncertainGraceDelayPaid() {
		return SpaceStatusType.UNCERTAIN_GRACE_DELAY_PAID.equals(m_type);
	}

	public boolean isUncertainNotPaid() {
		return SpaceStatusType.UNCERTAIN_NOT_PAID.equals(m_type);
	}

	public boolean isNotPaid() {
		return SpaceStatusType.NOT_PAID.equals(m_type);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((m_expiryDate == null) ? 0 : m_expiryDate.hashCode());
		result = prime * result + ((m_spaceNumber == null) ? 0 : m_spaceNumber.hashCode());
		result = prime * result + ((m_type == null) ? 0 : m_type.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// The getClass comparison means an instance of a subclass is never equal to a plain
		// SpaceStatus.
		if (getClass() != obj.getClass()) {
			return false;
		}
		SpaceStatus other = (SpaceStatus) obj;
		if (m_expiryDate == null) {
			if (other.m_expiryDate != null) {
				return false;
			}
		} else if (!m_expiryDate.equals(other.m_expiryDate)) {
			return false;
		}
		if (m_spaceNumber == null) {
			if (other.m_spaceNumber != null) {
				return false;
			}
		} else if (!m_spaceNumber.equals(other.m_spaceNumber)) {
			return false;
		}
		if (m_type == null) {
			if (other.m_type != null) {
				return false;
			}
		} else if (!m_type.equals(other.m_type)) {
			return false;
		}
		return true;
	}
}
