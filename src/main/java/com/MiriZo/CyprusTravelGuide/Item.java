/*
 * Plain holder that NamesParser fills and NewsRowAdapter reads; both fields stay null until set,
 * and the adapter skips a null field.
 */
package com.MiriZo.CyprusTravelGuide;

/**
 * One conversion result: the feed's rate line for the chosen pair and the converted amount, both
 * as the text the row shows.
 */
public class Item {
	private String rate;
	private String result;

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
