/*
 * Holds one record's worth of text values: hotel details, distances, amenity and venue entries,
 * two pairs of map coordinates, and user review data, each behind a get and set method. Every
 * field is a private String that starts as null, and no method converts, checks or links one value
 * to another. Callers fill an instance through the setters in any order and read it back through
 * the getters. The only shared state is myLatitude, which two getter and setter pairs both read
 * and write.
 */
package com.Lansarix.CyprusTravelGuide;

/**
 * Has no explicit constructor, so the default no-argument one builds an instance with every field
 * null. There is no equals, hashCode or toString, so two instances holding the same values still
 * compare by identity.
 */
public class Hotels {
	/**
	 * Values that look numeric, such as the _mesafe distances, userReviewsNumber, UserStarAverage,
	 * rownumbers and rate, are declared as String like every other field. Any arithmetic or
	 * numeric sort must parse them first, and a failed parse or a null surfaces in the caller, not
	 * here.
	 */
	private String name, denize_mesafe, havaalani_mesafe, barlarsokagi_mesafe,
			sehirmerkezi_mesafe, image_url, on_buro, camasirhane,
			uyandirma_servisi, market, emanet_kasa, doktor, berber,
			oda_servisi, sinema, lunapark, beachfutbol, beachvoleybol,
			bisiklet, voleybol, binicilik, basketbol, futbol, golf, dart,
			bowling, disco, atari_salonu, fitness, masatenisi, canlimuzik,
			bilardo, tenis, userReviewsNumber, UserStarAverage, User_ID,
			Language_ID, Place_name, user_name, rownumbers, date,
			rate, user_comment, mekan_disko_ENG, casino_ENG, bar_3_ENG,
			ala_carte_2_ENG, ala_carte_3_ENG, ala_carte_4_ENG, ala_carte_ENG,
			ala_carte_5_ENG, bar_ENG, bar_2_ENG, mekan_disko_TR, casino_TR,
			bar_3_TR, ala_carte_2_TR, ala_carte_3_TR, ala_carte_4_TR,
			ala_carte_TR, ala_carte_5_TR, bar_TR, bar_2_TR;

	public String getName() {
		return name;
	}

	/**
	 * Like every setter in the class, it stores the argument as given, so null, an empty string or
	 * untrimmed text is kept unchanged.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The distance is returned as stored text. Comparing two such values as strings orders them by
	 * character, so "10" sorts before "9"; parse them to numbers before ranking hotels by
	 * distance.
	 */
	public String getDenize_mesafe() {
		return denize_mesafe;
	}

	public void setDenize_mesafe(String denize_mesafe) {
		this.denize_mesafe = denize_mesafe;
	}

	public String getHavaalani_mesafe() {
		return havaalani_mesafe;
	}

	public void setHavaalani_mesafe(String havaalani_mesafe) {
		this.havaalani_mesafe = havaalani_mesafe;
	}

	public String getBarlarsokagi_mesafe() {
		return barlarsokagi_mesafe;
	}

	public void setBarlarsokagi_mesafe(String barlarsokagi_mesafe) {
		this.barlarsokagi_mesafe = barlarsokagi_mesafe;
	}

	public String getSehirmerkezi_mesafe() {
		return sehirmerkezi_mesafe;
	}

	public void setSehirmerkezi_mesafe(String sehirmerkezi_mesafe) {
		this.sehirmerkezi_mesafe = sehirmerkezi_mesafe;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	/**
	 * From here the setter comes before its getter, unlike the pairs above; declaration order has
	 * no effect on behaviour.
	 */
	public void setOn_buro(String on_buro) {
		this.on_buro = on_buro;
	}

	public String getOn_buro() {
		return on_buro;
	}

	/**
	 * Each amenity field holds whatever text the caller sets. Nothing here treats it as a flag, so
	 * presence, absence or a yes/no meaning is decided by the code that fills and reads it.
	 */
	public void setCamasirhane(String camasirhane) {
		this.camasirhane = camasirhane;
	}

	public String getCamasirhane() {
		return camasirhane;
	}

	public void setUyandirma_servisi(String uyandirma_servisi) {
		this.uyandirma_servisi = uyandirma_servisi;
	}

	public String getUyandirma_servisi() {
		return uyandirma_servisi;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getMarket() {
		return market;
	}

	public void setEmanet_kasa(String emanet_kasa) {
		this.emanet_kasa = emanet_kasa;
	}

	public String getEmanet_kasa() {
		return emanet_kasa;
	}

	public void setDoktor(String doktor) {
		this.doktor = doktor;
	}

	public String getDoktor() {
		return doktor;
	}

	public void setBerber(String berber) {
		this.berber = berber;
	}

	public String getBerber() {
		return berber;
	}

	public void setOda_servisi(String oda_servisi) {
		this.oda_servisi = oda_servisi;
	}

	public String getOda_servisi() {
		return oda_servisi;
	}

	public void setSinema(String sinema) {
		this.sinema = sinema;
	}

	public String getSinema() {
		return sinema;
	}

	public void setLunapark(String lunapark) {
		this.lunapark = lunapark;
	}

	public String getLunapark() {
		return lunapark;
	}

	public void setBeachfutbol(String beachfutbol) {
		this.beachfutbol = beachfutbol;
	}

	public String getBeachfutbol() {
		return beachfutbol;
	}

	public void setBeachvoleybol(String beachvoleybol) {
		this.beachvoleybol = beachvoleybol;
	}

	public String getBeachvoleybol() {
		return beachvoleybol;
	}

	public void setBisiklet(String bisiklet) {
		this.bisiklet = bisiklet;
	}

	public String getBisiklet() {
		return bisiklet;
	}

	public void setVoleybol(String voleybol) {
		this.voleybol = voleybol;
	}

	public String getVoleybol() {
		return voleybol;
	}

	public void setBinicilik(String binicilik) {
		this.binicilik = binicilik;
	}

	public String getBinicilik() {
		return binicilik;
	}

	public void setBasketbol(String basketbol) {
		this.basketbol = basketbol;
	}

	public String getBasketbol() {
		return basketbol;
	}

	public void setFutbol(String futbol) {
		this.futbol = futbol;
	}

	public String getFutbol() {
		return futbol;
	}

	public void setGolf(String golf) {
		this.golf = golf;
	}

	public String getGolf() {
		return golf;
	}

	public void setDart(String dart) {
		this.dart = dart;
	}

	public String getDart() {
		return dart;
	}

	public void setBowling(String bowling) {
		this.bowling = bowling;
	}

	public String getBowling() {
		return bowling;
	}

	public void setDisco(String disco) {
		this.disco = disco;
	}

	public String getDisco() {
		return disco;
	}

	public void setAtari_salonu(String atari_salonu) {
		this.atari_salonu = atari_salonu;
	}

	public String getAtari_salonu() {
		return atari_salonu;
	}

	public void setFitness(String fitness) {
		this.fitness = fitness;
	}

	public String getFitness() {
		return fitness;
	}

	public void setMasatenisi(String masatenisi) {
		this.masatenisi = masatenisi;
	}

	public String getMasatenisi() {
		return masatenisi;
	}

	public void setCanlimuzik(String canlimuzik) {
		this.canlimuzik = canlimuzik;
	}

	public String getCanlimuzik() {
		return canlimuzik;
	}

	public void setBilardo(String bilardo) {
		this.bilardo = bilardo;
	}

	public String getBilardo() {
		return bilardo;
	}

	public void setTenis(String tenis) {
		this.tenis = tenis;
	}

	public String getTenis() {
		return tenis;
	}

	/**
	 * The animasyon field is declared after its accessors; a Java field is in scope throughout its
	 * class, so this compiles and starts as null like the fields in the opening block.
	 */
	public void setAnimasyon(String animasyon) {
		this.animasyon = animasyon;
	}

	public String getAnimasyon() {
		return animasyon;
	}

	private String animasyon;

	/**
	 * From here on, each field is declared below its own getter and setter; the pattern changes
	 * nothing at run time.
	 */
	public String getAquapark() {
		return aquapark;
	}

	public void setAquapark(String aquapark) {
		this.aquapark = aquapark;
	}

	private String aquapark;

	public String getKumplaj() {
		return kumplaj;
	}

	public void setKumplaj(String kumplaj) {
		this.kumplaj = kumplaj;
	}

	private String kumplaj;

	public String getCakilplaj() {
		return cakilplaj;
	}

	public void setCakilplaj(String cakilplaj) {
		this.cakilplaj = cakilplaj;
	}

	private String cakilplaj;

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	private String platform;

	public String getSuttleservis() {
		return suttleservis;
	}

	public void setSuttleservis(String suttleservis) {
		this.suttleservis = suttleservis;
	}

	private String suttleservis;

	public String getSezlong() {
		return sezlong;
	}

	public void setSezlong(String sezlong) {
		this.sezlong = sezlong;
	}

	private String sezlong;

	public String getDalisokulu() {
		return dalisokulu;
	}

	public void setDalisokulu(String dalisokulu) {
		this.dalisokulu = dalisokulu;
	}

	private String dalisokulu;

	public String getDenizbisikleti() {
		return denizbisikleti;
	}

	public void setDenizbisikleti(String denizbisikleti) {
		this.denizbisikleti = denizbisikleti;
	}

	private String denizbisikleti;

	public String getKano() {
		return kano;
	}

	public void setKano(String kano) {
		this.kano = kano;
	}

	private String kano;

	public String getRuzgarsorfu() {
		return ruzgarsorfu;
	}

	public void setRuzgarsorfu(String ruzgarsorfu) {
		this.ruzgarsorfu = ruzgarsorfu;
	}

	private String ruzgarsorfu;

	public String getSukayagi() {
		return sukayagi;
	}

	public void setSukayagi(String sukayagi) {
		this.sukayagi = sukayagi;
	}

	private String sukayagi;

	public String getBanana() {
		return banana;
	}

	public void setBanana(String banana) {
		this.banana = banana;
	}

	private String banana;

	public String getMinder() {
		return minder;
	}

	public void setMinder(String minder) {
		this.minder = minder;
	}

	private String minder;

	public String getYelkenli() {
		return yelkenli;
	}

	public void setYelkenli(String yelkenli) {
		this.yelkenli = yelkenli;
	}

	private String yelkenli;

	public String getGuzellik_salonu() {
		return guzellik_salonu;
	}

	public void setGuzellik_salonu(String guzellik_salonu) {
		this.guzellik_salonu = guzellik_salonu;
	}

	private String guzellik_salonu;

	public String getSauna() {
		return sauna;
	}

	public void setSauna(String sauna) {
		this.sauna = sauna;
	}

	private String sauna;

	public String getMasaj() {
		return masaj;
	}

	public void setMasaj(String masaj) {
		this.masaj = masaj;
	}

	private String masaj;

	public String getBuhar_banyosu() {
		return buhar_banyosu;
	}

	public void setBuhar_banyosu(String buhar_banyosu) {
		this.buhar_banyosu = buhar_banyosu;
	}

	private String buhar_banyosu;

	public String getTurk_hamami() {
		return turk_hamami;
	}

	public void setTurk_hamami(String turk_hamami) {
		this.turk_hamami = turk_hamami;
	}

	private String turk_hamami;

	public String getJakuzi() {
		return jakuzi;
	}

	public void setJakuzi(String jakuzi) {
		this.jakuzi = jakuzi;
	}

	private String jakuzi;

	public String getSolarium() {
		return solarium;
	}

	public void setSolarium(String solarium) {
		this.solarium = solarium;
	}

	private String solarium;

	public String getBebek_bakicisi() {
		return bebek_bakicisi;
	}

	public void setBebek_bakicisi(String bebek_bakicisi) {
		this.bebek_bakicisi = bebek_bakicisi;
	}

	private String bebek_bakicisi;

	public String getCocuk_bahcesi() {
		return cocuk_bahcesi;
	}

	public void setCocuk_bahcesi(String cocuk_bahcesi) {
		this.cocuk_bahcesi = cocuk_bahcesi;
	}

	private String cocuk_bahcesi;

	public String getOyun_parki() {
		return oyun_parki;
	}

	public void setOyun_parki(String oyun_parki) {
		this.oyun_parki = oyun_parki;
	}

	private String oyun_parki;

	public String getKids_club() {
		return kids_club;
	}

	public void setKids_club(String kids_club) {
		this.kids_club = kids_club;
	}

	private String kids_club;

	public String getMeyve_sarap_ikram() {
		return meyve_sarap_ikram;
	}

	public void setMeyve_sarap_ikram(String meyve_sarap_ikram) {
		this.meyve_sarap_ikram = meyve_sarap_ikram;
	}

	private String meyve_sarap_ikram;

	/**
	 * Stored independently of the other amenity values; setting one never changes another.
	 */
	public String getBornoz_terlik() {
		return bornoz_terlik;
	}

	public void setBornoz_terlik(String bornoz_terlik) {
		this.bornoz_terlik = bornoz_terlik;
	}

	private String bornoz_terlik;

	public String getCicek() {
		return cicek;
	}

	public void setCicek(String cicek) {
		this.cicek = cicek;
	}

	private String cicek;

	public String getKahvalti_ikram() {
		return kahvalti_ikram;
	}

	public void setKahvalti_ikram(String kahvalti_ikram) {
		this.kahvalti_ikram = kahvalti_ikram;
	}

	private String kahvalti_ikram;

	public String getSpa_wallness_indirim() {
		return spa_wallness_indirim;
	}

	public void setSpa_wallness_indirim(String spa_wallness_indirim) {
		this.spa_wallness_indirim = spa_wallness_indirim;
	}

	private String spa_wallness_indirim;

	public String getUpgrade() {
		return upgrade;
	}

	public void setUpgrade(String upgrade) {
		this.upgrade = upgrade;
	}

	private String upgrade;

	public String getOdaya_gazete_servis() {
		return odaya_gazete_servis;
	}

	public void setOdaya_gazete_servis(String odaya_gazete_servis) {
		this.odaya_gazete_servis = odaya_gazete_servis;
	}

	private String odaya_gazete_servis;

	public String getUcretsiz_aksam_yemegi() {
		return ucretsiz_aksam_yemegi;
	}

	public void setUcretsiz_aksam_yemegi(String ucretsiz_aksam_yemegi) {
		this.ucretsiz_aksam_yemegi = ucretsiz_aksam_yemegi;
	}

	private String ucretsiz_aksam_yemegi;

	/**
	 * Returns the stored navigation text as is, with no link built from the coordinates below; if
	 * it is never set, this returns null.
	 */
	public String getNavigation_url() {
		return navigation_url;
	}

	public void setNavigation_url(String navigation_url) {
		this.navigation_url = navigation_url;
	}

	private String navigation_url;

	/**
	 * One of two independent coordinate pairs. Both are text, and no method in this class computes
	 * a distance or checks a range from them.
	 */
	private String myLatitude, myLongtitude;

	public String getmyLatitude() {
		return myLatitude;
	}

	/**
	 * Writes the same field that setMyLatitudee writes, so whichever of the two is called last
	 * decides what both getters return.
	 */
	public void setmyLatitude(String mylatitude) {
		this.myLatitude = mylatitude;
	}

	public String getmyLongtitude() {
		return myLongtitude;
	}

	public void setmyLongtitude(String mylongtitude) {
		this.myLongtitude = mylongtitude;
	}

	/**
	 * A second coordinate pair, kept apart from myLatitude and myLongtitude; setting one pair
	 * never touches the other.
	 */
	private String placelatitude, placelongtitude;

	public String getPlacelatitude() {
		return placelatitude;
	}

	/**
	 * Stores the text with no parsing, so a value like "35.1" and one with a comma decimal are
	 * both kept as given.
	 */
	public void setPlacelatitude(String placelatitude) {
		this.placelatitude = placelatitude;

	}

	public String getPlacelongtitude() {
		return placelongtitude;
	}

	public void setPlacelongtitude(String placelongtitude) {
		this.placelongtitude = placelongtitude;

	}

	/**
	 * Kept as text, so a count of "12" is not incremented or recomputed here when reviews change;
	 * the caller must set a new value.
	 */
	public String getUserReviewsNumber() {
		return userReviewsNumber;
	}

	public void setUserReviewsNumber(String userReviewsNumber) {
		this.userReviewsNumber = userReviewsNumber;
	}

	public String getUserStarAverage() {
		return UserStarAverage;
	}

	/**
	 * The lower-case parameter is stored into the capitalised field UserStarAverage; the getter
	 * above reads that same field. A value like "4.5" stays text, and nothing derives it from
	 * rate.
	 */
	public void setUserStarAverage(String userStarAverage) {
		this.UserStarAverage = userStarAverage;
	}

	public String getUser_ID() {
		return User_ID;
	}

	public void setUser_ID(String user_ID) {
		this.User_ID = user_ID;
	}

	public String getLanguage_ID() {
		return Language_ID;
	}

	public void setLanguage_ID(String language_ID) {
		this.Language_ID = language_ID;
	}

	// Alias for the current location latitude (myLatitude)
	public String getMyLatitudee() {
		return myLatitude;
	}

	/**
	 * Alias writer for myLatitude. For example, setmyLatitude("35.1") followed by
	 * setMyLatitudee("35.2") leaves both getmyLatitude and getMyLatitudee returning "35.2".
	 */
	public void setMyLatitudee(String myLatitudee) {
		this.myLatitude = myLatitudee;
	}

	/**
	 * Place_name is a field separate from name; setting one leaves the other unchanged, so a
	 * record can carry two different names.
	 */
	public String getPlace_name() {
		return Place_name;
	}

	public void setPlace_name(String place_name) {
		this.Place_name = place_name;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	/**
	 * Stored and returned as text; nothing in this class assigns or increments it.
	 */
	public String getRownumbers() {
		return rownumbers;
	}

	public void setRownumbers(String rownumbers) {
		this.rownumbers = rownumbers;
	}

	/**
	 * The date is kept exactly as set, with no parsing or format check, so ordering reviews by it
	 * depends on the string format the caller supplies.
	 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Stored apart from UserStarAverage; setting a rate here does not update any average or the
	 * review count.
	 */
	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getUser_comment() {
		return user_comment;
	}

	/**
	 * Stores the comment text unchanged, including an empty string or null.
	 */
	public void setUser_comment(String user_comment) {
		this.user_comment = user_comment;
	}

	/**
	 * The _ENG fields and the _TR fields share stems, for example bar_ENG and bar_TR. Each is
	 * stored on its own, and no method picks between them or falls back from one to the other when
	 * a value is null.
	 */
	public String getAla_carte_2_ENG() {
		return ala_carte_2_ENG;
	}

	public void setAla_carte_2_ENG(String ala_carte_2_ENG) {
		this.ala_carte_2_ENG = ala_carte_2_ENG;
	}

	public String getAla_carte_3_ENG() {
		return ala_carte_3_ENG;
	}

	public void setAla_carte_3_ENG(String ala_carte_3_ENG) {
		this.ala_carte_3_ENG = ala_carte_3_ENG;
	}

	/**
	 * Not part of the numbered series by name, yet stored the same way as ala_carte_2_ENG through
	 * ala_carte_5_ENG; all five are independent fields.
	 */
	public String getAla_carte_ENG() {
		return ala_carte_ENG;
	}

	public void setAla_carte_ENG(String ala_carte_ENG) {
		this.ala_carte_ENG = ala_carte_ENG;
	}

	public String getAla_carte_5_ENG() {
		return ala_carte_5_ENG;
	}

	public void setAla_carte_5_ENG(String ala_carte_5_ENG) {
		this.ala_carte_5_ENG = ala_carte_5_ENG;
	}

	public String getAla_carte_4_ENG() {
		return ala_carte_4_ENG;
	}

	public void setAla_carte_4_ENG(String ala_carte_4_ENG) {
		this.ala_carte_4_ENG = ala_carte_4_ENG;
	}

	/**
	 * bar_ENG, bar_2_ENG and bar_3_ENG are three separate fields; an empty or null one does not
	 * shift the others.
	 */
	public String getBar_ENG() {
		return bar_ENG;
	}

	public void setBar_ENG(String bar_ENG) {
		this.bar_ENG = bar_ENG;
	}

	public String getBar_2_ENG() {
		return bar_2_ENG;
	}

	public void setBar_2_ENG(String bar_2_ENG) {
		this.bar_2_ENG = bar_2_ENG;
	}

	/**
	 * The _TR accessors mirror the _ENG ones above, but setting bar_ENG never fills bar_TR or the
	 * reverse; a caller that needs both must set both.
	 */
	public String getBar_TR() {
		return bar_TR;
	}

	public void setBar_TR(String bar_TR) {
		this.bar_TR = bar_TR;
	}

	public String getBar_2_TR() {
		return bar_2_TR;
	}

	public void setBar_2_TR(String bar_2_TR) {
		this.bar_2_TR = bar_2_TR;
	}

	public String getAla_carte_5_TR() {
		return ala_carte_5_TR;
	}

	public void setAla_carte_5_TR(String ala_carte_5_TR) {
		this.ala_carte_5_TR = ala_carte_5_TR;
	}

	/**
	 * Returns null until setAla_carte_TR is called, whatever ala_carte_ENG holds.
	 */
	public String getAla_carte_TR() {
		return ala_carte_TR;
	}

	public void setAla_carte_TR(String ala_carte_TR) {
		this.ala_carte_TR = ala_carte_TR;
	}

	/**
	 * The mekan_disko and casino fields follow the same _ENG/_TR pairing as the bar and ala_carte
	 * fields, with no link between the two members of a pair.
	 */
	public String getMekan_disko_ENG() {
		return mekan_disko_ENG;
	}

	public void setMekan_disko_ENG(String mekan_disko_ENG) {
		this.mekan_disko_ENG = mekan_disko_ENG;
	}

	public String getCasino_ENG() {
		return casino_ENG;
	}

	public void setCasino_ENG(String casino_ENG) {
		this.casino_ENG = casino_ENG;
	}

	public String getBar_3_ENG() {
		return bar_3_ENG;
	}

	public void setBar_3_ENG(String bar_3_ENG) {
		this.bar_3_ENG = bar_3_ENG;
	}

	/**
	 * Reads only bar_3_TR; if just bar_3_ENG was set, this returns null.
	 */
	public String getBar_3_TR() {
		return bar_3_TR;
	}

	public void setBar_3_TR(String bar_3_TR) {
		this.bar_3_TR = bar_3_TR;
	}

	public String getAla_carte_2_TR() {
		return ala_carte_2_TR;
	}

	public void setAla_carte_2_TR(String ala_carte_2_TR) {
		this.ala_carte_2_TR = ala_carte_2_TR;
	}

	public String getAla_carte_3_TR() {
		return ala_carte_3_TR;
	}

	public void setAla_carte_3_TR(String ala_carte_3_TR) {
		this.ala_carte_3_TR = ala_carte_3_TR;
	}

	public String getAla_carte_4_TR() {
		return ala_carte_4_TR;
	}

	public void setAla_carte_4_TR(String ala_carte_4_TR) {
		this.ala_carte_4_TR = ala_carte_4_TR;
	}


	/**
	 * Returns the stored value with no language selection; the caller chooses which getter to
	 * call, and the Language_ID field plays no part in it here.
	 */
	public String getMekan_disko_TR() {
		return mekan_disko_TR;
	}

	public void setMekan_disko_TR(String mekan_disko_TR) {
		this.mekan_disko_TR = mekan_disko_TR;
	}

	public String getCasino_TR() {
		return casino_TR;
	}

	/**
	 * Last setter in the class; like all the others, it replaces the previous value outright and
	 * keeps no history.
	 */
	public void setCasino_TR(String casino_TR) {
		this.casino_TR = casino_TR;
	}

	

}
