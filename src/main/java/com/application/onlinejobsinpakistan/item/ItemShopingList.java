/*
 * Immutable pair built by ShopingList_XMLHandler from each item element. Either field is null when
 * its attribute is missing, because SAX getValue gives null then.
 */
package com.application.onlinejobsinpakistan.item;

/** One link of the asset shoping_list.xml: its name and its URL. */
public class ItemShopingList {

	private final String shopingName;
	private final String shopingUrl;

	public ItemShopingList(String shopingName, String shopingUrl) {
		this.shopingName = shopingName;
		this.shopingUrl = shopingUrl;
	}

	public String getShopingName() {
		return shopingName;
	}

	public String getShopingUrl() {
		return shopingUrl;
	}
}
