/*
 * Stand-in for kSOAP2 (no registry serves it in the form the app calls): only the members that
 * the app calls. Writes the request as a SOAP 1.1 envelope and keeps the result of the answer.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/** .NET services want the parameters in the method's namespace. */
	public boolean dotNet;

	SoapObject bodyOut;
	Object bodyIn;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(SoapObject soapObject) {
		bodyOut = soapObject;
	}

	/**
	 * Returns whatever setResponse stored, unchanged; kSOAP2's getResponse throws the SoapFault
	 * when the answer was a fault.
	 */
	public Object getResponse() {
		return bodyIn;
	}

	public String toXml() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Header /><v:Body>");
		String prefix = dotNet ? "" : "n0:";
		xml.append('<').append(prefix).append(bodyOut.name).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
				.append(escape(bodyOut.namespace)).append("\">");
		for (PropertyInfo property : bodyOut.properties) {
			xml.append('<').append(property.name).append('>');
			xml.append(property.value == null ? "" : escape(property.value.toString()));
			xml.append("</").append(property.name).append('>');
		}
		xml.append("</").append(prefix).append(bodyOut.name).append("></v:Body></v:Envelope>");
		return xml.toString();
	}

	/** Takes the result element of the answer's body: its text, or null for an empty result. */
	public void setResponse(String text) {
		bodyIn = text == null ? null : new SoapPrimitive(text);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
