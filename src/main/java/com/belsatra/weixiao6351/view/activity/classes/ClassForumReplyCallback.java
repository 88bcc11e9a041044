/*
 * Handles the server's answer to posting a reply. A ResultEntity only shows its message. A
 * ForumsReplyEntity means success: the reply's files are placed locally and the reply is added to
 * tempList. The adapter is then refreshed, the list scrolls to the new reply, and a local
 * broadcast asks the list screen for the current type to refresh. Any other answer shows the
 * network error toast.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.io.File;

final class ClassForumReplyCallback implements ResultCallback {
	final ClassForumDetailActivity activity;

	ClassForumReplyCallback(ClassForumDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onResult(Object object) {
		activity.dialog.dismiss();
		// The reply event is reported whatever the answer turns out to be.
		UsageReporter.getInstance();
		UsageReporter.report(8017);
		if (object instanceof ResultEntity) {
			ResultEntity forums = (ResultEntity) object;
			ToastUtils.showToast(forums.getMessage());
		} else if (object instanceof ForumsReplyEntity) { // 成功
			ForumsReplyEntity entity = (ForumsReplyEntity) object;
			// The post id is set from the activity so the stored reply points at this post.
			entity.tid = activity.forumsId;
			String picPath = activity.sendView.getVoicePath();
			// A returned name ending in .amr marks a voice reply. The recorded file is then
			// renamed to the cache path for that name, so the local copy sits where the server's
			// file name maps.
			if (!TextUtils.isEmpty(entity.pic) && entity.pic.endsWith(".amr") && !TextUtils.isEmpty(picPath)) {
				String path = StorageFileUtils.getCacheFilePath(entity.pic);
				File file = new File(picPath);
				if (file.exists()) {
					file.renameTo(new File(path));
				}
			}
			// Any other non-empty pic is an image and is saved under the returned name.
			if (!TextUtils.isEmpty(entity.pic) && !entity.pic.endsWith(".amr")) {
				activity.sendView.saveImage(entity.pic);
			}
			activity.sendView.clearVoice();
			activity.topEntity.count++;
			// The reply number is the post's new count as text; for example, a count of 9 becomes
			// 10, and num is "10".
			entity.num = activity.topEntity.count + "";
			// In descending order the new reply goes to the front of tempList, otherwise to the
			// end, matching the order passed to the adapter.
			if (activity.descending) {
				activity.tempList.add(0, entity);
			} else {
				activity.tempList.add(entity);
			}
			if (activity.replyAdapter != null) {
				activity.replyAdapter.setHostRepliesFirst(activity.descending);
				activity.replyAdapter.setHostReplies(activity.tempList);
				activity.replyAdapter.setTopEntity(activity.topEntity);
				activity.replyAdapter.notifyDataSetChanged();
			}
			activity.sendView.clearInput();

			BaseActivity.hideSoftKeyBoard(activity);
			if (activity.descending) {
				activity.listView.setSelection(2);
			} else {
				activity.listView.setSelection(activity.replyAdapter.getCount() - 1);
			}
			// Types 3 and 0 send the same class-reply refresh action; type 2 sends the homework
			// list's action.
			if (activity.type == 3) {
				Intent intent = new Intent("action_refresh_class_reply");
				LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
			} else if (activity.type == 0) {
				Intent intent = new Intent("action_refresh_class_reply");
				LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
			} else if (activity.type == 2) {// 作业
				Intent intent = new Intent(HomeworkListActivity.refreshReplyAction);
				LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
