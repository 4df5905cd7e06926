/*
 * Supplies XmlListParser with the ATM element name and a makeItem that maps five child tags onto a
 * Places object.
 */
package com.Eldalin.CyprusTravelGuide;

import org.w3c.dom.Element;

/**
 * Through XmlListParser, downloads the ATM XML from a URL and builds one Places object per <ATM>
 * element, copying the text of each child tag into the matching setter.
 */
public class ATMParser extends XmlListParser<Places> {

	// Content of the Tag
	private static final String KEY_NAME = "name";
	/**
	 * Child tag names are matched case-sensitively, as XML element names are.
	 */
	private static final String KEY_ICONURL = "icon_url";
	private static final String KEY_NAVIGATIONURL = "navigation_url";
	private static final String KEY_Latitude = "ltt";
	private static final String KEY_longtitude = "lgt";

	/**
	 * ATM is the element name passed to the base parser; each occurrence becomes one item.
	 */
	public ATMParser() {
		super("ATM");
	}

	@Override
	protected Places makeItem(Element eElement) {
		// Only name, icon, navigation and the two coordinates are filled; each is stored as the
		// text getTagValue returns, and the coordinates are not parsed into numbers here.
		Places objItem = new Places();
		objItem.setName(getTagValue(KEY_NAME, eElement));
		objItem.setIcon_url(getTagValue(KEY_ICONURL, eElement));
		objItem.setNavigation_url(getTagValue(KEY_NAVIGATIONURL, eElement));
		objItem.setPlacelatitude(getTagValue(KEY_Latitude, eElement));
		objItem.setPlacelongtitude(getTagValue(KEY_longtitude, eElement));
		return objItem;
	}
}
