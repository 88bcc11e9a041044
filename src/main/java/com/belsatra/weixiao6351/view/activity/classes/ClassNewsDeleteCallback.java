/*
 * Finishes a class news delete request. On a successful ResultEntity it removes the chosen post
 * from the activity's forumsList, refreshes the adapter and shows the empty-list tip when nothing
 * is left, then toasts the server message. Every branch hides the loading dialog that was shown
 * before the request.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ClassNewsDeleteCallback implements ResultCallback {
    final ClassNewsDeleteDialogListener parent;

    ClassNewsDeleteCallback(ClassNewsDeleteDialogListener _parent) {
        parent = _parent;
    }

    @Override
    public final void onResult(Object object) {
        if (object != null) {
            ResultEntity resultEntity = (ResultEntity) object;
            if (resultEntity.isResult()) {
                // loadCount is an int, so remove drops the post by its position, which the
                // long-click listener stored before the dialog opened.
                parent.activity.forumsList.remove(parent.activity.loadCount);
                parent.activity.adapter.notifyDataSetChanged();
                if (parent.activity.forumsList.size() == 0) {
                    parent.activity.showTipsView(false, true, parent.activity.getString(R.string.tips_class_news));
                }
                ToastUtils.showToast(resultEntity.getMessage());
                parent.activity.loadingDialog.hide();
            } else {
                parent.activity.loadingDialog.hide();
                ToastUtils.showToast(resultEntity.getMessage());
            }
        } else {
            parent.activity.loadingDialog.hide();
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
