/*
 * Handles the reply to loading a page of comments on the post detail screen. A post entity either
 * replaces the held item or has its comments merged in. A result entity shows a message dialog
 * whose button closes the screen. Anything else shows a network error toast. Whatever the reply,
 * the loading layout is then hidden, the detail is rebound and the list's loading state is
 * stopped.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class CircleDetailLoadCallback implements ResultCallback {

    final CircleDetailActivity activity;
    final int pageIndex;

    CircleDetailLoadCallback(CircleDetailActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(Object object) {
        if (object instanceof ClassCircleItemEntity) {
            if (pageIndex == 0 || activity.item == null) {
                activity.item = (ClassCircleItemEntity) object;
            } else {
                ClassCircleItemEntity temp = (ClassCircleItemEntity) object;
                activity.item.comments.list.addAll(temp.comments.list);
                activity.item.comments.hasNext = temp.comments.hasNext;
                activity.item.comments.count = temp.comments.count;
            }
            activity.replyList.clear();
            activity.updateComments(pageIndex);
        } else if (object instanceof ResultEntity) {
            ResultEntity resultEntity = (ResultEntity) object;
            Dialog dialog = CustomDialogs.createCommonDialog(activity, resultEntity.getMessage(),
                    "确定", null, new FinishOnDismissListener(this));
            // Back presses and outside taps cannot cancel the dialog, so its button, which
            // finishes the activity, is the only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        activity.loadingLayout.setVisibility(View.GONE);
        activity.bindDetail(pageIndex);
        activity.stopListLoading();
    }
}
