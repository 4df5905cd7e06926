/*
 * Supplies XmlListParser with the PlacesToVisit element name and a makeItem that maps ten child
 * tags, including names and descriptions in two languages and the rating fields, onto a Places
 * object.
 */
package com.Eldalin.CyprusTravelGuide;

import org.w3c.dom.Element;

/**
 * Through XmlListParser, downloads the places to visit XML from a URL and builds one Places object
 * per <PlacesToVisit> element, copying the text of each child tag into the matching setter.
 */
public class PlacesVisitParser extends XmlListParser<Places> {

	// Content of the Tag
	private static final String KEY_NAME = "name";
	/**
	 * The Turkish name uses the plain name tag, while the English name and both descriptions carry
	 * language suffixes.
	 */
	private static final String KEY_NAME_ENG = "name_ENG";
	private static final String KEY_INFORMATION_TR = "information_TR";
	private static final String KEY_INFORMATION_ENG = "information_ENG";
	private static final String KEY_ICONURL = "icon_url";
	private static final String KEY_NAVIGATIONURL = "navigation_url";
	private static final String KEY_Latitude = "ltt";
	private static final String KEY_longtitude = "lgt";
	/**
	 * Tag names must match the XML exactly, since element names are case-sensitive; these rating
	 * keys differ in case from the others.
	 */
	private static final String KEY_USERSTARAVERAGE = "Average";
	private static final String KEY_USERREVIEWSNUMBER = "NumberOfEntry";

	/**
	 * PlacesToVisit is the element name passed to the base parser; each occurrence becomes one
	 * item.
	 */
	public PlacesVisitParser() {
		super("PlacesToVisit");
	}

	@Override
	protected Places makeItem(Element eElement) {
		// Each field is stored as the text getTagValue returns, with no number parsing of
		// coordinates or ratings. Unlike the bar and cafe parsers, this mapping fills the
		// two-language name and information fields and leaves out capacity, phone and address.
		Places objItem = new Places();
		objItem.setName(getTagValue(KEY_NAME, eElement));
		objItem.setName_ENG(getTagValue(KEY_NAME_ENG, eElement));
		objItem.setInformation_TR(getTagValue(KEY_INFORMATION_TR, eElement));
		objItem.setInformation_ENG(getTagValue(KEY_INFORMATION_ENG, eElement));
		objItem.setIcon_url(getTagValue(KEY_ICONURL, eElement));
		objItem.setNavigation_url(getTagValue(KEY_NAVIGATIONURL, eElement));
		objItem.setPlacelatitude(getTagValue(KEY_Latitude, eElement));
		objItem.setPlacelongtitude(getTagValue(KEY_longtitude, eElement));
		objItem.setUserStarAverage(getTagValue(KEY_USERSTARAVERAGE, eElement));
		objItem.setUserReviewsNumber(getTagValue(KEY_USERREVIEWSNUMBER, eElement));
		return objItem;
	}
}
