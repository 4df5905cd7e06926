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
 * Downloads the university XML from a URL and builds one Places object per <Univercities> element,
 * copying the text of each child tag into the matching setter.
 */
public class UniversitiesParser {

	// Content of the Tag
	private static final String KEY_NAME = "name";
	private static final String KEY_NAME_TR = "name_TR";
	private static final String KEY_INFORMATION_TR = "information_TR";
	private static final String KEY_INFORMATION_ENG = "information_ENG";
	private static final String KEY_TEL = "tel";
	private static final String KEY_WEBSITE = "website";
	private static final String KEY_EMAIL = "email";
	private static final String KEY_ICONURL = "icon_url";
	private static final String KEY_NAVIGATIONURL = "navigation_url";
	private static final String KEY_Latitude = "ltt";
	private static final String KEY_longtitude = "lgt";

	Places objItem;
	List<Places> listArray;

	public UniversitiesParser() {

	}

	//To access webservice 
	public List<Places> getData(String URL) {

		try {
			listArray = new ArrayList<Places>();
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// the platform parser does not support these features
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new URL(URL).openStream());
			doc.getDocumentElement().normalize();

			NodeList nList = doc.getElementsByTagName("Univercities");
			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;

					objItem = new Places();
					objItem.setName(getTagValue(KEY_NAME, eElement));
					objItem.setName_TR(getTagValue(KEY_NAME_TR, eElement));
					objItem.setInformation_TR(getTagValue(KEY_INFORMATION_TR, eElement));
					objItem.setInformation_ENG(getTagValue(KEY_INFORMATION_ENG, eElement));
					objItem.setTel(getTagValue(KEY_TEL, eElement));
					objItem.setWebsite(getTagValue(KEY_WEBSITE, eElement));
					objItem.setEmail(getTagValue(KEY_EMAIL, eElement));
					objItem.setIcon_url(getTagValue(KEY_ICONURL, eElement));
					objItem.setNavigation_url(getTagValue(KEY_NAVIGATIONURL, eElement));
					objItem.setPlacelatitude(getTagValue(KEY_Latitude, eElement));
					objItem.setPlacelongtitude(getTagValue(KEY_longtitude, eElement));

					listArray.add(objItem);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return listArray;
	}

	// This is used for retriving the string value from xml with the key
	private static String getTagValue(String sTag, Element eElement) {
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0)
				.getChildNodes();
		Node nValue = (Node) nlList.item(0);
		return nValue.getNodeValue();
	}

}
