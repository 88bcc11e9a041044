/*
 * Copies a thread's body to the clipboard as plain text, with HTML markup removed by HtmlStripper,
 * then confirms with a toast.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.HtmlStripper;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsTopEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class ForumsCopyClickListener implements View.OnClickListener {

	private final ForumsDetailActivity activity;
	private final ForumsTopEntity topEntity;

	ForumsCopyClickListener(ForumsDetailActivity activity, ForumsTopEntity topEntity) {
		this.activity = activity;
		this.topEntity = topEntity;
	}

	@Override
	public void onClick(View v) {
		// The content is read and stripped on each tap, so later changes to topEntity.content show
		// up in what gets copied.
		String copyString = HtmlStripper.stripHtml(topEntity.content);
		BaseActivity.setClipboard(copyString);
		ToastUtils.showToast(R.string.copy_success);
	}
}
