/*
 * Contract for list entries that report whether they are section items.
 */
package com.Lansarix.CyprusTravelGuide;

public interface Item {

	public boolean isSectionItem();
}
