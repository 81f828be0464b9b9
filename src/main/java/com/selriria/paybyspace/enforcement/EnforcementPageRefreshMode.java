package com.selriria.paybyspace.enforcement;

/**
 * Whether the enforcement agent Web interface reloads its page by itself.
 */
public enum EnforcementPageRefreshMode {
	AUTOMATIC, MANUAL;

	public static EnforcementPageRefreshMode getDefaultPageRefreshMode() {
		return AUTOMATIC;
	}
}
