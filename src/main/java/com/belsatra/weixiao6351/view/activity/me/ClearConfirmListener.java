/*
 * Handles the clear-all confirmation dialog of SystemMessageActivity. On button 12345 it shows a
 * loading dialog and asks the server to delete messages using activity.lastId. The loading dialog
 * is handed to ClearResultCallback, which dismisses it when the reply arrives.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.content.DialogInterface;

import com.belsatra.weixiao6351.controller.wiki.SystemMessageController;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

/**
 * Description: 清空确认事件
 */
final class ClearConfirmListener implements DialogInterface.OnClickListener {

    final SystemMessageActivity activity;

    ClearConfirmListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 12345) {
            Dialog loadingDialog = CustomDialogs.createLoadingDialog(activity);
            loadingDialog.show();
            SystemMessageController.getInstance().deleteMessage(activity.lastId,
                    new ClearResultCallback(this, loadingDialog));
        }
    }
}
