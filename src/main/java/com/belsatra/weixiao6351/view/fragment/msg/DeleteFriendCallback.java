/*
 * Finishes a friend deletion request started from the confirm dialog. It closes the loading
 * dialog, and on success drops the contact from the fragment's shared list and redraws the
 * adapter, showing the server's message either way.
 */
package com.belsatra.weixiao6351.view.fragment.msg;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class DeleteFriendCallback implements ResultCallback {
    final MsgContactsFragment fragment;
    final Dialog dialog;
    final ContactPersonEntity entity;

    DeleteFriendCallback(MsgContactsFragment fragment, Dialog dialog, ContactPersonEntity entity) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onResult(Object result) {
        // Dismissed first so the loading dialog closes on every outcome, including a null result.
        dialog.dismiss();
        if (result != null) {
            ResultEntity res = (ResultEntity) result;
            if (res.isResult()) {
                UsageReporter.getInstance().report(9011);
                // 删除成功，通知好友列表刷新
                // 本地删除
                MsgContactsFragment.contacts.remove(entity);
                fragment.adapter.notifyDataSetChanged();
            }
            // The server message is toasted for success and failure alike; a null result instead
            // gets the generic network error.
            if (!StringUtils.isEmpty(res.getMessage())) {
                ToastUtils.showToast(res.getMessage());
            }

        } else {
            ToastUtils.showToast(fragment.getString(R.string.network_or_server_error));
        }
    }
}
