/*
 * Declares one check telling whether a list item is a section item.
 */
package com.Eldalin.CyprusTravelGuide;

public interface Item {
	
	public boolean isSectionItem();

}
