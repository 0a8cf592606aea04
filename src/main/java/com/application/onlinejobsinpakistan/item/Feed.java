/*
 * Immutable pair that LeftNavAdapter reads for each drawer row. Both fields are set once in the
 * constructor and never change.
 */
package com.application.onlinejobsinpakistan.item;

/** One row of the left drawer: a title and an icon resource. The drawer shows no description. */
public class Feed {

	private final String title;
	private final int icon;

	public Feed(String title, String description, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}
}
