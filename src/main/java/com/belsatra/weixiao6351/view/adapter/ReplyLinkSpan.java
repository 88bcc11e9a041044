/*
 * A clickable span over part of a comment line. It puts its uid on the clicked view's tag and then
 * calls the listener it wraps, which is how AvatarClickListener learns which user to open.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class ReplyLinkSpan extends ClickableSpan implements View.OnClickListener {
    final CircleDetailCommentAdapter adapter;
    private final View.OnClickListener listener;
    private long uid;

    public ReplyLinkSpan(CircleDetailCommentAdapter adapter, View.OnClickListener listener, long uid) {
        this.adapter = adapter;
        this.uid = uid;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // The tag has to be set before the call, because the wrapped listener may read it.
        v.setTag(uid);
        this.listener.onClick(v);
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // Draws in the paint's link colour with no underline.
        tp.setColor(tp.linkColor);
        tp.setUnderlineText(false);
    }
}
