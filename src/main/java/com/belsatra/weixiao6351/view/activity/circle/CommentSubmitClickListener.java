package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class CommentSubmitClickListener implements View.OnClickListener {
	CircleDetailActivity activity;
	
	CommentSubmitClickListener(CircleDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.sendView.isFaceShowing()) {
			// 表情框处于显示状态时先隐藏
			activity.sendView.hideFace();
		}
		// A negative uid clears any reply target, so each click focuses the input for a plain comment.
		activity.sendView.setReplyTarget(-1L, "", 0L);
	}
}
