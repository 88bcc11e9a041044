/*
 * Finishes sending a reply on the thread detail screen. A ResultEntity result carries only a
 * message, which is shown as a toast. A ForumsReplyEntity is the new reply: it is merged into the
 * local tempList, counted, shown in the adapter and announced by a local "action_refresh_reply"
 * broadcast. Any other result, null included, shows a network error.
 */
package com.belsatra.weixiao6351.view.activity.forums;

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

final class ForumsReplySendCallback implements ResultCallback {

	final ForumsDetailActivity activity;

	ForumsReplySendCallback(ForumsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		activity.loadingDialog.dismiss();

		// Reported for every outcome, before the result is checked.
		UsageReporter.getInstance().report(5006);

		if (result instanceof ResultEntity) {
			ResultEntity entity = (ResultEntity) result;
			ToastUtils.showToast(entity.getMessage());
		} else if (result instanceof ForumsReplyEntity) {
			ForumsReplyEntity replyEntity = (ForumsReplyEntity) result;
			replyEntity.tid = activity.forumsId;
			String path = activity.sendView.getVoicePath();
			// A pic ending in .amr is a voice reply, so the local recording, if it still exists,
			// is renamed to the cache path derived from the server's file name.
			if (!TextUtils.isEmpty(replyEntity.pic) && replyEntity.pic.endsWith(".amr")) {
				if (!TextUtils.isEmpty(path)) {
					String cachePath = StorageFileUtils.getCacheFilePath(replyEntity.pic);
					File tmpAmr = new File(path);
					if (tmpAmr.exists()) {
						File amr = new File(cachePath);
						tmpAmr.renameTo(amr);
					}
				}
			}
			// Any other non-empty pic is an image, which is handed to the send view to save.
			if (!TextUtils.isEmpty(replyEntity.pic) && !replyEntity.pic.endsWith(".amr")) {
				activity.sendView.saveImage(replyEntity.pic);
			}
			activity.sendView.clearVoice();

			// The count is raised first so that the new reply's num is the new total; for example,
			// count 7 gives num "8".
			activity.topEntity.count = activity.topEntity.count + 1;
			replyEntity.num = activity.topEntity.count + "";

			if (activity.descOrder) {
				activity.tempList.add(0, replyEntity);
			} else {
				activity.tempList.add(replyEntity);
			}

			if (activity.adapter != null) {
				activity.adapter.setHostRepliesFirst(activity.descOrder);
				activity.adapter.setHostReplies(activity.tempList);
				activity.adapter.setTopEntity(activity.topEntity);
				activity.adapter.notifyDataSetChanged();
			}

			activity.sendView.clearInput();
			BaseActivity.hideSoftKeyBoard(activity);

			// In descending order the new reply was inserted first and position 2 is selected; in
			// ascending order the last row is selected.
			if (activity.descOrder) {
				activity.listView.setSelection(2);
			} else {
				activity.listView.setSelection(activity.adapter.getCount() - 1);
			}

			//发送通知
			Intent intent = new Intent("action_refresh_reply");
			LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}

}
