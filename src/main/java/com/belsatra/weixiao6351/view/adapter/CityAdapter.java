/*
 * Wraps the names array in an ArrayAdapter: the closed spinner draws simple_spinner_item and the
 * open list draws simple_spinner_dropdown_item, both platform layouts.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter over province or city names, in the platform's plain spinner rows.
 */
public final class CityAdapter extends ArrayAdapter<String> {

	public CityAdapter(String[] names, Context context) {
		super(context, android.R.layout.simple_spinner_item, names);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
