/*
 * Action callback that clears input overlays on the status editor: it hides the face panel first,
 * then the soft keyboard through BaseActivity.hideSoftKeyBoard.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.ActionCallback;

final class KeyboardHideListener implements ActionCallback {

    private final CircleUpdateStatusActivity activity;

    KeyboardHideListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.hideFacePanel();
        BaseActivity.hideSoftKeyBoard(activity);
    }
}
