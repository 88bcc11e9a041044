/*
 * On tap, sends the activity's class id and selected class type through the class controller, with
 * a callback that toasts success and finishes the screen.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.controller.wiki.ClassController;

final class SetClassTypeClickListener implements View.OnClickListener {
	final SetClassTypeActivity activity;

	SetClassTypeClickListener(final SetClassTypeActivity setClassTypeActivity) {
		this.activity = setClassTypeActivity;
	}

	@Override
	public final void onClick(final View view) {
		ClassController.getInstance().loadClassMembers(this.activity.classId, this.activity.classType, new SetClassTypeSaveCallback(this));
	}
}
