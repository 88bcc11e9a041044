/*
 * Handles taps on the contact screen. The three QQ fields and the email field copy their text to
 * the clipboard. The phone field opens a confirm dialog, and its DialPhoneListener acts on the
 * button pressed. Taps on any other id do nothing.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ContactUsClickListener implements View.OnClickListener{
	final ContactUsActivity activity;
	ContactUsClickListener(ContactUsActivity myActivity) {
		this.activity = myActivity;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.tv_qq1:
		case R.id.tv_qq2:
		case R.id.tv_qq3:
		case R.id.tv_email:{
			// The view is looked up again by its id and cast to TextView, so each of these ids
			// must belong to a TextView.
			TextView view = (TextView)activity.findViewById(v.getId());
			BaseActivity.setClipboard(view.getText().toString());
			ToastUtils.showToast("已复制");}
			break;
		case R.id.tv_phone:{
			String text = "是否拨出该号码？";
			DialPhoneListener listener = new DialPhoneListener(this);
			// The dialog is kept on the activity so that DialPhoneListener can dismiss it later.
			activity.dialog = CustomDialogs.createCommonDialog(activity, text, "确定", "取消", listener);
			activity.dialog.show();
			}
			break;
		}
	}
}
