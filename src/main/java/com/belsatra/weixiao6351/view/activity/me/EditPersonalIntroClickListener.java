/*
 * Passes each tap to the static saveIntro, handing over the owning activity.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

final class EditPersonalIntroClickListener implements View.OnClickListener{
	final EditPersonalIntroActivity activity;
	EditPersonalIntroClickListener(EditPersonalIntroActivity myActivity){
		this.activity = myActivity;
	}
	@Override
	public void onClick(View v) {
		EditPersonalIntroActivity.saveIntro(activity);
	}
}
