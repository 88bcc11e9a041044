package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;

final class CommentSubmitClickListener implements View.OnClickListener {
	CircleDetailActivity activity;
	
	CommentSubmitClickListener(CircleDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.sendView.isInputShown()) {
			// 输入框处于显示状态时先隐藏
			activity.sendView.hideInput();
		}
		// Hiding first means each click reopens the input, even when it is already shown.
		activity.sendView.showInput(-1L, "", 0L);
	}
}
