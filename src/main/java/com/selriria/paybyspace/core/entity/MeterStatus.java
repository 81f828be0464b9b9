package com.selriria.paybyspace.core.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * The type is computed once, in the constructor, against the clock at that moment, and is never
 * recomputed.
 */
public class MeterStatus implements Serializable {

	private static final long serialVersionUID = 3155953391453078262L;

	/**
	 * Extra minutes past the keep-alive during which a silent meter is WARNING rather than
	 * OUT_OF_ORDER.
	 */
	private static final int DELAY_WARNING_AFTER_KEEPALIVE = 2; // in minutes

	private MeterStatusType m_type;
	private Long m_delaySinceLastComm; // last communication in ms

	public MeterStatus(int keepAlive, Long delaySinceLastComm, Date startEnforcement){
		m_delaySinceLastComm = delaySinceLastComm;
		m_type = computeMeterStatusType(keepAlive,startEnforcement);
	}

	public MeterStatusType getType() {
		return m_type;
	}

	public Long getDelaySinceLastComm() {
		return m_delaySinceLastComm;
	}
	/**
	 * compute the type of status to give to the GUI depending on keep-alive, the start of enforcement and the delay
	 * since the last communication
	 * 
	 * @param keepAlive
	 *            keep-alive in seconds
	 * @param startEnforcement
	 *            start of enforcement
	 * @return the meter status type
	 */
	private MeterStatusType computeMeterStatusType(Integer keepAlive, Date startEnforcement) {
		// if no last communication available, the meter is considered as out of order
		if (m_delaySinceLastComm != null && 0 <= m_delaySinceLastComm)  {
			// A null or negative delay means no communication and gives OUT_OF_ORDER; otherwise
			// startEnforcement must be non-null.
			Long delaySinceStartEnforcement = System.currentTimeMillis() - startEnforcement.getTime();			
			Long keepAliveInMillis = new Long(keepAlive * 1000); // convert in millisecond
			// keepAlive 300 s: below 300000 ms ALIVE, below 420000 ms WARNING, else OUT_OF_ORDER.
			Long keepAliveWarningInMillis = keepAliveInMillis + 60 * 1000 * DELAY_WARNING_AFTER_KEEPALIVE;
			// A last communication from before the enforcement start gives OUT_OF_ORDER whatever
			// the keep-alive.
			if ( m_delaySinceLastComm < delaySinceStartEnforcement) {
			// if the latest communication is more recent (less delay) than the start of the session 
				if ( m_delaySinceLastComm < keepAliveInMillis )
					return MeterStatusType.ALIVE;
				if ( m_delaySinceLastComm < keepAliveWarningInMillis)
					return MeterStatusType.WARNING;
				return MeterStatusType.OUT_OF_ORDER;
			}
			else
				// if the latest communication is too old (more delay) than the start of the session
				 return MeterStatusType.OUT_OF_ORDER;
		}
		return MeterStatusType.OUT_OF_ORDER;

	}
	public Date getLastComm(){
		if ( m_delaySinceLastComm == null || m_delaySinceLastComm <0)
			return null;
		// Measured back from the current time, so the result moves forward with each call.
		return new Date ( System.currentTimeMillis() - m_delaySinceLastComm );
	}
}
