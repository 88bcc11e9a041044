/*
 * Link touch handling for a TextView that fires a ClickableSpan only when the finger lifts over a
 * link less than 500 ms after it went down on a link. Press and release are linked through one
 * shared timestamp. Other touch actions, and touches that miss every link, go to the stock
 * LinkMovementMethod.
 */
package com.belsatra.weixiao6351.view.customview;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只有在按下后500毫秒内抬起时才触发链接点击
 */
public final class ClickableLinkMovementMethod extends LinkMovementMethod {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static ClickableLinkMovementMethod instance;

    /**
     * Time of the last ACTION_DOWN that landed on a link. It is shared by every TextView that uses
     * the single instance.
     */
    private long lastClickTime;

    public static ClickableLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableLinkMovementMethod();
        }

        return instance;
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int)event.getX();
            int y = (int)event.getY();

            // Shifting by padding and scroll puts the touch point in the layout's own coordinates,
            // so the character offset found below matches the text.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Spans covering the touched character; an empty array means the touch missed every
            // link.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Example: down at 1000 ms and up at 1350 gives 350, which is under 500, so
                    // the click fires; an up at 1600 does nothing. The up is still consumed.
                    if ((System.currentTimeMillis() - lastClickTime) < 500) {
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                return true;
            } else {
                // The touch missed every link, so any link selection is dropped before the parent
                // handles the event.
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
