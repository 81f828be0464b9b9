package com.selriria.paybyspace.core.entity;

/**
 * Enforcement session state value and description mapping for GUI display
 * 
 * Return String values are used for persistence
 * 
 */
public enum EnforcementSessionState {

	/**
	 * The strings, not the constant names, are what getState stores, so renaming one leaves
	 * existing rows unmatched.
	 */
	CREATED("Created"), STARTED("Started"), START_FAILED("Start_Failed"), STOPPED("Stopped"), STOP_FAILED(
			"Stop_Failed"), STOP_FORCED("Stop_Forced"), STOP_ON_ERROR("Stop_On_Error"), STOP_ON_TIMEOUT("Stop_On_Timeout"), SUSPENDED(
			"Suspended");

	private String m_state;

	private EnforcementSessionState(String state) {
		this.m_state = state;
	}

	public String getState() {
		return m_state;
	}

}
