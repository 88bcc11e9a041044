/*
 * Passes each tap to the static saveAddress, handing over the owning activity.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

final class EditAddressClickListener implements View.OnClickListener{
	final EditPersonalInfoAddressActivity activity;
	EditAddressClickListener(EditPersonalInfoAddressActivity myActivity){
		this.activity = myActivity;
	}
	@Override
	public void onClick(View v) {
		EditPersonalInfoAddressActivity.saveAddress(activity);
	}
}
