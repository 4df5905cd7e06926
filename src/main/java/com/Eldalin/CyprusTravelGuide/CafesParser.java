/*
 * Supplies XmlListParser with the CafeRes element name and a makeItem that maps ten child tags,
 * including the rating fields, onto a Places object.
 */
package com.Eldalin.CyprusTravelGuide;

import org.w3c.dom.Element;

/**
 * Through XmlListParser, downloads the cafe & restaurant XML from a URL and builds one Places
 * object per <CafeRes> element, copying the text of each child tag into the matching setter.
 */
public class CafesParser extends XmlListParser<Places> {

	// Content of the Tag
	private static final String KEY_NAME = "name";
	/**
	 * Tag names must match the XML exactly, since element names are case-sensitive; the rating
	 * keys Average and NumberOfEntry differ in case from the others.
	 */
	private static final String KEY_KAPASITE = "kapasite";
	private static final String KEY_TEL = "tel";
	private static final String KEY_ADRES = "adres";
	private static final String KEY_ICONURL = "icon_url";
	private static final String KEY_NAVIGATIONURL = "navigation_url";
	private static final String KEY_Latitude = "ltt";
	private static final String KEY_longtitude = "lgt";
	private static final String KEY_USERSTARAVERAGE = "Average";
	private static final String KEY_USERREVIEWSNUMBER = "NumberOfEntry";

	/**
	 * CafeRes is the element name passed to the base parser; each occurrence becomes one item.
	 */
	public CafesParser() {
		super("CafeRes");
	}

	@Override
	protected Places makeItem(Element eElement) {
		// Every field is stored as the text getTagValue returns; capacity, coordinates, average
		// and review count are not parsed into numbers here. The mapping matches BarParser's, so
		// both kinds of place fill the same Places fields.
		Places objItem = new Places();
		objItem.setName(getTagValue(KEY_NAME, eElement));
		objItem.setKapasite(getTagValue(KEY_KAPASITE, eElement));
		objItem.setTel(getTagValue(KEY_TEL, eElement));
		objItem.setAdres(getTagValue(KEY_ADRES, eElement));
		objItem.setIcon_url(getTagValue(KEY_ICONURL, eElement));
		objItem.setNavigation_url(getTagValue(KEY_NAVIGATIONURL, eElement));
		objItem.setPlacelatitude(getTagValue(KEY_Latitude, eElement));
		objItem.setPlacelongtitude(getTagValue(KEY_longtitude, eElement));
		objItem.setUserStarAverage(getTagValue(KEY_USERSTARAVERAGE, eElement));
		objItem.setUserReviewsNumber(getTagValue(KEY_USERREVIEWSNUMBER, eElement));
		return objItem;
	}
}
