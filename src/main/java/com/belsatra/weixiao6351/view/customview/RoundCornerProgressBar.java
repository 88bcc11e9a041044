/*
 * Builds its two views in code in init and sizes them only through layout params. The track fills
 * this layout. Inside it, the bar gets its width from invalidateProgress and its height from
 * layoutBars. Both static helpers read the package-level width and height fields. Nothing in this
 * class writes those fields, so they stay 0 until set from outside, and a setProgress before then
 * gives a zero-width bar.
 */
package com.belsatra.weixiao6351.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A horizontal progress bar with round ends: a grey track (container) holding a coloured bar
 * whose width is progress / max of the track. Sizes are taken once the track is laid out
 * (RoundCornerLayoutListener).
 */
public class RoundCornerProgressBar extends LinearLayout {

	/**
	 * Sets the corner radius at half this value, so a bar 10dp high gets fully round ends.
	 * getDefaultHeight also reads it.
	 */
	private static final int DEFAULT_HEIGHT_DP = 10;

	LinearLayout container;
	private View progressView;
	int width;
	int height;
	private float max = 100;
	private float progress = 0;

	public RoundCornerProgressBar(Context context) {
		super(context);
		init(context);
	}

	public RoundCornerProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		container = new LinearLayout(context);
		container.setBackgroundDrawable(roundRect(Color.parseColor("#e5e5e5")));
		progressView = new View(context);
		progressView.setBackgroundDrawable(roundRect(Color.parseColor("#ff9c00")));
		// Starts with zero width; invalidateProgress replaces the width later.
		container.addView(progressView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
		addView(container, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		container.getViewTreeObserver().addOnGlobalLayoutListener(new RoundCornerLayoutListener(this));
	}

	private GradientDrawable roundRect(int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		// A 5dp radius in pixels, for example 15px at density 3.
		drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP / 2f,
				getResources().getDisplayMetrics()));
		return drawable;
	}

	/**
	 * 10dp in pixels for this bar's display, for example 30px at density 3.
	 */
	static float getDefaultHeight(RoundCornerProgressBar bar) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP,
				bar.getResources().getDisplayMetrics());
	}

	/** The track takes the measured height; the bar follows it. */
	static void layoutBars(RoundCornerProgressBar bar) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bar.progressView.getLayoutParams();
		// Only the height is set here; the width belongs to invalidateProgress.
		params.height = bar.height;
		bar.progressView.setLayoutParams(params);
	}

	/** Sets the bar's width to progress / max of the track's width. */
	static void invalidateProgress(RoundCornerProgressBar bar) {
		// The ratio is capped at 1, so progress 150 of max 100 fills the track. A max of 0 or less
		// gives an empty bar instead of dividing by zero.
		float ratio = bar.max > 0 ? Math.min(bar.progress / bar.max, 1f) : 0f;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bar.progressView.getLayoutParams();
		// Progress 30 of 100 on a 200px track gives a 60px bar.
		params.width = (int) (bar.width * ratio);
		bar.progressView.setLayoutParams(params);
	}

	public void setMax(float max) {
		this.max = max;
		invalidateProgress(this);
	}

	public void setProgress(float progress) {
		this.progress = progress;
		invalidateProgress(this);
	}
}
