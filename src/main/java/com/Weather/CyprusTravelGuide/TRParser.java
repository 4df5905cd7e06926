package com.Weather.CyprusTravelGuide;

import java.util.HashMap;
import java.util.Locale;

/**
 * Turns the English values of the weather service into Turkish for the Turkish screens. A value
 * that is not in a table is returned as it came.
 */
public class TRParser {

	/**
	 * The weather service's description (weatherDesc) in Turkish. Case and surrounding spaces of
	 * the description do not matter.
	 */
	public String HavaTahmini(String deger)
	{
		HashMap<String, String> tahmin = new HashMap<String, String>();

		tahmin.put("sunny", "Güneşli");
		tahmin.put("clear", "Açık");
		tahmin.put("partly cloudy", "Parçalı Bulutlu");
		tahmin.put("cloudy", "Bulutlu");
		tahmin.put("overcast", "Kapalı");
		tahmin.put("mist", "Puslu");
		tahmin.put("fog", "Sisli");
		tahmin.put("freezing fog", "Dondurucu Sis");
		tahmin.put("patchy rain nearby", "Yer Yer Yağmurlu");
		tahmin.put("patchy snow nearby", "Yer Yer Kar Yağışlı");
		tahmin.put("patchy sleet nearby", "Yer Yer Karla Karışık Yağmurlu");
		tahmin.put("patchy freezing drizzle nearby", "Yer Yer Dondurucu Çisenti");
		tahmin.put("thundery outbreaks in nearby", "Yakınlarda Gök Gürültülü Sağanak");
		tahmin.put("blowing snow", "Tipi");
		tahmin.put("blizzard", "Kar Fırtınası");
		tahmin.put("patchy light drizzle", "Yer Yer Hafif Çisenti");
		tahmin.put("light drizzle", "Hafif Çisenti");
		tahmin.put("freezing drizzle", "Dondurucu Çisenti");
		tahmin.put("heavy freezing drizzle", "Yoğun Dondurucu Çisenti");
		tahmin.put("patchy light rain", "Yer Yer Hafif Yağmurlu");
		tahmin.put("light rain", "Hafif Yağmurlu");
		tahmin.put("moderate rain at times", "Zaman Zaman Orta Şiddetli Yağmurlu");
		tahmin.put("moderate rain", "Orta Şiddetli Yağmurlu");
		tahmin.put("heavy rain at times", "Zaman Zaman Şiddetli Yağmurlu");
		tahmin.put("heavy rain", "Şiddetli Yağmurlu");
		tahmin.put("light freezing rain", "Hafif Dondurucu Yağmur");
		tahmin.put("moderate or heavy freezing rain", "Orta veya Şiddetli Dondurucu Yağmur");
		tahmin.put("light sleet", "Hafif Karla Karışık Yağmur");
		tahmin.put("moderate or heavy sleet", "Orta veya Şiddetli Karla Karışık Yağmur");
		tahmin.put("patchy light snow", "Yer Yer Hafif Kar Yağışlı");
		tahmin.put("light snow", "Hafif Kar Yağışlı");
		tahmin.put("patchy moderate snow", "Yer Yer Orta Şiddetli Kar Yağışlı");
		tahmin.put("moderate snow", "Orta Şiddetli Kar Yağışlı");
		tahmin.put("patchy heavy snow", "Yer Yer Yoğun Kar Yağışlı");
		tahmin.put("heavy snow", "Yoğun Kar Yağışlı");
		tahmin.put("ice pellets", "Buz Taneli Yağış");
		tahmin.put("light rain shower", "Hafif Sağanak Yağmur");
		tahmin.put("moderate or heavy rain shower", "Orta veya Şiddetli Sağanak Yağmur");
		tahmin.put("torrential rain shower", "Çok Şiddetli Sağanak Yağmur");
		tahmin.put("light sleet showers", "Hafif Karla Karışık Sağanak");
		tahmin.put("moderate or heavy sleet showers", "Orta veya Şiddetli Karla Karışık Sağanak");
		tahmin.put("light snow showers", "Hafif Kar Sağanağı");
		tahmin.put("moderate or heavy snow showers", "Orta veya Şiddetli Kar Sağanağı");
		tahmin.put("light showers of ice pellets", "Hafif Buz Taneli Sağanak");
		tahmin.put("moderate or heavy showers of ice pellets", "Orta veya Şiddetli Buz Taneli Sağanak");
		tahmin.put("patchy light rain in area with thunder", "Yer Yer Gök Gürültülü Hafif Yağmur");
		tahmin.put("moderate or heavy rain in area with thunder", "Gök Gürültülü Orta veya Şiddetli Yağmur");
		tahmin.put("patchy light snow in area with thunder", "Yer Yer Gök Gürültülü Hafif Kar");
		tahmin.put("moderate or heavy snow in area with thunder", "Gök Gürültülü Orta veya Şiddetli Kar");

		return Cevir(tahmin, deger.trim().toLowerCase(Locale.ENGLISH), deger);
	}

	/**
	 * A 16-point wind direction code (winddir16Point, e.g. "SSE") in Turkish.
	 */
	public String Ruzgaryonu(String deger)
	{
		HashMap<String, String> yon = new HashMap<String, String>();

		yon.put("N", "Kuzey");
		yon.put("NNE", "Kuzey-Kuzeydoğu");
		yon.put("NE", "Kuzeydoğu");
		yon.put("ENE", "Doğu-Kuzeydoğu");
		yon.put("E", "Doğu");
		yon.put("ESE", "Doğu-Güneydoğu");
		yon.put("SE", "Güneydoğu");
		yon.put("SSE", "Güney-Güneydoğu");
		yon.put("S", "Güney");
		yon.put("SSW", "Güney-Güneybatı");
		yon.put("SW", "Güneybatı");
		yon.put("WSW", "Batı-Güneybatı");
		yon.put("W", "Batı");
		yon.put("WNW", "Batı-Kuzeybatı");
		yon.put("NW", "Kuzeybatı");
		yon.put("NNW", "Kuzey-Kuzeybatı");

		return Cevir(yon, deger.trim().toUpperCase(Locale.ENGLISH), deger);
	}

	/**
	 * The Turkish name of the queried city. The service gives the query as "City, Cyprus"; the
	 * part before the comma is the city.
	 */
	public String Sehiradidegistir(String deger)
	{
		HashMap<String, String> sehir = new HashMap<String, String>();

		sehir.put("nicosia", "Lefkoşa");
		sehir.put("famagusta", "Gazimağusa");
		sehir.put("kyrenia", "Girne");
		sehir.put("morphou", "Güzelyurt");
		sehir.put("trikomo", "İskele");

		return Cevir(sehir, deger.split(",")[0].trim().toLowerCase(Locale.ENGLISH), deger);
	}

	private String Cevir(HashMap<String, String> tablo, String anahtar, String deger)
	{
		String sonuc = tablo.get(anahtar);
		return sonuc != null ? sonuc : deger;
	}
}
