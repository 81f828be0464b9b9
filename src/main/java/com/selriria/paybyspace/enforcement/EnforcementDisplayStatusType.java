package com.selriria.paybyspace.enforcement;

/**
 * Which spaces the enforcement agent Web interface shows.
 */
public enum EnforcementDisplayStatusType {
	ALL, NOT_PAID;

	public static EnforcementDisplayStatusType getDefaultStatusType() {
		return ALL;
	}
}
