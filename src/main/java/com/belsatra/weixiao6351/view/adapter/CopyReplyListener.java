/*
 * Click handler for a reply's copy button: it puts the captured reply text on the clipboard
 * through BaseActivity and then shows a toast confirming the copy.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class CopyReplyListener implements View.OnClickListener {
	final NewsReplyAdapter adapter;
	final String text;
	CopyReplyListener(NewsReplyAdapter adapter, String text) {
		this.adapter = adapter;
		this.text = text;
	}
	
	@Override
	public final void onClick(View v) {
		BaseActivity.setClipboard(text);
		ToastUtils.showToast("已复制回复内容");
	}
}
