/*
 * Stand-in for kSOAP2 (no registry serves it in the form the app calls): only the members that
 * the app calls. One named parameter of a SOAP call.
 */
package org.ksoap2.serialization;

public class PropertyInfo {

	String name;
	Object value;
	Object type;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void setType(Object type) {
		this.type = type;
	}
}
