/*
 * Holds one record as plain strings: a place's Turkish and English names and descriptions, contact
 * details, address, region, capacity, both device and place coordinates, icon and navigation URLs,
 * and review totals, plus the fields of one user comment row. Every field is a String with a
 * getter and setter that store and return it unchanged, with no parsing or checks. Implementing
 * Item and Comparable lets lists of these records be marked as ordinary rows and sorted by name.
 * PlacesVisitDetailActivity receives comment rows as List<Places> and hands them to
 * UserCommentsRowAdapter, so one type serves both places and comments.
 */
package com.Eldalin.CyprusTravelGuide;

public class Places implements Item,Comparable<Places>{

	private String name;
	private String information_TR;
	private String information_ENG;
	private String icon_url;
	/**
	 * Coordinates stay as strings here; any numeric use needs parsing by the caller, and nothing
	 * stops a non-numeric value from being stored.
	 */
	private String myLatitude;
	private String myLongtitude;
	private String placelatitude;
	private String placelongtitude;
	private String navigation_url;
	private String tel;
	private String tel2;
	private String kapasite;
	private String bolgesi;
	private String adres;
	/**
	 * The review count and star average are strings too, so comparing or summing them needs
	 * conversion first.
	 */
	private String userReviewsNumber;
	private String UserStarAverage;
	
	//user comment functions are here
	private String User_ID;
	private String Place_name;
	private String Language_ID;
	private String user_name;
	private String user_comment;
	private String date;
	private String rate;
	/**
	 * Row position of the comment as returned by the source, kept as a string.
	 */
	private String rownumbers;
	//user comment functions are here
	
	private String name_TR;
	private String name_ENG;
	private String website;
	private String email;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getInformation_TR() {
		return information_TR;
	}
	
	public void setInformation_TR(String information_TR) {
		this.information_TR = information_TR;
	}
	
	public String getInformation_ENG() {
		return information_ENG;
	}
	
	public void setInformation_ENG(String information_ENG) {
		this.information_ENG = information_ENG;
	}
	
	public String getTel() {
		return tel;
	}
	
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getBolgesi() {
		return bolgesi;
	}
	
	public void setBolgesi(String bolgesi) {
		this.bolgesi = bolgesi;
	}
	
	public String getAdres() {
		return adres;
	}
	
	public void setAdres(String adres) {
		this.adres = adres;
	}
	
	public String getIcon_url() {
		return icon_url;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}
	
	public String getNavigation_url() {
		return navigation_url;
	}

	public void setNavigation_url(String navigation_url) {
		this.navigation_url = navigation_url;
	}
	
	public String getKapasite() {
		return kapasite;
	}
	
	public void setKapasite(String kapasite) {
		this.kapasite = kapasite;
	}
	
	/**
	 * Returns false for every instance, so no Places record ever reports itself as a section item.
	 */
	@Override
	public boolean isSectionItem() {
		return false;
	}
	
	/**
	 * Orders by name using String.compareTo, which is case-sensitive and compares UTF-16 code
	 * units, so "Zeytin" sorts before "ayia". A null name on this object throws
	 * NullPointerException, as does passing an object whose name is null. equals is not
	 * overridden, so two records with the same name compare as 0 while still being unequal.
	 */
	public int compareTo(Places another) {
		return this.getName().compareTo(another.getName());
	}
	
	public String getmyLatitude() {
		return myLatitude;
	}

	/**
	 * The parameter is lower-case, so the field is assigned without this; the same pattern appears
	 * in the User_ID, Place_name and Language_ID setters.
	 */
	public void setmyLatitude(String mylatitude) {
		myLatitude = mylatitude;
	}
	
	public String getmyLongtitude() {
		return myLongtitude;
	}

	public void setmyLongtitude(String mylongtitude) {
		myLongtitude = mylongtitude;
	}
	
	public String getPlacelatitude() {
		return placelatitude;
	}

	public void setPlacelatitude(String placelatitude) {
		this.placelatitude = placelatitude;
	}
	
	public String getPlacelongtitude() {
		return placelongtitude;
	}

	public void setPlacelongtitude(String placelongtitude) {
		this.placelongtitude = placelongtitude;
	}
	
	public String getUserReviewsNumber() {
		return userReviewsNumber;
	}
	
	public void setUserReviewsNumber(String userReviewsNumber) {
		this.userReviewsNumber = userReviewsNumber;
	}
	
	public String getUserStarAverage() {
		return UserStarAverage;
	}
	
	public void setUserStarAverage(String UserStarAverage) {
		this.UserStarAverage = UserStarAverage;
	}
	
	public String getTel2() {
		return tel2;
	}

	public void setTel2(String tel2) {
		this.tel2 = tel2;
	}
	
	public String getUser_ID() {
		return User_ID;
	}

	public void setUser_ID(String user_ID) {
		User_ID = user_ID;
	}
	
	public String getPlace_name() {
		return Place_name;
	}

	public void setPlace_name(String place_name) {
		Place_name = place_name;
	}
	
	public String getLanguage_ID() {
		return Language_ID;
	}

	public void setLanguage_ID(String language_id) {
		Language_ID = language_id;
	}
	
	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	public String getUser_comment() {
		return user_comment;
	}

	public void setUser_comment(String user_comment) {
		this.user_comment = user_comment;
	}
	
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
	
	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}
	
	public String getRownumbers() {
		return rownumbers;
	}

	public void setRownumbers(String rownumbers) {
		this.rownumbers = rownumbers;
	}
	
	public String getName_TR() {
		return name_TR;
	}
	
	public void setName_TR(String name_TR) {
		this.name_TR = name_TR;
	}
	
	public String getName_ENG() {
		return name_ENG;
	}
	
	public void setName_ENG(String name_ENG) {
		this.name_ENG = name_ENG;
	}
	
	public String getWebsite() {
		return website;
	}
	
	public void setWebsite(String website) {
		this.website = website;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
}
