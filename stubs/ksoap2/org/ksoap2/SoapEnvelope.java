/*
 * Stand-in for kSOAP2 (no registry serves it in the form the app calls): only the members that
 * the app calls. The SOAP version of an envelope and the namespaces of SOAP 1.1.
 */
package org.ksoap2;

public class SoapEnvelope {

	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public final int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
