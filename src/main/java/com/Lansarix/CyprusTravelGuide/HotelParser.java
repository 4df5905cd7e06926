/*
 * Downloads an XML document from a URL and turns each <Hotels> element into a Hotels object,
 * copying the text of each known child tag through getTagValue into the matching setter. getData
 * builds a fresh list on each call, fills it in document order and returns it. Any exception ends
 * the walk early, so callers get the hotels read so far, possibly none, rather than an error. The
 * working list and the current item live in fields, so one instance serves one call at a time, and
 * MyTask creates a new parser for each load. Every value, including coordinates and ratings, is
 * kept as a string.
 */
package com.Lansarix.CyprusTravelGuide;

import java.io.InputStream;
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

public class HotelParser {

	// Content of the Tag
	private static final String KEY_NAME = "name";
	/**
	 * Each constant is a tag name inside a <Hotels> element. A tag missing from an element reads
	 * as "" (see getTagValue).
	 */
	private static final String KEY_DENIZEMESAFE = "denize_mesafe";
	private static final String KEY_HAVAALANIMESAFE = "havaalani_mesafe";
	private static final String KEY_BARLARSOKAGIMESAFE = "barlarsokagi_mesafe";
	private static final String KEY_SEHIRMERKEZIMESAFE = "sehirmerkezi_mesafe";
	private static final String KEY_IMAGEURL = "image_url";
	
	private static final String KEY_ONBURO = "on_buro";
	private static final String KEY_CAMASIRHANE = "camasirhane";
	private static final String KEY_UYANDIRMASERVISI = "uyandirma_servisi";
	private static final String KEY_MARKET = "market";
	private static final String KEY_EMANETKASA = "emanet_kasa";
	private static final String KEY_DOKTOR = "doktor";
	private static final String KEY_BERBER = "berber";
	private static final String KEY_ODASERVISI = "oda_servisi";
	private static final String KEY_ANIMASYON = "animasyon";
	private static final String KEY_TENIS = "tenis";
	private static final String KEY_BILARDO = "bilardo";
	private static final String KEY_CANLIMUZIK = "canlimuzik";
	private static final String KEY_MASATENISI = "masatenisi";
	private static final String KEY_FITNESS= "fitness";
	private static final String KEY_ATARISALONU = "atari_salonu";
	private static final String KEY_DISCO = "disco";
	private static final String KEY_BOWLING = "bowling";
	private static final String KEY_DART = "dart";
	private static final String KEY_GOLF = "golf";
	private static final String KEY_FUTBOL = "futbol";
	private static final String KEY_BASKETBOL = "basketbol";
	private static final String KEY_BINICILIK = "binicilik";
	private static final String KEY_VOLEYBOL = "voleybol";
	private static final String KEY_BISIKLET = "bisiklet";
	private static final String KEY_BEACHVOLEYBOL = "beachvoleybol";
	private static final String KEY_BEACHFUTBOL = "beachfutbol";
	private static final String KEY_LUNAPARK= "lunapark";
	private static final String KEY_SINEMA = "sinema";
	private static final String KEY_AQUAPARK = "aquapark";
	private static final String KEY_KUMPLAJ = "kumplaj";
	private static final String KEY_CAKILPLAJ = "cakilplaj";
	private static final String KEY_PLATFORM = "platform";
	private static final String KEY_SUTTLESERVIS = "suttleservis";
	private static final String KEY_SEZLONG = "sezlong";
	private static final String KEY_DALISOKULU= "dalisokulu";
	private static final String KEY_DENIZBISIKLETI = "denizbisikleti";
	private static final String KEY_KANO = "kano";
	private static final String KEY_RUZGARSORFU = "ruzgarsorfu";
	private static final String KEY_SUKAYAGI = "sukayagi";
	private static final String KEY_BANANA= "banana";
	private static final String KEY_MINDER = "minder";
	private static final String KEY_YELKENLI = "yelkenli";
	private static final String KEY_GUZELLİKSALONU = "guzellik_salonu";
	private static final String KEY_SAUNA = "sauna";
	private static final String KEY_MASAJ = "masaj";
	private static final String KEY_BUHARBANYOSU= "buhar_banyosu";
	private static final String KEY_TURKHAMAMI = "turk_hamami";
	private static final String KEY_JAKUZI = "jakuzi";
	private static final String KEY_SOLARIUM = "solarium";
	private static final String KEY_KIDSCLUB = "kids_club";
	private static final String KEY_OYUNPARKI= "oyun_parki";
	private static final String KEY_COCUKBAHCESI = "cocuk_bahcesi";
	private static final String KEY_BEBEKBAKİCİSİ = "bebek_bakicisi";
	private static final String KEY_MEYVESARAPİKRAM = "meyve_sarap_ikram";
	private static final String KEY_BORNOZTERLİK = "bornoz_terlik";
	private static final String KEY_ÇİÇEK= "cicek";
	private static final String KEY_KAHVALTIİKRAM = "kahvalti_ikram";
	private static final String KEY_SPAWALLNESSİNDİRİM = "spa_wallness_indirim";
	private static final String KEY_UPGRADE = "upgrade";
	private static final String KEY_ODAYAGAZETESERVİS = "odaya_gazete_servis";
	private static final String KEY_UCRETSİZAKSAMYEMEGİ = "ucretsiz_aksam_yemegi";	
	/**
	 * Both the _TR and _ENG variants are read into every hotel whatever language_ID the URL
	 * carries. ENGHotelsMain passes only the _ENG ones on.
	 */
	private static final String KEY_ALACARTE_TR= "ala_carte_TR";	
	private static final String KEY_ALACARTE_2_TR= "ala_carte_2_TR";	
	private static final String KEY_ALACARTE_3_TR= "ala_carte_3_TR";	
	private static final String KEY_ALACARTE_4_TR= "ala_carte_4_TR";	
	private static final String KEY_ALACARTE_5_TR= "ala_carte_5_TR";	
	private static final String KEY_BAR_TR = "bar_TR";
	private static final String KEY_BAR_2_TR = "bar_2_TR";
	private static final String KEY_BAR_3_TR = "bar_3_TR";
	private static final String KEY_CASINO_TR = "casino_TR";
	private static final String KEY_MEKAN_DISKO_TR = "mekan_disko_TR";
	private static final String KEY_ALACARTE_ENG = "ala_carte_ENG";	
	private static final String KEY_ALACARTE_2_ENG= "ala_carte_2_ENG";	
	private static final String KEY_ALACARTE_3_ENG= "ala_carte_3_ENG";	
	private static final String KEY_ALACARTE_4_ENG= "ala_carte_4_ENG";	
	private static final String KEY_ALACARTE_5_ENG= "ala_carte_5_ENG";	
	private static final String KEY_BAR_ENG = "bar_ENG";
	private static final String KEY_BAR_2_ENG = "bar_2_ENG";
	private static final String KEY_BAR_3_ENG = "bar_3_ENG";
	private static final String KEY_CASINO_ENG = "casino_ENG";
	private static final String KEY_MEKAN_DISKO_ENG = "mekan_disko_ENG";
	private static final String KEY_NAVIGATIONURL = "navigation_url";
	/**
	 * Place coordinates are kept as text. Nothing here checks that they are numeric, so a
	 * malformed value is stored as it is and the hotel is still listed.
	 */
	private static final String KEY_Latitude="ltt";
	private static final String KEY_longtitude="lgt";
	//USER STAR AVERAGE AND NUMBER OF ENTRY
	private static final String KEY_USERSTARAVERAGE = "Average";
	/**
	 * The rating average and review count are likewise stored as text, read from the <Average> and
	 * <NumberOfEntry> tags.
	 */
	private static final String KEY_USERREVIEWSNUMBER = "NumberOfEntry";
	/**
	 * Reassigned for each <Hotels> element. After getData returns, it still refers to the last
	 * hotel added.
	 */
	Hotels objItem;
	/**
	 * Replaced at the start of each getData call, so a list returned earlier is not cleared by a
	 * later call on the same parser.
	 */
	List<Hotels> listArray;

	/**
	 * No setup is needed, and all the work happens in getData.
	 */
	public HotelParser() {

	}

	//To access webservice 
	public List<Hotels> getData(String URL) {

		try {
			// Allocated first inside the try, so even an exception on the first network call
			// returns an empty list rather than null. MyTask treats an empty list as no data.
			listArray = new ArrayList<Hotels>();
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try {
				// Turning off external general and parameter entities stops the parser from
				// loading entity content that the document points to outside itself. A platform
				// parser that rejects these feature names throws ParserConfigurationException,
				// which is caught so parsing still goes ahead.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// the platform parser does not support these features
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			// Opens the stream and parses synchronously, so getData must not run on the UI thread.
			// MyTask calls it from doInBackground. The stream is closed whether the parse succeeds
			// or not.
			InputStream in = new URL(URL).openStream();
			Document doc;
			try {
				doc = db.parse(in);
			} finally {
				in.close();
			}
			// Merges adjacent text nodes, so the first child that getTagValue reads holds an
			// element's whole text instead of only its first piece.
			doc.getDocumentElement().normalize();

			// Matches <Hotels> elements at any depth in document order, and that order becomes the
			// order of the returned list and of the rows on screen.
			NodeList nList = doc.getElementsByTagName("Hotels");
			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);
				// Items in a getElementsByTagName list are elements, so this check only guards the
				// cast.
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;

					// Each tag is looked up separately within this element, so the order of
					// children in the XML does not matter and a missing child yields "".
					objItem = new Hotels();
					objItem.setDenize_mesafe(getTagValue(KEY_DENIZEMESAFE, eElement));
					objItem.setName(getTagValue(KEY_NAME, eElement));
					objItem.setHavaalani_mesafe(getTagValue(KEY_HAVAALANIMESAFE, eElement));
					objItem.setBarlarsokagi_mesafe(getTagValue(KEY_BARLARSOKAGIMESAFE, eElement));
					objItem.setSehirmerkezi_mesafe(getTagValue(KEY_SEHIRMERKEZIMESAFE, eElement));
					objItem.setImage_url(getTagValue(KEY_IMAGEURL, eElement));
					objItem.setOn_buro(getTagValue(KEY_ONBURO, eElement));			
					objItem.setCamasirhane(getTagValue(KEY_CAMASIRHANE, eElement));
					objItem.setUyandirma_servisi(getTagValue(KEY_UYANDIRMASERVISI, eElement));
					objItem.setMarket(getTagValue(KEY_MARKET, eElement));
					objItem.setEmanet_kasa(getTagValue(KEY_EMANETKASA, eElement));
					objItem.setDoktor(getTagValue(KEY_DOKTOR, eElement));
					objItem.setBerber(getTagValue(KEY_BERBER, eElement));
					objItem.setOda_servisi(getTagValue(KEY_ODASERVISI, eElement));
					objItem.setAnimasyon(getTagValue(KEY_ANIMASYON, eElement));
					objItem.setTenis(getTagValue(KEY_TENIS, eElement));
					objItem.setBilardo(getTagValue(KEY_BILARDO, eElement));
					objItem.setCanlimuzik(getTagValue(KEY_CANLIMUZIK, eElement));
					objItem.setMasatenisi(getTagValue(KEY_MASATENISI, eElement));
					objItem.setFitness(getTagValue(KEY_FITNESS, eElement));
					objItem.setAtari_salonu(getTagValue(KEY_ATARISALONU, eElement));
					objItem.setDisco(getTagValue(KEY_DISCO, eElement));
					objItem.setBowling(getTagValue(KEY_BOWLING, eElement));
					objItem.setDart(getTagValue(KEY_DART, eElement));
					objItem.setGolf(getTagValue(KEY_GOLF, eElement));
					objItem.setFutbol(getTagValue(KEY_FUTBOL, eElement));
					objItem.setBasketbol(getTagValue(KEY_BASKETBOL, eElement));
					objItem.setBinicilik(getTagValue(KEY_BINICILIK, eElement));
					objItem.setVoleybol(getTagValue(KEY_VOLEYBOL, eElement));
					objItem.setBisiklet(getTagValue(KEY_BISIKLET, eElement));
					objItem.setBeachvoleybol(getTagValue(KEY_BEACHVOLEYBOL, eElement));
					objItem.setBeachfutbol(getTagValue(KEY_BEACHFUTBOL, eElement));
					objItem.setLunapark(getTagValue(KEY_LUNAPARK, eElement));
					objItem.setSinema(getTagValue(KEY_SINEMA, eElement));
					objItem.setAquapark(getTagValue(KEY_AQUAPARK, eElement));
					objItem.setKumplaj(getTagValue(KEY_KUMPLAJ, eElement));
					objItem.setCakilplaj(getTagValue(KEY_CAKILPLAJ, eElement));
					objItem.setPlatform(getTagValue(KEY_PLATFORM, eElement));
					objItem.setSuttleservis(getTagValue(KEY_SUTTLESERVIS, eElement));
					objItem.setSezlong(getTagValue(KEY_SEZLONG, eElement));
					objItem.setDalisokulu(getTagValue(KEY_DALISOKULU, eElement));
					objItem.setDenizbisikleti(getTagValue(KEY_DENIZBISIKLETI, eElement));
					objItem.setKano(getTagValue(KEY_KANO, eElement));
					objItem.setRuzgarsorfu(getTagValue(KEY_RUZGARSORFU, eElement));
					objItem.setSukayagi(getTagValue(KEY_SUKAYAGI, eElement));
					objItem.setBanana(getTagValue(KEY_BANANA, eElement));
					objItem.setMinder(getTagValue(KEY_MINDER, eElement));
					objItem.setYelkenli(getTagValue(KEY_YELKENLI, eElement));
					objItem.setGuzellik_salonu(getTagValue(KEY_GUZELLİKSALONU, eElement));
					objItem.setSauna(getTagValue(KEY_SAUNA, eElement));
					objItem.setMasaj(getTagValue(KEY_MASAJ, eElement));
					objItem.setBuhar_banyosu(getTagValue(KEY_BUHARBANYOSU, eElement));
					objItem.setTurk_hamami(getTagValue(KEY_TURKHAMAMI, eElement));
					objItem.setJakuzi(getTagValue(KEY_JAKUZI, eElement));
					objItem.setSolarium(getTagValue(KEY_SOLARIUM, eElement));
					objItem.setKids_club(getTagValue(KEY_KIDSCLUB, eElement));
					objItem.setOyun_parki(getTagValue(KEY_OYUNPARKI, eElement));
					objItem.setCocuk_bahcesi(getTagValue(KEY_COCUKBAHCESI, eElement));
					objItem.setBebek_bakicisi(getTagValue(KEY_BEBEKBAKİCİSİ, eElement));
					objItem.setMeyve_sarap_ikram(getTagValue(KEY_MEYVESARAPİKRAM, eElement));
					objItem.setBornoz_terlik(getTagValue(KEY_BORNOZTERLİK, eElement));
					objItem.setCicek(getTagValue(KEY_ÇİÇEK, eElement));
					objItem.setKahvalti_ikram(getTagValue(KEY_KAHVALTIİKRAM, eElement));
					objItem.setSpa_wallness_indirim(getTagValue(KEY_SPAWALLNESSİNDİRİM, eElement));
					objItem.setUpgrade(getTagValue(KEY_UPGRADE, eElement));
					objItem.setOdaya_gazete_servis(getTagValue(KEY_ODAYAGAZETESERVİS, eElement));
					objItem.setUcretsiz_aksam_yemegi(getTagValue(KEY_UCRETSİZAKSAMYEMEGİ, eElement));
					//YEMEK İÇECEK
					objItem.setAla_carte_TR(getTagValue(KEY_ALACARTE_TR, eElement));
					objItem.setAla_carte_2_TR(getTagValue(KEY_ALACARTE_2_TR, eElement));
					objItem.setAla_carte_3_TR(getTagValue(KEY_ALACARTE_3_TR, eElement));
					objItem.setAla_carte_4_TR(getTagValue(KEY_ALACARTE_4_TR, eElement));
					objItem.setAla_carte_5_TR(getTagValue(KEY_ALACARTE_5_TR, eElement));
					objItem.setBar_TR(getTagValue(KEY_BAR_TR, eElement));
					objItem.setBar_2_TR(getTagValue(KEY_BAR_2_TR, eElement));
					objItem.setBar_3_TR(getTagValue(KEY_BAR_3_TR, eElement));
					objItem.setCasino_TR(getTagValue(KEY_CASINO_TR, eElement));
					objItem.setMekan_disko_TR(getTagValue(KEY_MEKAN_DISKO_TR, eElement));
					objItem.setAla_carte_ENG(getTagValue(KEY_ALACARTE_ENG, eElement));
					objItem.setAla_carte_2_ENG(getTagValue(KEY_ALACARTE_2_ENG, eElement));
					objItem.setAla_carte_3_ENG(getTagValue(KEY_ALACARTE_3_ENG, eElement));
					objItem.setAla_carte_4_ENG(getTagValue(KEY_ALACARTE_4_ENG, eElement));
					objItem.setAla_carte_5_ENG(getTagValue(KEY_ALACARTE_5_ENG, eElement));
					objItem.setBar_ENG(getTagValue(KEY_BAR_ENG, eElement));
					objItem.setBar_2_ENG(getTagValue(KEY_BAR_2_ENG, eElement));
					objItem.setBar_3_ENG(getTagValue(KEY_BAR_3_ENG, eElement));
					objItem.setCasino_ENG(getTagValue(KEY_CASINO_ENG, eElement));
					objItem.setMekan_disko_ENG(getTagValue(KEY_MEKAN_DISKO_ENG, eElement));
					objItem.setNavigation_url(getTagValue(KEY_NAVIGATIONURL, eElement));
					objItem.setPlacelatitude(getTagValue(KEY_Latitude, eElement));
					objItem.setPlacelongtitude(getTagValue(KEY_longtitude, eElement));
                    //USER STAR AVERAGE AND NUMBER OF ENTRY
					objItem.setUserStarAverage(getTagValue(KEY_USERSTARAVERAGE, eElement));
					objItem.setUserReviewsNumber(getTagValue(KEY_USERREVIEWSNUMBER, eElement));
					
					// Added only after every field is set, so an exception inside this element
					// leaves it out while the hotels before it stay.
					listArray.add(objItem);
				}
			}

		} catch (Exception e) {
			// Any failure from the network or the parser stops the loop here. Hotels already
			// added stay in the list.
			e.printStackTrace();
		}

		// Returns the list started in the try block. With an empty document or no <Hotels>
		// elements, it is empty.
		return listArray;
	}

	// This is used for retriving the string value from xml with the key
	private static String getTagValue(String sTag, Element eElement) {
		// Takes the first descendant named sTag at any depth, so any later duplicate of the tag is
		// ignored. An absent tag or an empty element, such as a hotel with no second bar, reads as
		// "", so the hotel and the ones after it are still listed.
		Node tag = eElement.getElementsByTagName(sTag).item(0);
		if (tag == null || !tag.hasChildNodes())
			return "";
		// Only the first child counts. For <name>Coral Bay</name> that is the text node "Coral
		// Bay". If the first child were an element, getNodeValue would return null.
		NodeList nlList = tag.getChildNodes();
		Node nValue = nlList.item(0);
		return nValue.getNodeValue();
	}

}
