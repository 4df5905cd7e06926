/*
 * Turns a comment feed into Places objects. XmlListParser.getData does the download and the walk
 * and calls makeItem once for each <UserComment> element, in document order, so callers receive
 * the comments in the order the feed lists them.
 */
package com.Eldalin.CyprusTravelGuide;

import org.w3c.dom.Element;

/**
 * Through XmlListParser, downloads one page of user comments from a URL and builds one Places
 * object per <UserComment> element, copying the text of each child tag into the matching setter.
 */
public class UserCommentParser extends XmlListParser<Places> {

	// Content of the Tag
	private static final String KEY_USERID = "User_ID";
	private static final String KEY_PLACENAME = "Place_name";
	private static final String KEY_LANGUAGEID = "Language_ID";
	private static final String KEY_USERNAME = "user_name";
	private static final String KEY_USERCOMMENT = "user_comment";
	private static final String KEY_DATE = "date";
	private static final String KEY_RATE = "rate";
	private static final String KEY_ROWNUMBERS = "rownumbers";

	public UserCommentParser() {
		// The name must match the feed's element exactly; a different spelling gives an empty
		// list.
		super("UserComment");
	}

	@Override
	protected Places makeItem(Element eElement) {
		// Date, rate and rownumbers are stored as the feed's text, so "4" stays "4"; callers that
		// need numbers parse them themselves, and a missing tag arrives as "".
		Places objItem = new Places();
		objItem.setUser_ID(getTagValue(KEY_USERID, eElement));
		objItem.setPlace_name(getTagValue(KEY_PLACENAME, eElement));
		objItem.setLanguage_ID(getTagValue(KEY_LANGUAGEID, eElement));
		objItem.setUser_name(getTagValue(KEY_USERNAME, eElement));
		objItem.setUser_comment(getTagValue(KEY_USERCOMMENT, eElement));
		objItem.setDate(getTagValue(KEY_DATE, eElement));
		objItem.setRate(getTagValue(KEY_RATE, eElement));
		objItem.setRownumbers(getTagValue(KEY_ROWNUMBERS, eElement));
		return objItem;
	}
}
