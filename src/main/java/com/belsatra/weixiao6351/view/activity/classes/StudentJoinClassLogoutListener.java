/*
 * Shows a confirmation dialog asking whether to leave the current account for the login/register
 * page, with confirm and cancel buttons handled by the logout dialog listener.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class StudentJoinClassLogoutListener implements View.OnClickListener {
	final StudentJoinClassActivity activity;

	StudentJoinClassLogoutListener(final StudentJoinClassActivity studentJoinClassActivity) {
		this.activity = studentJoinClassActivity;
	}

	@Override
	public final void onClick(final View view) {
		CustomDialogs.createCommonDialog(this.activity, "您确定退出当前账号\n进入登录/注册页面么？", "退出", "取消", new LogoutDialogClickListener(this)).show();
	}
}
