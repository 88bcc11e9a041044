/*
 * Passes each tap to the static saveText, handing over the owning activity.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

final class EditPersonalInfoClickListener implements View.OnClickListener{
	final EditPersonalInfoTextActivity activity;
	EditPersonalInfoClickListener(EditPersonalInfoTextActivity myActivity){
		this.activity = myActivity;
	}
	@Override
	public void onClick(View v) {
		EditPersonalInfoTextActivity.saveText(activity);
	}
}
