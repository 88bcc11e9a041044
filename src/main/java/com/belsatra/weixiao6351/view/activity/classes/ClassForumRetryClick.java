package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

/**
 * Retry button that reloads the replies.
 */
final class ClassForumRetryClick implements View.OnClickListener {
	final ClassForumDetailActivity activity;

	ClassForumRetryClick(ClassForumDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		// A tap on the post header reloads the replies from the start, as a pull does.
		new ClassForumRefreshListener(activity).onRefresh();
	}
}
