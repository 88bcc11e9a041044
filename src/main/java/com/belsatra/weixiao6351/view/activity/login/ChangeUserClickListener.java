/*
 * On a click, shows a confirmation dialog asking whether to leave the current account for the
 * login/register screen. The button choice is handed to ChangeUserDialogListener.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.view.View;

import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ChangeUserClickListener implements android.view.View.OnClickListener
{
	/**
	 * The activity that hosts the dialog.
	 */
	final ChooseUserTypeActivity activity;

	ChangeUserClickListener(ChooseUserTypeActivity chooseusertypeactivity)
	{
		activity = chooseusertypeactivity;
	}

	public final void onClick(View view)
	{
		CustomDialogs.createCommonDialog(activity, "您确定退出当前账号\n进入登录/注册页面么？", "退出", "取消", new ChangeUserDialogListener(this)).show();
	}
}
