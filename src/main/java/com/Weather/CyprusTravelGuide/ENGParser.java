/*
 * Downloads an XML weather feed from a URL and turns each weather element into an Item with icon,
 * description, temperatures, wind values and a reformatted date. getData parses with a DOM builder
 * that rejects DOCTYPE declarations and reads each field through getTagValue. Aylar then turns the
 * date's numeric month into its English name. Any exception stops parsing, and getData returns the
 * items built up to that point.
 */
package com.Weather.CyprusTravelGuide;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ENGParser {
	/**
	 * Rebuilt at the start of each getData call and returned to the caller.
	 */
	List<Item> listArray;
	Item objItem;
	
public List <Item> getData(String url) {
		
		try {
			listArray = new ArrayList <Item> ();
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// reject DOCTYPE declarations so no external entities get resolved
			try {
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// feature not supported by this parser
			}
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			
			// The stream is closed whether the parse succeeds or not.
			InputStream in = new URL(url).openStream();
			Document doc;
			try {
				doc = db.parse(in);
			} finally {
				in.close();
			}
			// Normalising merges adjacent text nodes, so the first child that getTagValue reads
			// holds the whole text.
			doc.getDocumentElement().normalize();
			 
			NodeList nList = doc.getElementsByTagName("weather");
			
			// Non-element nodes are skipped; each weather element adds exactly one Item.
			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);
				     
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
				   Element eElement = (Element) nNode;

				   objItem=new Item();  
				   
				   objItem.setWeatherIconUrl(getTagValue("weatherIconUrl", eElement));	
				   objItem.setWeatherDesc(getTagValue("weatherDesc", eElement));
				   objItem.setTempMaxF(getTagValue("tempMaxF", eElement));
				   objItem.setTempMinF(getTagValue("tempMinF", eElement));
				   objItem.setTempMaxC(getTagValue("tempMaxC", eElement));
				   objItem.setTempMinC(getTagValue("tempMinC", eElement));
				   
				   String tarih=getTagValue("date", eElement);
					
				   // Units are appended to the raw numbers, so a value of 12 becomes "12 MPH" and
				   // "12 KmPH".
				   objItem.setWindspeedMiles(getTagValue("windspeedMiles", eElement)+" MPH");
				   objItem.setWindspeedKmph(getTagValue("windspeedKmph", eElement)+" KmPH");
				   
				   objItem.setWinddirection(getTagValue("winddirection", eElement));
				   objItem.setWinddir16Point(getTagValue("winddir16Point", eElement));
				   objItem.setWinddirDegree(getTagValue("winddirDegree", eElement));
				   				   
				   // The date text is expected as YYYY-MM-DD: characters 0–3 give the year, 5–6
				   // the month and 8–9 the day. A shorter string throws and ends parsing. Month
				   // "03" yields "DD March YYYY".
				   String yil= tarih.substring(0, 4);
				   String ay = tarih.substring(5,7);
				   String gun= tarih.substring(8, 10);
				   
				   ay= Aylar(ay);
				   
				   objItem.setDate(gun +" "+ay+" "+yil);
				   
				   listArray.add(objItem);
				}
			}

		    }catch (Exception e) {
			e.printStackTrace();
		}
		//return arraylist
		return listArray;
		}
		 
/**
 * Maps a two-digit month to its English name by scanning the map's keys. Input without a leading
 * zero, such as "3", matches nothing and yields an empty string.
 */
private String Aylar(String deger)
{
	HashMap<String, String> ayadi = new HashMap<String, String>();
	String ay="";
		
		ayadi.put("01", "January");
		ayadi.put("02", "February");
		ayadi.put("03", "March");
		ayadi.put("04", "April");
		ayadi.put("05", "May");
		ayadi.put("06", "June");
		ayadi.put("07", "July");
		ayadi.put("08", "August");
		ayadi.put("09", "September");
		ayadi.put("10", "October");
		ayadi.put("11", "November");
		ayadi.put("12", "December");

		Object[] keys = ayadi.keySet().toArray();

		for (int i = 0; i < keys.length; ++i) {
		    if (deger.equals(keys[i].toString()))
		    {
		         ay=ayadi.get(keys[i]);
		    }
		    
		}
	
	return ay;
}

/**
 * Returns the text of the first child of the first sTag element under eElement. A missing tag or
 * an empty element makes this throw, and getData's catch turns that into an early return.
 */
private static String getTagValue(String sTag, Element eElement) {
	NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
			                                                        		 
    Node nValue = nlList.item(0);
			                                                        		 
	return nValue.getNodeValue();
	}
}
