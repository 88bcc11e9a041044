/*
 * Handles the reply after a comment is posted on the detail screen. A reply list is appended, the
 * comment count raised, the change recorded, the list scrolled to its end and the header label
 * reset. Other results toast a message, and the loading dialog is dismissed either way.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ReplyListCallback implements ResultCallback {
	CircleDetailActivity activity;
	
	ReplyListCallback(CircleDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object result) {
		
		if (result instanceof ClassCircleReplyListEntity) {
			ClassCircleReplyListEntity entity = (ClassCircleReplyListEntity) result;
			
			activity.replyList.addAll(entity.list);
			// The count rises by one per callback, however many replies the returned list holds.
			activity.item.comments.count++;
			activity.markChanged();
			activity.adapter.notifyDataSetChanged();
			activity.listView.setSelection(activity.adapter.getCount());
			activity.replyView.setText("评论" + activity.item.comments.count);
		} else if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		
		activity.loadingDialog.dismiss();
	}
}
