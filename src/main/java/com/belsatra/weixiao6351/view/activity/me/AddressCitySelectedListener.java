/*
 * Copies the city picked in the city spinner into activity.city. It indexes activity.options,
 * which AddressProvinceSelectedListener replaces each time the province changes.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;
import android.widget.AdapterView;

final class AddressCitySelectedListener implements AdapterView.OnItemSelectedListener {

	final EditPersonalInfoAddressActivity activity;
	AddressCitySelectedListener(EditPersonalInfoAddressActivity myActivity) {
		this.activity = myActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position is always in range because the city adapter is built from this same options
		// array.
		activity.city = activity.options[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
