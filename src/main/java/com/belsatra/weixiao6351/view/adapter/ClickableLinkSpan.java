/*
 * Makes a run of text act as a link to a user: a tap puts the user id on the tapped view's tag and
 * forwards to a shared listener that reads it back.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener {

	final ClassCircleAdapter adapter;
	private final View.OnClickListener listener;
	private long userId;

	public ClickableLinkSpan(ClassCircleAdapter adapter, View.OnClickListener l, long userId) {
		this.adapter = adapter;
		this.userId = userId;
		this.listener = l;
	}

	@Override
	public void onClick(View widget) {
		// The long is boxed to a Long here, which is the type UserProfileClickListener casts the
		// tag to.
		widget.setTag(userId);
		listener.onClick(widget);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// Keeps the theme's link color but drops the underline ClickableSpan draws by default.
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}
}
