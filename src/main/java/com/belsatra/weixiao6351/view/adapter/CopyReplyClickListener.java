/*
 * When the copy control is tapped, copies a reply's own text to the clipboard, with its quoted
 * part already stripped by ForumReplyAdapter, and confirms with a toast.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class CopyReplyClickListener implements View.OnClickListener {

	final String content;
	final ForumReplyAdapter adapter;
	
	CopyReplyClickListener(ForumReplyAdapter adapter, String content) {
		this.adapter = adapter;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		BaseActivity.setClipboard(content);
		ToastUtils.showToast("已复制回复内容");
	}

}
