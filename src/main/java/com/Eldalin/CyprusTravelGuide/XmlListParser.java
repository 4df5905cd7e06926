/*
 * Base for the feed parsers: a subclass passes its element name to the constructor and supplies
 * makeItem. getData downloads the XML, finds every element with that name anywhere in the tree,
 * and passes each one to makeItem to build the list. Parsing blocks on the network, so callers
 * must not run getData on the UI thread.
 */
package com.Eldalin.CyprusTravelGuide;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Shared by the list parsers: downloads XML from a URL and builds one T per element of one tag
 * name, in document order, through makeItem. On any failure (network, parser) it returns the
 * items parsed so far, which may be none; never null.
 */
public abstract class XmlListParser<T> {

	/**
	 * Set once by the subclass constructor and used by every getData call, so one parser instance
	 * can be reused for many URLs.
	 */
	private final String elementName;

	protected XmlListParser(String elementName) {
		this.elementName = elementName;
	}

	// Builds one item from one element, copying the text of each child tag into its setter.
	protected abstract T makeItem(Element eElement);

	//To access webservice 
	public List<T> getData(String URL) {
		// The list is created before the try block, so the catch path still returns it, possibly
		// empty.
		List<T> listArray = new ArrayList<T>();
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Features the parser does not recognise throw ParserConfigurationException; that is
			// ignored, and parsing goes on with the parser's defaults.
			try {
				// No external entities: the downloaded document cannot pull in other files or URLs.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// the platform parser does not support these features
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			// Synchronous download and parse: callers run it off the UI thread.
			Document doc = db.parse(new URL(URL).openStream());
			// normalize merges adjacent text nodes, so getTagValue's first child holds the tag's
			// whole text rather than a fragment.
			doc.getDocumentElement().normalize();

			// getElementsByTagName searches the whole document at any depth and returns matches in
			// document order.
			NodeList nList = doc.getElementsByTagName(elementName);
			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					// If makeItem throws, the loop ends and the catch below returns the items
					// added so far.
					listArray.add(makeItem((Element) nNode));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return listArray;
	}

	// This is used for retriving the string value from xml with the key. A missing tag or an
	// empty element reads as "", so the element and the ones after it are still listed.
	protected static String getTagValue(String sTag, Element eElement) {
		// Looks among all descendants of the element and takes the first match in document order;
		// a nested tag with the same name can therefore be picked up.
		Node tag = eElement.getElementsByTagName(sTag).item(0);
		if (tag == null || !tag.hasChildNodes())
			return "";
		NodeList nlList = tag.getChildNodes();
		// Only the first child is read. For <tel>123</tel> this gives "123". If that child is an
		// element rather than text, the DOM reports null for its value.
		Node nValue = nlList.item(0);
		return nValue.getNodeValue();
	}
}
