/*
 * Persisted tariff written in PPML text and tied to a park. The two-argument constructor parses
 * the text once with PPMLParser, only to extract the title. setPpml later stores new text without
 * reparsing, so title and text stay consistent only if setTitle is also called. equals and
 * hashCode use park and title, not the PPML text.
 */
package com.selriria.paybyspace.core.entity;

import com.selriria.paybyspace.core.exception.TariffPpmlException;
import com.selriria.paybyspace.ppml.PPMLParser;

import java.io.StringReader;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@javax.persistence.Entity
@Table(name = "TARIFF_PPML")
public class TariffPpml extends PbsEntity {
	private static final long serialVersionUID = -9189867618114701702L;
	
	//properties
	private Park m_park;
	private String m_title;
	private String m_ppml;
	
	/**
	 * Constructs a new TariffPpml with null values
	 * 
	 * @throws TariffPpmlException
	 */
	public TariffPpml() throws TariffPpmlException {
		// Passing null PPML skips parsing entirely, so this path never throws despite the
		// declaration, and the title stays null.
		this(null, null);
	}
	
	/**
	 * Constructs a new TariffPpml with all datas
	 * 
	 * @param park
	 * @param ppml
	 * @throws TariffPpmlException
	 */
	public TariffPpml(final Park park, final String ppml) throws TariffPpmlException {
		PPMLParser parser;
		
		m_park = park;
		m_ppml = ppml;
		
		if(m_ppml != null) {
			// Any exception while constructing the parser is wrapped in TariffPpmlException with
			// the cause kept. getTitle runs outside the try, so anything it throws is not wrapped.
			try {
				parser = new PPMLParser(new StringReader(ppml));
			} catch (Exception e) {
				throw new TariffPpmlException("Cannot parse PPML", e);
			}
			m_title = parser.getTitle();
		}
	}
	
	// *****
	// PROPERTIES ACCESSOR
	// *****
	
	/**
	 * @return Returns the park.
	 */
	@ManyToOne(cascade = CascadeType.REFRESH)
	@JoinColumn(name = "PARK_ID", nullable = false)
	public Park getPark() {
		return m_park;
	}
	
	/**
	 * @param park
	 *          The park to set.
	 */
	public void setPark(final Park park) {
		m_park = park;
	}
	
	/**
	 * @return Returns the title.
	 */
	@Column(name = "TITLE", nullable = false)
	public String getTitle() {
		return m_title;
	}
	
	/**
	 * @param title
	 *          The title to set.
	 */
	public void setTitle(final String title) {
		m_title = title;
	}
	
	/**
	 * @return Returns the ppml.
	 */
	@Lob
	@Column(name = "PPML", nullable = false, columnDefinition = "CLOB")
	public String getPpml() {
		return m_ppml;
	}
	
	/**
	 * @param ppml
	 *          The ppml to set.
	 */
	public void setPpml(final String ppml) {
		// Stores the text without parsing it, so the title is not refreshed.
		m_ppml = ppml;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((m_park == null) ? 0 : m_park.hashCode());
		result = prime * result + ((m_title == null) ? 0 : m_title.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TariffPpml other = (TariffPpml) obj;
		if (m_park == null) {
			if (other.m_park != null) {
				return false;
			}
		} else if (!m_park.equals(other.m_park)) {
			return false;
		}
		if (m_title == null) {
			if (other.m_title != null) {
				return false;
			}
		} else if (!m_title.equals(other.m_title)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("TariffPpml[");
		buffer.append("title=").append(m_title).append(", ");
		// The full PPML text is included, so this string can be as long as the document.
		buffer.append("ppml=").append(m_ppml).append(", ");
		buffer.append("park=").append(m_park);
		buffer.append("]");
		
		return buffer.toString();
	}
}
