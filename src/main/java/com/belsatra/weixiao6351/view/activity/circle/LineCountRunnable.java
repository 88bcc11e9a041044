/*
 * Stores the message text's rendered line count only while the item's lineCount is still 0, and
 * rebinds the text only above 3 lines. For example, 5 lines stores 5 and rebinds, while 2 lines
 * stores 2 only.
 */
package com.belsatra.weixiao6351.view.activity.circle;

final class LineCountRunnable implements Runnable {

    final CircleDetailActivity activity;

    LineCountRunnable(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int count = activity.messageView.getLineCount();
        if (activity.item.lineCount == 0) {
            activity.item.lineCount = count;
            if (count > 3) {
                activity.bindMessageText();
            }
        }
    }
}
