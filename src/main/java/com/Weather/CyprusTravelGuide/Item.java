/*
 * Holds one weather record as plain text fields, with a getter and setter for each, so a parsed
 * response can be filled in field by field and read later for display. No value is parsed,
 * converted or checked: each setter stores the string it is given. Every field stays null until it
 * is set, since there is no constructor. Fields come in three independent groups: unprefixed ones,
 * ones suffixed _cc and ones prefixed CC. Writing a field in one group never changes its namesake
 * in another. NewsRowAdapter reads the date, the maximum temperatures, the description and the
 * icon URL to fill a list row.
 */
package com.Weather.CyprusTravelGuide;

public class Item {
	/**
	 * Kept as the text it arrives in. The adapter renders it through Html.fromHtml and skips it
	 * when it is null or blank, so no date format is enforced here.
	 */
	private String date;
	/**
	 * Each scale is its own string with no conversion between them, so a caller must set both. For
	 * example, setting tempMaxC to "31" leaves tempMaxF null.
	 */
	private String tempMaxC, tempMaxF, tempMinC, tempMinF;
	private String windspeedMiles, windspeedKmph, winddirection,
			winddir16Point, winddirDegree;
	/**
	 * The adapter renders weatherDesc as HTML, so markup or entities in it are interpreted rather
	 * than shown literally.
	 */
	private String weatherDesc, weatherIconUrl;
	private String precipMM, humidity, visibility, pressure, cloudcover;
	/**
	 * NewsRowAdapter does not read temp_C or temp_F; it builds its temperature text from tempMaxC
	 * and tempMaxF only.
	 */
	private String temp_C, temp_F;
	/**
	 * These _cc fields are separate storage from weatherDesc, weatherIconUrl and the wind fields
	 * above, so setting one does not fill the other.
	 */
	private String weatherDesc_cc, weatherIconUrl_cc;
	private String windspeedKmph_cc, windspeedMiles_cc, winddirDegree_cc,
			winddir16Point_cc;
	/**
	 * The CC-prefixed fields form another independent set. For example, setCCtemp_C("20") leaves
	 * getTemp_C() returning whatever was set through setTemp_C, or null.
	 */
	private String CCobservation_time, CCtemp_C, CCtemp_F, CCweatherCode,
			CCweatherIconUrl, CCweatherDesc, CCwindspeedKmph, CCwindspeedMiles,
			CCwinddir16Point, CCwinddirDegree, CCprecipMM, CChumidity,
			CCvisibility, CCpressure, CCcloudcover, CCQuery;

	/**
	 * Distinct from CCobservation_time; neither setter copies into the other.
	 */
	private String observation_time;

	public String getTempMaxF() {
		return tempMaxF;
	}

	public void setTempMaxF(String tempMaxF) {
		this.tempMaxF = tempMaxF;
	}

	public String getWeatherDesc() {
		return weatherDesc;
	}

	public void setWeatherDesc(String weatherDesc) {
		this.weatherDesc = weatherDesc;
	}

	/**
	 * The adapter shows the temperature line only when this value is non-blank, so a row with only
	 * tempMaxF set shows no temperature.
	 */
	public String getTempMaxC() {
		return tempMaxC;
	}

	public void setTempMaxC(String tempMaxC) {
		this.tempMaxC = tempMaxC;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * A null or blank value makes the adapter show a fixed drawable instead of starting an image
	 * download.
	 */
	public String getWeatherIconUrl() {
		return weatherIconUrl;
	}

	public void setWeatherIconUrl(String weatherIconUrl) {
		this.weatherIconUrl = weatherIconUrl;
	}

	public String getTempMinF() {
		return tempMinF;
	}

	public void setTempMinF(String tempMinF) {
		this.tempMinF = tempMinF;
	}

	public String getTempMinC() {
		return tempMinC;
	}

	public void setTempMinC(String tempMinC) {
		this.tempMinC = tempMinC;
	}

	public String getWindspeedMiles() {
		return windspeedMiles;
	}

	public void setWindspeedMiles(String windspeedMiles) {
		this.windspeedMiles = windspeedMiles;
	}

	public String getWindspeedKmph() {
		return windspeedKmph;
	}

	public void setWindspeedKmph(String windspeedKmph) {
		this.windspeedKmph = windspeedKmph;
	}

	public String getWinddirection() {
		return winddirection;
	}

	public void setWinddirection(String winddirection) {
		this.winddirection = winddirection;
	}

	public String getWinddir16Point() {
		return winddir16Point;
	}

	public void setWinddir16Point(String winddir16Point) {
		this.winddir16Point = winddir16Point;
	}

	public String getWinddirDegree() {
		return winddirDegree;
	}

	public void setWinddirDegree(String winddirDegree) {
		this.winddirDegree = winddirDegree;
	}

	public String getObservation_time() {
		return observation_time;
	}

	public void setObservation_time(String observation_time) {
		this.observation_time = observation_time;
	}

	public void setTemp_C(String temp_C) {
		this.temp_C = temp_C;
	}

	public String getTemp_C() {
		return temp_C;
	}

	public void setTemp_F(String temp_F) {
		this.temp_F = temp_F;
	}

	public String getTemp_F() {
		return temp_F;
	}

	public void setWeatherIconUrl_cc(String weatherIconUrl_cc) {
		this.weatherIconUrl_cc = weatherIconUrl_cc;
	}

	public String getWeatherIconUrl_cc() {
		return weatherIconUrl_cc;
	}

	public void setWeatherDesc_cc(String weatherDesc_cc) {
		this.weatherDesc_cc = weatherDesc_cc;
	}

	public String getWeatherDesc_cc() {
		return weatherDesc_cc;
	}

	public void setWindspeedMiles_cc(String windspeedMiles_cc) {
		this.windspeedMiles_cc = windspeedMiles_cc;
	}

	public String getWindspeedMiles_cc() {
		return windspeedMiles_cc;
	}

	public void setWindspeedKmph_cc(String windspeedKmph_cc) {
		this.windspeedKmph_cc = windspeedKmph_cc;
	}

	public String getWindspeedKmph_cc() {
		return windspeedKmph_cc;
	}

	public void setWinddirDegree_cc(String winddirDegree_cc) {
		this.winddirDegree_cc = winddirDegree_cc;
	}

	public String getWinddirDegree_cc() {
		return winddirDegree_cc;
	}

	public void setWinddir16Point_cc(String winddir16Point_cc) {
		this.winddir16Point_cc = winddir16Point_cc;
	}

	public String getWinddir16Point_cc() {
		return winddir16Point_cc;
	}

	public void setPrecipMM(String precipMM) {
		this.precipMM = precipMM;
	}

	public String getPrecipMM() {
		return precipMM;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public String getHumidity() {
		return humidity;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setPressure(String pressure) {
		this.pressure = pressure;
	}

	public String getPressure() {
		return pressure;
	}

	public void setCloudcover(String cloudcover) {
		this.cloudcover = cloudcover;
	}

	public String getCloudcover() {
		return cloudcover;
	}

	/**
	 * The parameter name differs from the field only in the case of its first letter, which is why
	 * the plain assignment reaches the field; the other CC setters rely on the same naming.
	 */
	public void setCCobservation_time(String cCobservation_time) {
		CCobservation_time = cCobservation_time;
	}

	public String getCCobservation_time() {
		return CCobservation_time;
	}

	public void setCCtemp_C(String cCtemp_C) {
		CCtemp_C = cCtemp_C;
	}

	public String getCCtemp_C() {
		return CCtemp_C;
	}

	public void setCCtemp_F(String cCtemp_F) {
		CCtemp_F = cCtemp_F;
	}

	public String getCCtemp_F() {
		return CCtemp_F;
	}

	public void setCCweatherCode(String cCweatherCode) {
		CCweatherCode = cCweatherCode;
	}

	public String getCCweatherCode() {
		return CCweatherCode;
	}

	public void setCCweatherIconUrl(String cCweatherIconUrl) {
		CCweatherIconUrl = cCweatherIconUrl;
	}

	public String getCCweatherIconUrl() {
		return CCweatherIconUrl;
	}

	public void setCCweatherDesc(String cCweatherDesc) {
		CCweatherDesc = cCweatherDesc;
	}

	public String getCCweatherDesc() {
		return CCweatherDesc;
	}

	public void setCCwindspeedMiles(String cCwindspeedMiles) {
		CCwindspeedMiles = cCwindspeedMiles;
	}

	public String getCCwindspeedMiles() {
		return CCwindspeedMiles;
	}

	public void setCCwindspeedKmph(String cCwindspeedKmph) {
		CCwindspeedKmph = cCwindspeedKmph;
	}

	public String getCCwindspeedKmph() {
		return CCwindspeedKmph;
	}

	public void setCCwinddirDegree(String cCwinddirDegree) {
		CCwinddirDegree = cCwinddirDegree;
	}

	public String getCCwinddirDegree() {
		return CCwinddirDegree;
	}

	public void setCCwinddir16Point(String cCwinddir16Point) {
		CCwinddir16Point = cCwinddir16Point;
	}

	public String getCCwinddir16Point() {
		return CCwinddir16Point;
	}

	public void setCCprecipMM(String cCprecipMM) {
		CCprecipMM = cCprecipMM;
	}

	public String getCCprecipMM() {
		return CCprecipMM;
	}

	public void setCChumidity(String cChumidity) {
		CChumidity = cChumidity;
	}

	public String getCChumidity() {
		return CChumidity;
	}

	public void setCCvisibility(String cCvisibility) {
		CCvisibility = cCvisibility;
	}

	public String getCCvisibility() {
		return CCvisibility;
	}

	public void setCCpressure(String cCpressure) {
		CCpressure = cCpressure;
	}

	public String getCCpressure() {
		return CCpressure;
	}

	public void setCCcloudcover(String cCcloudcover) {
		CCcloudcover = cCcloudcover;
	}

	public String getCCcloudcover() {
		return CCcloudcover;
	}

	public void setCCQuery(String cCQuery) {
		CCQuery = cCQuery;
	}

	public String getCCQuery() {
		return CCQuery;
	}

}
