/*
 * Handles the server reply to a thread delete that ForumsDeleteDialogListener started, and updates
 * the list screen held by ForumsListActivity. A null result means no reply came back and shows a
 * generic network error. A ResultEntity is split on isResult(). Every branch hides the loading
 * dialog that the listener showed before sending the request.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ForumsDeleteCallback2 implements ResultCallback {

    final ForumsDeleteDialogListener parent;

    ForumsDeleteCallback2(ForumsDeleteDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(Object result) {
        if (result != null) {
            ResultEntity resultEntity = (ResultEntity) result;
            // On success, the row at pageSelectItem is removed, the thread counter drops by one
            // and the list is redrawn. If that leaves zero rows, the empty-list tips view is
            // shown.
            if (resultEntity.isResult()) {
                // pageSelectItem was set on long press, so the list must not change between then and
                // this result.
                parent.activity.forumsList.remove(parent.activity.pageSelectItem);
                parent.activity.threadCount--;
                // Concatenating with "" keeps the counter text a bare integer, which
                // ForumsRefreshReceiver later reads back with Integer.parseInt.
                parent.activity.threadCountView.setText("" + parent.activity.threadCount);
                parent.activity.adapter.notifyDataSetChanged();
                if (parent.activity.forumsList.size() == 0) {
                    parent.activity.showTipsView(false, true,
                            parent.activity.getString(R.string.tips_class_thread));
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
