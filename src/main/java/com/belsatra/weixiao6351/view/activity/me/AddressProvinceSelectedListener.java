/*
 * Reacts to a province pick by storing the province and loading its cities into activity.options.
 * It then rebuilds the city spinner around that list.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.controller.wiki.AddressData;
import com.belsatra.weixiao6351.view.adapter.CityAdapter;

final class AddressProvinceSelectedListener implements AdapterView.OnItemSelectedListener {

	final EditPersonalInfoAddressActivity activity;
	AddressProvinceSelectedListener(EditPersonalInfoAddressActivity myActivity) {
		this.activity = myActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.province = AddressData.provinces[position];
		activity.options = AddressData.getCities(activity.province);
		CityAdapter cityAdapter = new CityAdapter(activity.options, activity);
		// A new adapter is built for each province, so the city list always matches the current
		// province.
		activity.citySpinner.setAdapter(cityAdapter);
		activity.citySpinner.setOnItemSelectedListener(activity.citySelectedListener);
		// This keeps the earlier city when it belongs to the new province; a negative index (not
		// found) leaves the selection as the new adapter sets it.
		int cityIndex = AddressData.indexOfCity(activity.province, activity.city);
		if(cityIndex >= 0){
			activity.citySpinner.setSelection(cityIndex);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
