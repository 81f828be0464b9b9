/*
 * Meter status categories with display labels, where getNonAliveStatusTypes returns every value
 * except ALIVE.
 */
package com.selriria.paybyspace.core.entity;

public enum MeterStatusType {

	ALIVE("Alive"), WARNING("Warning"), OUT_OF_ORDER("Out of order"), ERROR("Error");
	
	private String m_status;
	
	private MeterStatusType(String status) {
		this.m_status = status;
	}

	public String getStatus() {
		return m_status;
	}
	
	/**
	 * Builds a new array on each call, so callers may change it freely.
	 */
	public static MeterStatusType[] getNonAliveStatusTypes(){
		return new MeterStatusType[] {ERROR,WARNING,OUT_OF_ORDER};
	}
	
	public static MeterStatusType[] getAllStatusTypes(){
		return MeterStatusType.values();
	}
}
