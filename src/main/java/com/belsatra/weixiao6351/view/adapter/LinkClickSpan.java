/*
 * Marks part of a text as a user link: a tap hands the view to the wrapped listener with the
 * span's uid placed in its tag first. The link is drawn in the paint's link color without an
 * underline.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

// 可点击的span，点击时把uid放入view的tag再交给监听器
final class LinkClickSpan extends ClickableSpan implements View.OnClickListener {

    private final View.OnClickListener listener;
    private long                       uid;

    final SpaceReplyAdapter adapter;

    public LinkClickSpan(SpaceReplyAdapter adapter, View.OnClickListener listener, long uid) {
        this.adapter = adapter;
        this.uid = uid;
        this.listener = listener;
    }

    public final void onClick(View view) {
        // The uid is boxed to a Long in the tag, which is the type that UserProfileClickListener2
        // casts it back to.
        view.setTag(uid);
        listener.onClick(view);
    }

    public final void updateDrawState(TextPaint ds) {
        // Keeps the paint's link color but removes the default underline of ClickableSpan.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

}
