/*
 * Maps weather-service values to Turkish through three fixed tables: forecast descriptions,
 * 16-point wind directions and city names. Each public method normalises its input to the case its
 * table's keys use, then Cevir looks it up and falls back to the untouched input. The tables are
 * filled once in the static initialiser and only read afterwards, so instances carry no state and
 * can be created per call.
 */
package com.Weather.CyprusTravelGuide;

import java.util.HashMap;
import java.util.Locale;

/**
 * Turns the English values of the weather service into Turkish for the Turkish screens. A value
 * that is not in a table is returned as it came.
 */
public class TRParser {

	// Built once, read by every call.
	private static final HashMap<String, String> TAHMIN = new HashMap<String, String>();
	private static final HashMap<String, String> YON = new HashMap<String, String>();
	private static final HashMap<String, String> SEHIR = new HashMap<String, String>();

	static {
		// Keys are all lower case because HavaTahmini lowercases before the lookup; a key with an
		// upper-case letter would never match.
		TAHMIN.put("sunny", "Güneşli");
		TAHMIN.put("clear", "Açık");
		TAHMIN.put("partly cloudy", "Parçalı Bulutlu");
		TAHMIN.put("cloudy", "Bulutlu");
		TAHMIN.put("overcast", "Kapalı");
		TAHMIN.put("mist", "Puslu");
		TAHMIN.put("fog", "Sisli");
		TAHMIN.put("freezing fog", "Dondurucu Sis");
		TAHMIN.put("patchy rain nearby", "Yer Yer Yağmurlu");
		TAHMIN.put("patchy snow nearby", "Yer Yer Kar Yağışlı");
		TAHMIN.put("patchy sleet nearby", "Yer Yer Karla Karışık Yağmurlu");
		TAHMIN.put("patchy freezing drizzle nearby", "Yer Yer Dondurucu Çisenti");
		TAHMIN.put("thundery outbreaks in nearby", "Yakınlarda Gök Gürültülü Sağanak");
		TAHMIN.put("blowing snow", "Tipi");
		TAHMIN.put("blizzard", "Kar Fırtınası");
		TAHMIN.put("patchy light drizzle", "Yer Yer Hafif Çisenti");
		TAHMIN.put("light drizzle", "Hafif Çisenti");
		TAHMIN.put("freezing drizzle", "Dondurucu Çisenti");
		TAHMIN.put("heavy freezing drizzle", "Yoğun Dondurucu Çisenti");
		TAHMIN.put("patchy light rain", "Yer Yer Hafif Yağmurlu");
		TAHMIN.put("light rain", "Hafif Yağmurlu");
		TAHMIN.put("moderate rain at times", "Zaman Zaman Orta Şiddetli Yağmurlu");
		TAHMIN.put("moderate rain", "Orta Şiddetli Yağmurlu");
		TAHMIN.put("heavy rain at times", "Zaman Zaman Şiddetli Yağmurlu");
		TAHMIN.put("heavy rain", "Şiddetli Yağmurlu");
		TAHMIN.put("light freezing rain", "Hafif Dondurucu Yağmur");
		TAHMIN.put("moderate or heavy freezing rain", "Orta veya Şiddetli Dondurucu Yağmur");
		TAHMIN.put("light sleet", "Hafif Karla Karışık Yağmur");
		TAHMIN.put("moderate or heavy sleet", "Orta veya Şiddetli Karla Karışık Yağmur");
		TAHMIN.put("patchy light snow", "Yer Yer Hafif Kar Yağışlı");
		TAHMIN.put("light snow", "Hafif Kar Yağışlı");
		TAHMIN.put("patchy moderate snow", "Yer Yer Orta Şiddetli Kar Yağışlı");
		TAHMIN.put("moderate snow", "Orta Şiddetli Kar Yağışlı");
		TAHMIN.put("patchy heavy snow", "Yer Yer Yoğun Kar Yağışlı");
		TAHMIN.put("heavy snow", "Yoğun Kar Yağışlı");
		TAHMIN.put("ice pellets", "Buz Taneli Yağış");
		TAHMIN.put("light rain shower", "Hafif Sağanak Yağmur");
		TAHMIN.put("moderate or heavy rain shower", "Orta veya Şiddetli Sağanak Yağmur");
		TAHMIN.put("torrential rain shower", "Çok Şiddetli Sağanak Yağmur");
		TAHMIN.put("light sleet showers", "Hafif Karla Karışık Sağanak");
		TAHMIN.put("moderate or heavy sleet showers", "Orta veya Şiddetli Karla Karışık Sağanak");
		TAHMIN.put("light snow showers", "Hafif Kar Sağanağı");
		TAHMIN.put("moderate or heavy snow showers", "Orta veya Şiddetli Kar Sağanağı");
		TAHMIN.put("light showers of ice pellets", "Hafif Buz Taneli Sağanak");
		TAHMIN.put("moderate or heavy showers of ice pellets", "Orta veya Şiddetli Buz Taneli Sağanak");
		TAHMIN.put("patchy light rain in area with thunder", "Yer Yer Gök Gürültülü Hafif Yağmur");
		TAHMIN.put("moderate or heavy rain in area with thunder", "Gök Gürültülü Orta veya Şiddetli Yağmur");
		TAHMIN.put("patchy light snow in area with thunder", "Yer Yer Gök Gürültülü Hafif Kar");
		TAHMIN.put("moderate or heavy snow in area with thunder", "Gök Gürültülü Orta veya Şiddetli Kar");

		// Upper-case keys, since Ruzgaryonu uppercases: "sse" becomes "SSE" and gives
		// "Güney-Güneydoğu".
		YON.put("N", "Kuzey");
		YON.put("NNE", "Kuzey-Kuzeydoğu");
		YON.put("NE", "Kuzeydoğu");
		YON.put("ENE", "Doğu-Kuzeydoğu");
		YON.put("E", "Doğu");
		YON.put("ESE", "Doğu-Güneydoğu");
		YON.put("SE", "Güneydoğu");
		YON.put("SSE", "Güney-Güneydoğu");
		YON.put("S", "Güney");
		YON.put("SSW", "Güney-Güneybatı");
		YON.put("SW", "Güneybatı");
		YON.put("WSW", "Batı-Güneybatı");
		YON.put("W", "Batı");
		YON.put("WNW", "Batı-Kuzeybatı");
		YON.put("NW", "Kuzeybatı");
		YON.put("NNW", "Kuzey-Kuzeybatı");

		// Lower-case keys for Sehiradidegistir; a city without an entry comes back unchanged.
		SEHIR.put("nicosia", "Lefkoşa");
		SEHIR.put("famagusta", "Gazimağusa");
		SEHIR.put("kyrenia", "Girne");
		SEHIR.put("morphou", "Güzelyurt");
		SEHIR.put("trikomo", "İskele");
	}

	/**
	 * The weather service's description (weatherDesc) in Turkish. Case and surrounding spaces of
	 * the description do not matter.
	 */
	public String HavaTahmini(String deger)
	{
		// Locale.ENGLISH keeps the lowercasing independent of the device locale: under a Turkish
		// default, "I" lowercases to a dotless ı, and "MIST" would miss the key "mist". Example: "
		// Partly Cloudy " trims to "Partly Cloudy", lowercases to "partly cloudy" and returns
		// "Parçalı Bulutlu". A null argument throws NullPointerException at trim.
		return Cevir(TAHMIN, deger.trim().toLowerCase(Locale.ENGLISH), deger);
	}

	/**
	 * A 16-point wind direction code (winddir16Point, e.g. "SSE") in Turkish.
	 */
	public String Ruzgaryonu(String deger)
	{
		// Uppercased with Locale.ENGLISH for the same reason, since Turkish rules turn "i" into a
		// dotted İ; a code outside the 16 keys is returned as passed, not uppercased.
		return Cevir(YON, deger.trim().toUpperCase(Locale.ENGLISH), deger);
	}

	/**
	 * The Turkish name of the queried city. The service gives the query as "City, Cyprus"; the
	 * part before the comma is the city.
	 */
	public String Sehiradidegistir(String deger)
	{
		// split(",")[0] is the whole string when there is no comma, and the empty string for an
		// empty input, which finds no entry and returns the input. Example: "Kyrenia, Cyprus"
		// gives "Kyrenia", then "kyrenia", then "Girne".
		return Cevir(SEHIR, deger.split(",")[0].trim().toLowerCase(Locale.ENGLISH), deger);
	}

	/**
	 * On a miss this returns the original deger, not the normalised key, so an untranslated value
	 * keeps its spaces and case.
	 */
	private String Cevir(HashMap<String, String> tablo, String anahtar, String deger)
	{
		String sonuc = tablo.get(anahtar);
		return sonuc != null ? sonuc : deger;
	}
}
