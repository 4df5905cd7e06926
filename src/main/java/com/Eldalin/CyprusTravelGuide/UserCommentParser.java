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
 * Downloads one page of user comments from a URL and builds one Places object per <UserComment>
 * element, copying the text of each child tag into the matching setter.
 */
public class UserCommentParser {

	// Content of the Tag
	private static final String KEY_USERID = "User_ID";
	private static final String KEY_PLACENAME = "Place_name";
	private static final String KEY_LANGUAGEID = "Language_ID";
	private static final String KEY_USERNAME = "user_name";
	private static final String KEY_USERCOMMENT = "user_comment";
	private static final String KEY_DATE = "date";
	private static final String KEY_RATE = "rate";
	private static final String KEY_ROWNUMBERS = "rownumbers";

	Places objItem;
	List<Places> listArray;

	public UserCommentParser() {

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

			NodeList nList = doc.getElementsByTagName("UserComment");
			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;

					objItem = new Places();
					objItem.setUser_ID(getTagValue(KEY_USERID, eElement));
					objItem.setPlace_name(getTagValue(KEY_PLACENAME, eElement));
					objItem.setLanguage_ID(getTagValue(KEY_LANGUAGEID, eElement));
					objItem.setUser_name(getTagValue(KEY_USERNAME, eElement));
					objItem.setUser_comment(getTagValue(KEY_USERCOMMENT, eElement));
					objItem.setDate(getTagValue(KEY_DATE, eElement));
					objItem.setRate(getTagValue(KEY_RATE, eElement));
					objItem.setRownumbers(getTagValue(KEY_ROWNUMBERS, eElement));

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
