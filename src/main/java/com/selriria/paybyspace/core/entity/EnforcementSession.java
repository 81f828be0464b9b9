/*
 * Persistent record of one enforcement session, linking an agent and a control area to a start
 * date, an optional update date and a state string that starts as the CREATED value. A shared
 * SimpleDateFormat turns both dates into display text, and setArea switches its time zone to the
 * area's park zone. equals and hashCode compare all five persisted fields, and compareTo sorts
 * sessions newest start first.
 */
package com.selriria.paybyspace.core.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@javax.persistence.Entity
@Table(name = "ENFORCEMENT_SESSION")
public class EnforcementSession extends PbsEntity implements Comparable<EnforcementSession> {

	private static final long serialVersionUID = -6472500042986000361L;

	private Date m_startDate;
	private Date m_updateDate;

	private EnforcementAgent m_agent;
	private ControlArea m_area;

	/**
	 * Holds the string from EnforcementSessionState.getState() rather than the enum, so setState
	 * accepts any text.
	 */
	private String m_state;
	/**
	 * Format date and hours for GUI display
	 */
	private final SimpleDateFormat dateFormat;

	public EnforcementSession() {
		// With no area, the formatter keeps the JVM default time zone until setArea is called with
		// an area whose park is set.
		this(null, null, null);
	}

	public EnforcementSession(Date startDate, EnforcementAgent agent, ControlArea area) {

		m_startDate = startDate;

		m_agent = agent;

		m_state = EnforcementSessionState.CREATED.getState();

		// Must be created before setArea runs, because setArea writes the formatter's time zone.
		dateFormat = new SimpleDateFormat();
		if (area != null) {
			// default timezone set to the park's timezone, if area != null
			setArea(area);
		}
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "START_DATE", nullable = false)
	public Date getStartDate() {
		return m_startDate;
	}

	@Transient
	public String getFormattedStartDate() {
		// Unlike the update date, there is no null check here, so the start date, a non-nullable
		// column, is expected to be set.
		return dateFormat.format(m_startDate);
	}

	public void setStartDate(Date value) {
		m_startDate = value;
	}

	@ManyToOne(cascade = CascadeType.REFRESH)
	@JoinColumn(name = "AGENT_ID", nullable = false)
	public EnforcementAgent getAgent() {
		return m_agent;
	}

	public void setAgent(EnforcementAgent value) {
		m_agent = value;
	}

	@ManyToOne(cascade = CascadeType.REFRESH)
	@JoinColumn(name = "AREA_ID", nullable = false)
	public ControlArea getArea() {
		return m_area;
	}

	public void setArea(ControlArea value) {
		m_area = value;
		// A null area makes this call throw. An area without a park leaves the previous time zone
		// in place.
		if (value.getPark() != null) {
			// TimeZone.getTimeZone falls back to GMT for an unrecognised ID instead of failing.
			dateFormat.setTimeZone(TimeZone.getTimeZone(value.getPark().getTimezone()));
		}
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "UPDATE_DATE", nullable = true)
	public Date getUpdateDate() {
		return m_updateDate;
	}

	@Transient
	public String getFormattedUpdateDate() {
		return m_updateDate == null ? null : dateFormat.format(m_updateDate);
	}

	public void setUpdateDate(Date value) {
		m_updateDate = value;
	}

	public String getState() {
		return m_state;
	}

	public void setState(String state) {
		m_state = state;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Every field is mutable, so changing one after the session is placed in a hash-based
		// collection changes its hash.
		result = prime * result + ((m_agent == null) ? 0 : m_agent.hashCode());
		result = prime * result + ((m_area == null) ? 0 : m_area.hashCode());
		result = prime * result + ((m_startDate == null) ? 0 : m_startDate.hashCode());
		result = prime * result + ((m_state == null) ? 0 : m_state.hashCode());
		result = prime * result + ((m_updateDate == null) ? 0 : m_updateDate.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EnforcementSession other = (EnforcementSession) obj;
		if (m_agent == null) {
			if (other.m_agent != null)
				return false;
		} else if (!m_agent.equals(other.m_agent))
			return false;
		if (m_area == null) {
			if (other.m_area != null)
				return false;
		} else if (!m_area.equals(other.m_area))
			return false;
		if (m_startDate == null) {
			if (other.m_startDate != null)
				return false;
		} else if (!m_startDate.equals(other.m_startDate))
			return false;
		if (m_state == null) {
			if (other.m_state != null)
				return false;
		} else if (!m_state.equals(other.m_state))
			return false;
		if (m_updateDate == null) {
			if (other.m_updateDate != null)
				return false;
		} else if (!m_updateDate.equals(other.m_updateDate))
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("EnforcementSession[");
		buffer.append("startDate=").append(m_startDate).append(", ");
		buffer.append("updateDate=").append(m_updateDate).append(", ");
		buffer.append("agent=").append(m_agent).append(", ");
		buffer.append("area=").append(m_area).append(", ");
		buffer.append("state=").append(m_state);
		buffer.append("]");
		return buffer.toString();
	}

	public int compareTo(EnforcementSession session) {
		// Negating reverses the order: start 10:00 against 09:00 compares as 1, which becomes -1,
		// so the later session sorts first. A null start date on either side throws.
		return -m_startDate.compareTo(session.getStartDate());
	}

}
