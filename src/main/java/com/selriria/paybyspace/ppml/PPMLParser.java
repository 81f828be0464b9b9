package com.selriria.paybyspace.ppml;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads a PPML tariff, an XML document whose title element names the tariff.
 */
public class PPMLParser {

	private final String m_title;

	/**
	 * Parses the whole document at once.
	 * 
	 * @param reader the PPML text
	 * @throws SAXException if the text is not XML or has no title
	 */
	public PPMLParser(final Reader reader) throws IOException, SAXException, ParserConfigurationException {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(reader));
		NodeList titles = document.getElementsByTagName("title");
		if (titles.getLength() == 0) {
			throw new SAXException("PPML has no title");
		}
		m_title = titles.item(0).getTextContent();
	}

	public String getTitle() {
		return m_title;
	}
}
