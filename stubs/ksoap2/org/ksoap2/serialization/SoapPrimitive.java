/*
 * Stand-in for kSOAP2 (no registry serves it in the form the app calls): only the members that
 * the app calls. A plain value of a SOAP answer.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {

	private final String value;

	/**
	 * Only the text is taken here; kSOAP2's constructor also takes a namespace and a name.
	 */
	public SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
