package com.selriria.paybyspace.core.entity;

import javax.persistence.Table;

/**
 * Entity bean for enforcement agents.
 */
@javax.persistence.Entity
@Table(name = "ENFORCEMENT_AGENT")
public class EnforcementAgent extends Person {

	private static final long serialVersionUID = -1901237329917014037L;

	/**
	 * Constructor.
	 */
	public EnforcementAgent() {
		super();
	}

	/**
	 * Constructor with parameters.
	 * 
	 * @param name String name for Agent.
	 * @param passWord String password for Agent.
	 */
	public EnforcementAgent(String name, String passWord) {
		// Name and password are handed unchanged to the Person constructor.
		super(name, passWord);
	}

}
