/*
 * Gives every entity that extends it the same generated integer primary key. The mapping
 * annotations sit on the getter, so JPA reads and writes the id through these accessors.
 */
package com.selriria.paybyspace.core.entity;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Base of the entities identified by a generated integer.
 */
@MappedSuperclass
public abstract class PbsEntity extends AbstractEntity implements Entity<Integer> {

	private static final long serialVersionUID = 2873941653106473715L;

	private Integer m_id;

	@Id
	@GeneratedValue
	@Column(name = "ID")
	public Integer getId() {
		return m_id;
	}

	public void setId(Integer id) {
		m_id = id;
	}
}
