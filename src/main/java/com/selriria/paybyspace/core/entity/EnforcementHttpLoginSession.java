/*
 * Persists one web login session of an enforcement agent in ENFORCEMENT_HTTP_LOGIN_SESSION. It
 * pairs the agent (required AGENT column) with a required session id and an optional start
 * timestamp. Instances start empty and are filled through setters. equals and hashCode combine all
 * three values, so two sessions with the same agent and session id but different start dates are
 * not equal.
 */
package com.selriria.paybyspace.core.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entity bean for http enforcement agent sessions.
 */
@javax.persistence.Entity
@Table(name = "ENFORCEMENT_HTTP_LOGIN_SESSION")
public class EnforcementHttpLoginSession extends PbsEntity {
	private static final long serialVersionUID = 7724259503480508143L;
	
	private EnforcementAgent m_agent;
	private String m_sessionId;
	/**
	 * Kept by reference: changing the passed Date later also changes this session's hash code and
	 * equality.
	 */
	private Date m_startDate;
	
	/**
	 * Default constructor.
	 */
	public EnforcementHttpLoginSession() {
	}

	/**
	 * One agent may have many session rows.
	 */
	@ManyToOne
	@JoinColumn(name = "AGENT", nullable = false)
	public EnforcementAgent getAgent() {
		return m_agent;
	}

	public void setAgent(EnforcementAgent agent) {
		m_agent = agent;
	}

	@Column(name = "SESSION_ID", nullable = false)
	public String getSessionId() {
		return m_sessionId;
	}

	public void setSessionId(String sessionId) {
		m_sessionId = sessionId;
	}

	/**
	 * TIMESTAMP keeps both date and time, and the column allows null, so a session may be stored
	 * without a start.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "START_DATE", nullable = true)
	public Date getStartDate() {
		return m_startDate;
	}

	public void setStartDate(Date startDate) {
		m_startDate = startDate;
	}

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        
        // Produces text such as "[EnforcementHttpLoginSession agent=..., sessionId=abc,
        // startDate=null ]", with the agent printed through its own toString.
        buffer.append("[EnforcementHttpLoginSession");
        buffer.append(" agent=").append(m_agent);
        buffer.append(", sessionId=").append(m_sessionId);
        buffer.append(", startDate=").append(m_startDate).append(" ]");
        
        return buffer.toString();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Combines agent, session id and start date in the same order equals checks them, and a
        // null value adds 0.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((m_agent == null) ? 0 : m_agent.hashCode());
        result = prime * result + ((m_sessionId == null) ? 0 : m_sessionId.hashCode());
        result = prime * result + ((m_startDate == null) ? 0 : m_startDate.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Exact class match, so a subclass instance never equals a plain session.
        if (getClass() != obj.getClass()) return false;
        EnforcementHttpLoginSession other = (EnforcementHttpLoginSession) obj;
        if (m_agent == null) {
            if (other.m_agent != null) return false;
        } else if (!m_agent.equals(other.m_agent)) return false;
        if (m_sessionId == null) {
            if (other.m_sessionId != null) return false;
        } else if (!m_sessionId.equals(other.m_sessionId)) return false;
        if (m_startDate == null) {
            if (other.m_startDate != null) return false;
        } else if (!m_startDate.equals(other.m_startDate)) return false;
        return true;
    }
}
