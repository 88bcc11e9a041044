/*
 * On a tap, strips the HTML markup from the post's content, copies the plain text to the clipboard
 * and confirms with a copy-success toast.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.HtmlStripper;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsTopEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class ClassForumCopyClick implements View.OnClickListener {
	final ClassForumDetailActivity activity;
	final ForumsTopEntity topEntity;

	ClassForumCopyClick(ClassForumDetailActivity activity, ForumsTopEntity topEntity){
		this.activity = activity;
		this.topEntity = topEntity;
	}

	@Override
	public final void onClick(View arg0) {
		// The entity bound at construction is used, not activity.topEntity read at tap time.
		BaseActivity.setClipboard(HtmlStripper.stripHtml(topEntity.content));
		ToastUtils.showToast(R.string.copy_success);
	}
}
