/*
 * Persisted supervisor, a Person carrying three per-supervisor settings: maximum sessions for
 * parks, maximum sessions for agents, and a time period. Both constructors call setDefaultValues
 * after the Person constructor, so a new instance starts at 5, 5 and 10 rather than zeros. Values
 * are then changed through the setters and stored in the MAX_SESSIONS_PARKS, MAX_SESSIONS_AGENTS
 * and TIME_PERIOD columns. toString reports the name and the three settings but not the password.
 */
package com.selriria.paybyspace.core.entity;

import javax.persistence.Column;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

/**
 * Represent a PBS supervisor.
 */
@javax.persistence.Entity
@Table(name = "SUPERVISOR")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class Supervisor extends Person {
	private static final long serialVersionUID = 2062311237604390656L;

	private int m_maxSessionsForParks;
	public final static int DEFAULT_MAX_SESSIONS_FOR_PARKS = 5;

	private int m_maxSessionsForAgents;
	public final static int DEFAULT_MAX_SESSIONS_FOR_AGENT = 5;

	private int m_timePeriod;
	public final static int DEFAULT_TIME_PERIOD = 10;

	public Supervisor() {
		super();
		// Defaults are applied after super() so they are in place before the object is used.
		this.setDefaultValues();
	}

	public Supervisor(String name, String passWord) {
		super(name, passWord);
		// Same defaults as the no-arg constructor, so both creation paths start alike.
		this.setDefaultValues();
	}

	@Column(name = "MAX_SESSIONS_PARKS")
	public int getMaxSessionsForParks() {
		return m_maxSessionsForParks;
	}

	public void setMaxSessionsForParks(int maxSessionsForParks) {
		this.m_maxSessionsForParks = maxSessionsForParks;
	}

	@Column(name = "MAX_SESSIONS_AGENTS")
	public int getMaxSessionsForAgents() {
		return m_maxSessionsForAgents;
	}

	public void setMaxSessionsForAgents(int maxSessionsForAgents) {
		this.m_maxSessionsForAgents = maxSessionsForAgents;

	}

	@Column(name = "TIME_PERIOD")
	public int getTimePeriod() {
		return m_timePeriod;
	}

	public void setTimePeriod(int timePeriod) {
		this.m_timePeriod = timePeriod;
	}

	@Override
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		// The name comes from Person through getName. Only the name and the three settings appear
		// here.
		strBuffer.append("Supervisor [").append("name=").append(getName())
        .append(", maximum sessions for parks=").append(
                this.m_maxSessionsForParks).append(
                ", maximum sessions for agents=").append(
                this.m_maxSessionsForAgents)
                .append(", time period=").append(
                        this.m_timePeriod).append("]");

		return strBuffer.toString();
	}

	/**
	 * Private and called only from the two constructors. It overwrites all three settings at once.
	 */
	private void setDefaultValues() {
		this.m_maxSessionsForParks = DEFAULT_MAX_SESSIONS_FOR_PARKS;
		this.m_maxSessionsForAgents = DEFAULT_MAX_SESSIONS_FOR_AGENT;
		this.m_timePeriod = DEFAULT_TIME_PERIOD;
	}
}
