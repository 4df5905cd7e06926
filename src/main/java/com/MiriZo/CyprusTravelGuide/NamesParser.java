/*
 * Converts an amount between two currencies with rates from an RSS feed. getData downloads the
 * feed, finds the one item whose title names the pair, takes the rate after "=" in its
 * description, and returns a one-element list for NewsRowAdapter to show.
 */
package com.MiriZo.CyprusTravelGuide;

import java.math.BigDecimal;
import java.math.RoundingMode;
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

/**
 * Reads the source currency's RSS feed, where each item is titled "TARGET/SOURCE" and described as
 * "1 Source name = 35.1234 Target name", and converts the typed amount with the target's rate.
 */
public class NamesParser {
	/**
	 * Instance state is replaced on every call, so each call returns a new list; one parser must
	 * not run two conversions at the same time.
	 */
	List<Item> listArray;
	Item objItem;

	/**
	 * Any exception (no feed, a target the feed lacks, an amount that is not a number) stops
	 * parsing; the list is then empty, which the screen treats as "no data".
	 */
	public List<Item> getData(String url, String fromCode, String toCode,
			String amount) {

		try {
			// Created inside the try block, so a failure in the URL, the download or the parsing
			// still returns this empty list.
			listArray = new ArrayList<Item>();

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// reject DOCTYPE declarations so no external entities get resolved
			try {
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// feature not supported by this parser
			}
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();

			// Blocking download and parse; the caller must keep it off the UI thread.
			Document doc = db.parse(new URL(url).openStream());
			doc.getDocumentElement().normalize();

			NodeList nList = doc.getElementsByTagName("item");
			// The feed has no item for its own currency: to itself the rate is 1.
			boolean ayni = fromCode.equalsIgnoreCase(toCode);

			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;

					// Items that don't match are skipped. If no title matches, the loop ends
					// without adding anything and the list comes back empty. With the same
					// currency on both sides, the first item is taken whatever its title.
					if (!ayni && !getTagValue("title", eElement).trim()
							.equalsIgnoreCase(toCode + "/" + fromCode)) {
						continue;
					}

					// "1 Euro = 35.1234 Turkish Lira": the rate is the first word after "=".
					String aciklama = getTagValue("description", eElement);
					String kur = ayni ? "1" : aciklama.substring(aciklama.indexOf('=') + 1)
							.trim().split("\\s+")[0];

					// For example, amount "10" with kur "35.1234" gives 351.2340. The scale is
					// always 4 with HALF_UP rounding, so 3 × 1.23456 = 3.70368 becomes 3.7037.
					BigDecimal sonuc = new BigDecimal(amount.trim()).multiply(
							new BigDecimal(kur)).setScale(4,
							RoundingMode.HALF_UP);

					objItem = new Item();
					objItem.setRate("1 " + fromCode + " = " + kur + " " + toCode);
					// stripTrailingZeros and toPlainString turn 351.2340 into "351.234", and
					// 10.0000 into "10" rather than "1E+1".
					objItem.setResult(amount.trim() + " " + fromCode + " = "
							+ sonuc.stripTrailingZeros().toPlainString() + " "
							+ toCode);

					listArray.add(objItem);
					// Only the first matching item is used, so the list never has more than one
					// element.
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return listArray;
	}

	private static String getTagValue(String sTag, Element eElement) {
		// A missing tag makes item(0) null and an empty tag has no first child; either way this
		// throws, and getData's catch ends the parse.
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0)
				.getChildNodes();

		Node nValue = nlList.item(0);

		return nValue.getNodeValue();
	}
}
