/*
 * Completes the reset-mode path once the profile reload returns, whatever its result. It closes
 * the loading dialog, sets result -1 and saves the entered name and gender locally. It then starts
 * another profile reload without a callback and finishes the activity.
 */
package com.belsatra.weixiao6351.view.activity.login;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class TeacherJoinFinishCallback implements ResultCallback
{
	final TeacherJoinCallback parent;

	TeacherJoinFinishCallback(TeacherJoinCallback teacherjoincallback)
	{
		parent = teacherjoincallback;
	}

	public final void onResult(Object obj)
	{
		parent.activity.loadingDialog.dismiss();
		// -1 is Activity.RESULT_OK, delivered to whichever screen started TeacherJoinActivity for
		// a result.
		parent.activity.setResult(-1);
		PreferenceStore.getInstance().setRealName(parent.activity.realName);
		PreferenceStore.getInstance().setGander(parent.activity.gender);
		AccountController.getInstance().loadProfile(null);
		parent.activity.finish();
	}
}
