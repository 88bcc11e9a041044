/*
 * Lays out children like a LinearLayout and, while a listener is set, compares each new height
 * offer with the last measured height to tell a soft keyboard opening from closing.
 */
package com.belsatra.weixiao6351.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MyLayout extends LinearLayout {

	private EmptyMarker softKeyboardListener;

	public MyLayout(final Context context) {
		super(context);
	}

	public MyLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		if (softKeyboardListener != null) {
			final int proposedHeight = View.MeasureSpec.getSize(heightMeasureSpec);
			int actualHeight = getMeasuredHeight();

			// A shrink of more than 100 pixels counts as opening and a growth of more than 100
			// counts as closing; for example, 1800 measured and 1000 offered counts as opening. On
			// the first pass the measured height is 0, so any offer over 100 counts as closing.
			if (actualHeight - proposedHeight > 100) {
				// keyboard opened; the listener offers no callback
				EmptyMarker listener = softKeyboardListener;
			} else if (proposedHeight - actualHeight > 100) {
				// keyboard closed; the listener offers no callback
				EmptyMarker listener = softKeyboardListener;
			}
		}
		// Measuring always falls through to LinearLayout, so the keyboard check never changes the
		// size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public final void setOnSoftKeyboardListener(final EmptyMarker softKeyboardListener) {
		this.softKeyboardListener = softKeyboardListener;
	}

}
