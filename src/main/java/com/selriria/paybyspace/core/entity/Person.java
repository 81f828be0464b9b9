/*
 * Maps a login account to the PERSON table. With JOINED inheritance, each concrete subclass keeps
 * its own columns in a separate table that is joined to PERSON by id.
 */
package com.selriria.paybyspace.core.entity;

import javax.persistence.Column;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

/**
 * A person who logs in: supervisor or enforcement agent.
 */
@javax.persistence.Entity
@Table(name = "PERSON")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class Person extends PbsEntity {

	private static final long serialVersionUID = -3478823306146917271L;

	private String m_name;
	private String m_passWord;

	/**
	 * JPA uses this no-argument constructor to build instances when it reads rows.
	 */
	public Person() {
	}

	public Person(String name, String passWord) {
		m_name = name;
		m_passWord = passWord;
	}

	@Column(name = "NAME", nullable = false, length = 255)
	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
	}

	/**
	 * Unlike NAME, PASSWORD is not declared non-nullable, so it may be stored as null.
	 */
	@Column(name = "PASSWORD", length = 255)
	public String getPassWord() {
		return m_passWord;
	}

	public void setPassWord(String passWord) {
		m_passWord = passWord;
	}
}
