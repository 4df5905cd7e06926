/*
 * Turns the university feed into Places objects. XmlListParser.getData downloads and walks the XML
 * and calls makeItem once for each matching element, so this class only supplies the element name
 * and which child tag feeds which setter.
 */
package com.Eldalin.CyprusTravelGuide;

import org.w3c.dom.Element;

/**
 * Through XmlListParser, downloads the university XML from a URL and builds one Places object per
 * <Univercities> element, copying the text of each child tag into the matching setter.
 */
public class UniversitiesParser extends XmlListParser<Places> {

	// Content of the Tag
	private static final String KEY_NAME = "name";
	/**
	 * Each key must match a child tag name exactly, because getTagValue looks tags up by exact,
	 * case-sensitive name; a misspelt key quietly yields "".
	 */
	private static final String KEY_NAME_TR = "name_TR";
	private static final String KEY_INFORMATION_TR = "information_TR";
	private static final String KEY_INFORMATION_ENG = "information_ENG";
	private static final String KEY_TEL = "tel";
	private static final String KEY_WEBSITE = "website";
	private static final String KEY_EMAIL = "email";
	private static final String KEY_ICONURL = "icon_url";
	private static final String KEY_NAVIGATIONURL = "navigation_url";
	/**
	 * ltt feeds setPlacelatitude and lgt feeds setPlacelongtitude; both are kept as the feed's
	 * text, for example "35.14", and are not parsed here.
	 */
	private static final String KEY_Latitude = "ltt";
	private static final String KEY_longtitude = "lgt";

	public UniversitiesParser() {
		// The element name is matched exactly and case-sensitively, so only <Univercities>
		// elements are turned into items.
		super("Univercities");
	}

	@Override
	protected Places makeItem(Element eElement) {
		// A fresh object is built for each element; any child tag that is absent or empty is set
		// to "" and never left null.
		Places objItem = new Places();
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
		return objItem;
	}
}
