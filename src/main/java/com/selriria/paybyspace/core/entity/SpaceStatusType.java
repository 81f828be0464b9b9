/*
 * Payment states of a space, each carrying the label that getStatus returns. toUncertainStatus
 * maps GRACE_DELAY_PAID and NOT_PAID to their uncertain counterparts and returns every other value
 * unchanged, so applying it twice gives the same result as once.
 */
package com.selriria.paybyspace.core.entity;

public enum SpaceStatusType {
	PAID("Paid"),
	GRACE_DELAY_PAID("GraceDelayPaid"),
	NOT_PAID("NotPaid"),
	UNCERTAIN_GRACE_DELAY_PAID("UncertainGraceDelayPaid"),
	UNCERTAIN_NOT_PAID("UncertainNotPaid"),
	ERROR("Error");
	
	private String m_status;
	
	SpaceStatusType(final String status) {
		m_status = status;
	}
	
	public String getStatus() {
		return m_status;
	}

	public SpaceStatusType toUncertainStatus() {
		//switch on a SpaceStatusType
		switch (this) {
			case GRACE_DELAY_PAID:
				return UNCERTAIN_GRACE_DELAY_PAID;
			case NOT_PAID:
				return UNCERTAIN_NOT_PAID;
			case PAID:
			case UNCERTAIN_GRACE_DELAY_PAID:
			case UNCERTAIN_NOT_PAID:
			case ERROR:
			default:
				return this;
		}
	}
}
