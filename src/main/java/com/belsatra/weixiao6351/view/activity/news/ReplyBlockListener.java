/*
 * Asks whether to hide a reply when the adapter reports one. The result must be the reply id as a
 * Long; a null would fail when unboxed to long. Confirming hands the id to
 * ReplyDeleteDialogListener.
 */
package com.belsatra.weixiao6351.view.activity.news;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class ReplyBlockListener implements ResultCallback {
    final NewsReplyActivity activity;

    ReplyBlockListener(NewsReplyActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onResult(Object result) {
        CustomDialogs.createCommonDialog(activity, "屏蔽这条回复？", "屏蔽", "取消", new ReplyDeleteDialogListener(activity, (Long) result)).show();
    }
}
