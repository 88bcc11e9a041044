/*
 * One-shot layout listener for RoundCornerProgressBar. On the first global layout it unregisters
 * itself and reads the container's size into the bar. It falls back to a default height when the
 * height is 0, writes that height into the container's layout params, and then lays out and
 * redraws the bars.
 */
package com.belsatra.weixiao6351.view.customview;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

final class RoundCornerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RoundCornerProgressBar progressBar;

    RoundCornerLayoutListener(RoundCornerProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onGlobalLayout() {
        // 移除监听
        if (Build.VERSION.SDK_INT < 16) {
            // Removing the listener first keeps it from running again on later layout passes. API
            // levels below 16 only have the older method name.
            this.progressBar.container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.progressBar.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        // 获取宽度和高度
        if (Build.VERSION.SDK_INT >= 11) {
            // From API 11 the measured size is used; older levels fall back to the current width
            // and height.
            this.progressBar.width = this.progressBar.container.getMeasuredWidth();
            this.progressBar.height = this.progressBar.container.getMeasuredHeight();
        } else {
            this.progressBar.width = this.progressBar.container.getWidth();
            this.progressBar.height = this.progressBar.container.getHeight();
        }

        // 如果高度为0
        if (this.progressBar.height == 0) {
            this.progressBar.height = (int)RoundCornerProgressBar.getDefaultHeight(this.progressBar);
        }

        // 更新当前View的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.progressBar.container.getLayoutParams();
        // The cast requires the container's parent to be a LinearLayout; any other parent type
        // makes it throw ClassCastException.
        layoutParams.height = this.progressBar.height;
        this.progressBar.container.setLayoutParams(layoutParams);

        // 刷新进度条
        RoundCornerProgressBar.layoutBars(this.progressBar);
        RoundCornerProgressBar.invalidateProgress(this.progressBar);
    }

}
