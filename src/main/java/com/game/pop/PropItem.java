/*
 * Holds an item's id, pay code and price; the constructor sets all three.
 */
package com.game.pop;

public class PropItem {

	private String itemId;
	private String payCode;
	private int price;

	public PropItem(String itemId, String payCode, int price) {
		this.itemId = itemId;
		this.payCode = payCode;
		this.price = price;
	}

	public String getItemId() {
		return itemId;
	}

	public String getPayCode() {
		return payCode;
	}
}
