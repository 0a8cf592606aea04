/*
 * Collects links while a SAX parser walks the XML. Each start tag named item adds one entry in
 * document order, and all other tags are ignored. getItemsList returns the same list the handler
 * fills, so read it after parse returns.
 */
package com.application.onlinejobsinpakistan.xmlhandler;

import com.application.onlinejobsinpakistan.item.ItemShopingList;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/** Makes one ItemShopingList of each item element's name and url attributes. */
public class ShopingList_XMLHandler extends DefaultHandler {

	private final ArrayList<ItemShopingList> itemsList = new ArrayList<ItemShopingList>();

	public ArrayList<ItemShopingList> getItemsList() {
		return itemsList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// The match is on qName, the tag as written, so a prefixed tag such as x:item is not
		// collected.
		if (qName.equals("item")) {
			itemsList.add(new ItemShopingList(attributes.getValue("name"), attributes.getValue("url")));
		}
	}
}
