/*
 * Passes each tap to the static saveText, handing over the owning activity because that method is
 * not an instance method.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

final class EditInspectorTextClickListener implements View.OnClickListener{
	final EditEduinInspectorTextActivity activity;
	EditInspectorTextClickListener(EditEduinInspectorTextActivity myActivity){
		this.activity = myActivity;
	}
	@Override
	public void onClick(View v) {
		EditEduinInspectorTextActivity.saveText(activity);
	}
}
