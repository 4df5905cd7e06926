/*
 * Downloads an XML weather document from a URL and turns each data element into an Item of
 * current-condition fields. getData parses the whole response with a DOM builder. For each data
 * element it reads child tag text through getTagValue and rewrites the observation time through a
 * fixed hour table. It then joins the speed pair and the temperature pair into single display
 * strings. Any failure is printed and stops parsing, and getData still returns the Items added
 * before it. The list and the current Item are fields that every call overwrites, so concurrent
 * calls on one instance share them.
 */
package com.Weather.CyprusTravelGuide;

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

public class CCENGParser {

	
	/**
	 * Replaced by a new list at the start of each getData call, so a list returned earlier is not
	 * changed by later calls.
	 */
	List<Item> cclistArray;    
	Item ccobjItem;
	

	public List<Item> getData(String url)
	{
	
		try {
			
			// Created before any network work, so a failed download or parse returns an empty list
			// rather than null.
			cclistArray = new ArrayList<Item>();     

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Keep the remote document from pulling in external entities
			dbf.setExpandEntityReferences(false);
			try {
				// Rejecting any DOCTYPE goes further than the entity setting above. A parser
				// without this feature throws, which is ignored, leaving only that setting.
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException ignored) {
				// Not every parser supports this feature
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			// The stream is closed whether the parse succeeds or not.
			InputStream in = new URL(url).openStream();
			Document doc;
			try {
				doc = db.parse(in);
			} finally {
				in.close();
			}
			
			// Normalize
			doc.getDocumentElement().normalize();
			
			// Get items list
			NodeList ccnList = doc.getElementsByTagName("data");
			
			int cctemp=0;
			Node CCnNode;

			// Get items node
			for (cctemp = 0; cctemp < ccnList.getLength(); cctemp++) {
				CCnNode=ccnList.item(cctemp);
			
				if (CCnNode.getNodeType() == Node.ELEMENT_NODE) {
					
					Element eElement = (Element) CCnNode;
                    
					ccobjItem = new Item();
					
				
				
					// Each getTagValue call throws if its tag is missing or has no child under
					// this element. The outer catch then ends the loop, dropping this element and
					// every later one.
					String zaman=getTagValue("observation_time", eElement);
					String tempc=getTagValue("temp_C", eElement);
					String tempf=getTagValue("temp_F", eElement);
					ccobjItem.setCCweatherCode(getTagValue("weatherCode", eElement));
					ccobjItem.setCCweatherIconUrl(getTagValue("weatherIconUrl", eElement));
					ccobjItem.setCCweatherDesc(getTagValue("weatherDesc", eElement));
					String windmiles=getTagValue("windspeedMiles", eElement);
					String windkm=getTagValue("windspeedKmph", eElement);
					ccobjItem.setCCwinddirDegree(getTagValue("winddirDegree", eElement));
					ccobjItem.setCCwinddir16Point(getTagValue("winddir16Point", eElement));
					ccobjItem.setCCprecipMM(getTagValue("precipMM", eElement));
					ccobjItem.setCChumidity(getTagValue("humidity", eElement));
					ccobjItem.setCCvisibility(getTagValue("visibility", eElement));
					ccobjItem.setCCpressure(getTagValue("pressure", eElement));
					ccobjItem.setCCcloudcover(getTagValue("cloudcover", eElement));
					 ccobjItem.setCCQuery(getTagValue("query", eElement));
					
					
					// Expects a form like "hh:mm PM": characters 0-1 are the hour, 3-4 the minutes
					// and 6-7 the marker. A shorter string throws and ends parsing.
					String ampm = zaman.substring(6,8);
					String saat=zaman.substring(0,2);
					String dakika=zaman.substring(3,5);
					
					// Each hour is replaced by a fixed string, so "05:30 PM" stores "20:30", and
					// "00" and "12" both give "15". Hours not in the table pass through unchanged.
					// With a marker that is neither PM nor AM, no observation time is set.
					if(ampm.equalsIgnoreCase("PM"))
					{
						
						if(saat.equalsIgnoreCase("00"))
						{
							saat="15";
						}
						else if(saat.equalsIgnoreCase("01"))
						{
							saat="16";
							
						}
						else if(saat.equalsIgnoreCase("02"))
						{
							saat="17";
							
						}
						else if(saat.equalsIgnoreCase("03"))
						{
							saat="18";
							
						}
						else if(saat.equalsIgnoreCase("04"))
						{
							saat="19";
							
						}
						else if(saat.equalsIgnoreCase("05"))
						{
							saat="20";
							
						}
						else if(saat.equalsIgnoreCase("06"))
						{
							saat="21";
							
						}
						else if(saat.equalsIgnoreCase("07"))
						{
							saat="22";
							
						}
						else if(saat.equalsIgnoreCase("08"))
						{
							saat="23";
							
						}
						else if(saat.equalsIgnoreCase("09"))
						{
							saat="00";
						}
						else if(saat.equalsIgnoreCase("10"))
						{
							saat="01";
						}
						else if(saat.equalsIgnoreCase("11"))
						{
							saat="02";
						}
						else if(saat.equalsIgnoreCase("12"))
						{
							saat="15";
						}
						
						
						ccobjItem.setCCobservation_time(saat+":"+dakika);
						
					}
					else if(ampm.equalsIgnoreCase("AM"))
					{
						
						// The AM table: "09:10 AM" becomes "12:10", and "00" and "12" both give
						// "03".
						if(saat.equalsIgnoreCase("00"))
						{
							saat="03";
						}
						else if(saat.equalsIgnoreCase("01"))
						{
							saat="04";
							
						}
						else if(saat.equalsIgnoreCase("02"))
						{
							saat="05";
							
						}
						else if(saat.equalsIgnoreCase("03"))
						{
							saat="06";
							
						}
						else if(saat.equalsIgnoreCase("04"))
						{
							saat="07";
							
						}
						else if(saat.equalsIgnoreCase("05"))
						{
							saat="08";
							
						}
						else if(saat.equalsIgnoreCase("06"))
						{
							saat="09";
							
						}
						else if(saat.equalsIgnoreCase("07"))
						{
							saat="10";
							
						}
						else if(saat.equalsIgnoreCase("08"))
						{
							saat="11";
							
						}
						else if(saat.equalsIgnoreCase("09"))
						{
							saat="12";
						}
						else if(saat.equalsIgnoreCase("10"))
						{
							saat="13";
						}
						else if(saat.equalsIgnoreCase("11"))
						{
							saat="14";
						}
						else if(saat.equalsIgnoreCase("12"))
						{
							saat="03";
						}
						
						
						ccobjItem.setCCobservation_time(saat+":"+dakika);
						
					}
					
					// The setter receives both speeds, km/h first, so 15 and 9 are stored as "15
					// Kmph / 9 Mph ", trailing space included.
					ccobjItem.setCCwindspeedMiles(windkm+" Kmph / "+windmiles+" Mph ");
					ccobjItem.setCCtemp_C(tempc+" °C / "+tempf+" °F ");
				
					cclistArray.add(ccobjItem);
					
					
			
				}
			}
		
		} catch (Exception e) {
			// After printing, control reaches the return, so the caller gets whatever Items were
			// collected with no other sign of failure.
			e.printStackTrace();
		}

		return cclistArray;
				
	}
	
	/**
	 * Returns the value of the first child node of the first sTag descendant. If that child is an
	 * element rather than text, DOM gives null.
	 */
	private static String getTagValue(String sTag, Element eElement) {
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
		Node nValue = nlList.item(0);
		return nValue.getNodeValue();

	  }

	    

		
		 }
