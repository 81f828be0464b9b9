package com.selriria.paybyspace.enforcement;

/**
 * How the enforcement agent Web interface shows the spaces.
 */
public enum EnforcementDisplayMode {
	LIST, MAP;

	public static EnforcementDisplayMode getDefaultDisplayMode() {
		return LIST;
	}
}
