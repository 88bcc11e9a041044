/*
 * Closes PhysicalDetailActivity when a dialog button wired to this listener is pressed; the code
 * never checks which button it was.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.DialogInterface;

/**
 * 点击对话框按钮后关闭页面
 *
 */
final class PhysicalDetailConfirmListener implements DialogInterface.OnClickListener {


    final PhysicalDetailActivity activity;

    PhysicalDetailConfirmListener(PhysicalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
