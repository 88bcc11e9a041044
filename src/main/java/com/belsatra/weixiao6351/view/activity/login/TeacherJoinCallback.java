/*
 * Handles the submitSimpleRecord reply for TeacherJoinActivity and closes the loading dialog
 * first. On success it reloads the profile through TeacherJoinFinishCallback in reset mode, or
 * calls finishJoin otherwise. A failed result toasts the server message, and a null one toasts the
 * network-or-server error.
 */
package com.belsatra.weixiao6351.view.activity.login;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class TeacherJoinCallback implements ResultCallback
{	
	final TeacherJoinActivity activity;

	TeacherJoinCallback(TeacherJoinActivity teacherjoinactivity)
	{
		super();
		activity = teacherjoinactivity;
	}

	public final void onResult(Object obj)
	{
		// Closed before the branches. In reset mode, TeacherJoinFinishCallback dismisses it again
		// later.
		activity.loadingDialog.dismiss();
		if (obj != null)
		{
			ResultEntity resultentity = (ResultEntity)obj;
			if (resultentity.isResult())
			{
				if (activity.resetMode)
				{
					// The activity stays open until the profile reload returns;
					// TeacherJoinFinishCallback then finishes it.
					AccountController.getInstance().loadProfile(new TeacherJoinFinishCallback(this));
				} else
				{
					TeacherJoinActivity.finishJoin(activity);
				}
			} else
			{
				ToastUtils.showToast(resultentity.getMessage());
			}
		} else
		{
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
