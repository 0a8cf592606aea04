/*
 * Turns a list of Feed into drawer rows: ArrayAdapter inflates left_nav_item for each position,
 * and getView then replaces the text and puts the icon at the start edge.
 */
package com.application.onlinejobsinpakistan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.application.onlinejobsinpakistan.R;
import com.application.onlinejobsinpakistan.item.Feed;

import java.util.ArrayList;

/** Shows each Feed as one drawer row: its icon beside its title. */
public class LeftNavAdapter extends ArrayAdapter<Feed> {

	public LeftNavAdapter(Context context, ArrayList<Feed> items) {
		super(context, R.layout.left_nav_item, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds only while the root of left_nav_item is a TextView. A recycled
		// convertView comes back as is, so text and icon are set again on every call.
		TextView view = (TextView) super.getView(position, convertView, parent);
		Feed feed = getItem(position);
		view.setText(feed.getTitle());
		// The zeros mean no drawable at the top, right or bottom, and a Feed icon of 0 leaves the
		// left side empty too.
		view.setCompoundDrawablesWithIntrinsicBounds(feed.getIcon(), 0, 0, 0);
		return view;
	}
}
