/*
 * Binds the links to any layout whose root is a TextView and shows only each link's name. The URL
 * stays in the item and is never put on screen.
 */
package com.application.onlinejobsinpakistan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.application.onlinejobsinpakistan.item.ItemShopingList;

import java.util.List;

/** Shows each link's name in the given layout, whose root is a TextView. */
public class ShopingList_Adapter extends ArrayAdapter<ItemShopingList> {

	public ShopingList_Adapter(Context context, int layout, List<ItemShopingList> items) {
		super(context, layout, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Without this line ArrayAdapter would show the item's toString. The name is set here on
		// new and recycled views alike.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).getShopingName());
		return view;
	}
}
