/*
 * Click handler for the clear-all control of SystemMessageActivity. It only opens the confirmation
 * dialog, and ClearConfirmListener does the clearing.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

/**
 * Description: 清空点击事件
 */
final class ClearClickListener implements View.OnClickListener {

    final SystemMessageActivity activity;

    ClearClickListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SystemMessageActivity.showClearAllDialog(activity);
    }
}
