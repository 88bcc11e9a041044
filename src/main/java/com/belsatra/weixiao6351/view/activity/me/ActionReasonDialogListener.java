/*
 * Handles the buttons of the reject-reason dialog in SystemMessageDetailActivity. For the button
 * reported as 54321 it reads the text typed into activity.rejectDialog and stores it as "reason"
 * in the params of the action at index. It then passes that map to submitAction. Any other button
 * only dismisses the dialog.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.belsatra.weixiao6351.view.customview.CustomDialogs;

import java.util.HashMap;

/**
 * Description: 驳回方式点击事件
 */
final class ActionReasonDialogListener implements DialogInterface.OnClickListener {

    final SystemMessageDetailActivity activity;
    final int index;

    ActionReasonDialogListener(SystemMessageDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (which) {
            case 54321:
                String reason = CustomDialogs.getMultiLineText(activity.rejectDialog);
                if (TextUtils.isEmpty(reason)) {
                    // An empty or null entry is sent as an empty string, so the "reason" key is
                    // still written.
                    reason = "";
                }
                // The action's own params map is changed in place, so the reason stays on the
                // entity after this call.
                HashMap<String, String> map = activity.entity.action_message.actions.get(index).params;
                map.put("reason", reason);
                activity.submitAction(index, map);
                break;
        }
    }
}
