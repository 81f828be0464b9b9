/*
 * Persists one enforcement agent's web interface settings in ENFORCEMENT_AGENT_PREFS: display
 * mode, status type and page refresh mode, linked many-to-one to the agent through AGENT_ID. Each
 * setting starts from the default its type supplies, so a new instance has values for the three
 * non-null columns before any setter runs. The mappings are placed on the getters, and toString
 * reads the agent's name.
 */
package com.selriria.paybyspace.core.entity;

import com.selriria.paybyspace.enforcement.EnforcementDisplayMode;
import com.selriria.paybyspace.enforcement.EnforcementDisplayStatusType;
import com.selriria.paybyspace.enforcement.EnforcementPageRefreshMode;

import javax.persistence.Column;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entity class for the enforcement agent Web interface preferences.
 */
@javax.persistence.Entity
@Table(name = "ENFORCEMENT_AGENT_PREFS")
public class EnforcementAgentPreferences extends PbsEntity {
	/**
	 * Serialization UID.
	 */
	private static final long serialVersionUID = -4298071758316800833L;

    /**
     * Set at the field level, so both constructors pick up these defaults.
     */
    private EnforcementDisplayMode m_displayMode = EnforcementDisplayMode.getDefaultDisplayMode();
    private EnforcementDisplayStatusType m_displayStatusType = EnforcementDisplayStatusType.getDefaultStatusType();
    private EnforcementPageRefreshMode m_pageRefreshMode = EnforcementPageRefreshMode.getDefaultPageRefreshMode();
	private EnforcementAgent m_agent;

	/**
	 * Default constructor.
	 */
    public EnforcementAgentPreferences() {}
    
	/**
	 * Constructor with parameters.
	 * 
	 * @param agent Enforcement agent
	 */
	public EnforcementAgentPreferences(EnforcementAgent agent) {
		super();
        // Only the agent is set here; the three settings keep their field defaults.
        m_agent = agent;
	}

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("EnforcementAgentPreferences[");
        // Needs an agent: the name is read straight from m_agent, so calling this on an instance
        // with no agent set throws NullPointerException.
        buffer.append("name=").append(m_agent.getName()).append(", ");
        buffer.append("displayMode=").append(getDisplayMode()).append(", ");
        buffer.append("statusType=").append(getDisplayStatusType()).append(", ");
        buffer.append("pageRefreshMode=").append(getPageRefreshMode());
        buffer.append("]");
        
        return buffer.toString();
    }
    
    public void setDisplayMode(EnforcementDisplayMode displayMode) {
		m_displayMode = displayMode;
	}
    
    /**
     * Get the display mode.
     * 
     * @return EnforcementDisplayMode
     */
    @Column(name = "DISPLAY_MODE", nullable = false)
    public EnforcementDisplayMode getDisplayMode() {
		return m_displayMode;
	}

    public void setAgent(EnforcementAgent agent) {
		m_agent = agent;
	}

    /**
     * Get the enforcement agent.
     * 
     * @return EnforcementAgent
     */
    @ManyToOne
    @JoinColumn(name = "AGENT_ID")
    public EnforcementAgent getAgent() {
		return m_agent;
	}
    
    public void setDisplayStatusType(EnforcementDisplayStatusType displayStatusType) {
        m_displayStatusType = displayStatusType;
    }
    
    /**
     * Get the enforcement display status type.
     * 
     * @return EnforcementDisplayStatusType
     */
    @Column(name = "STATUS_TYPE", nullable = false)
    public EnforcementDisplayStatusType getDisplayStatusType() {
        return m_displayStatusType;
    }

    public void setPageRefreshMode(EnforcementPageRefreshMode pageRefreshMode) {
		m_pageRefreshMode = pageRefreshMode;
	}

    /**
     * Get the enforcement page refresh mode.
     * 
     * @return EnforcementPageRefreshMode
     */
    @Column(name = "REFRESH_MODE", nullable = false)
    public EnforcementPageRefreshMode getPageRefreshMode() {
		return m_pageRefreshMode;
	}
}
