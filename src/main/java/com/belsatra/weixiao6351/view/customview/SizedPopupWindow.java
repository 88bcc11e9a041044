/*
 * PopupWindow subclass that adds nothing beyond passing the content view, width and height to the
 * base constructor.
 */
package com.belsatra.weixiao6351.view.customview;

import android.view.View;
import android.widget.PopupWindow;

/**
 * @功能描述: 定制的PopupWindow
 */

public final class SizedPopupWindow extends PopupWindow {

    public SizedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

}
