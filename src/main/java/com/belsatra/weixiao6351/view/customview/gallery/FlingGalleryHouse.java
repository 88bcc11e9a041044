/*
 * Shows one adapter page at a time inside a FrameLayout and switches pages on horizontal flings.
 * setAdapter resets currentPosition to -1 and calls showPosition. showPosition replaces the single
 * child with a fresh adapter view, slides it in from the side when a page was already showing, and
 * tells the page listener. dispatchTouchEvent passes every event to the gesture detector before
 * normal dispatch (unless canTouch is false), so flings are seen even when child views take the
 * touches.
 */
package com.belsatra.weixiao6351.view.customview.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows one adapter view at a time; a horizontal fling moves to the next or previous one and the
 * page listener hears the new position. setCanTouch(false) locks it (while a popup covers it).
 */
public class FlingGalleryHouse extends FrameLayout {

	/**
	 * Minimum horizontal travel in pixels between the down and up events for a fling to change the
	 * page.
	 */
	private static final int SWIPE_MIN_DISTANCE = 60;
	/**
	 * Slide-in time in milliseconds.
	 */
	private static final int ANIMATION_DURATION = 250;

	private Adapter adapter;
	private OnPageChangeListener pageListener;
	private int currentPosition = 0;
	private boolean canTouch = true;
	private final GestureDetector gestureDetector;

	public FlingGalleryHouse(Context context) {
		this(context, null);
	}

	public FlingGalleryHouse(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming the down event makes the detector keep tracking the gesture, so onFling
				// can fire.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The first event can be null when the detector did not see the down; the page
				// does not change then.
				if (e1 == null || e2 == null) {
					return false;
				}
				float dx = e2.getX() - e1.getX();
				// The fling must travel more than 60 px, and more horizontally than vertically.
				// For example, dx = -80 with dy = 30 moves to the next page, while dx = -80 with
				// dy = 100 does nothing.
				if (Math.abs(dx) > SWIPE_MIN_DISTANCE && Math.abs(dx) > Math.abs(e2.getY() - e1.getY())) {
					// A leftward swipe (negative dx) goes forward, and the new page slides in from
					// the right.
					if (dx < 0) {
						showPosition(currentPosition + 1, true);
					} else {
						showPosition(currentPosition - 1, false);
					}
					return true;
				}
				return false;
			}
		});
	}

	public void setCanTouch(boolean canTouch) {
		this.canTouch = canTouch;
	}

	/** Shows the adapter's view at position and reports later page changes to listener. */
	public void setAdapter(Adapter adapter, int position, OnPageChangeListener listener) {
		this.adapter = adapter;
		this.pageListener = listener;
		// -1 lets the unchanged-position check in showPosition pass even for position 0, and it
		// turns off the slide-in for the first page.
		currentPosition = -1;
		showPosition(position, true);
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	private void showPosition(int position, boolean forward) {
		// Out-of-range or unchanged positions are ignored, so flinging past either end does
		// nothing and the listener is not called.
		if (adapter == null || position < 0 || position >= adapter.getCount() || position == currentPosition) {
			return;
		}
		boolean animate = currentPosition >= 0;
		currentPosition = position;
		removeAllViews();
		// A new view is built on every change with no convertView, and the old page's view is
		// removed just before.
		View view = adapter.getView(position, null, this);
		addView(view);
		if (animate) {
			// The view starts one parent width to the right (forward) or to the left and ends at
			// 0.
			Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, forward ? 1f : -1f,
					Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
			in.setDuration(ANIMATION_DURATION);
			view.startAnimation(in);
		}
		if (pageListener != null) {
			pageListener.onPageSelected(position);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The gesture detector sees every event; the page's own views still get them too.
		if (canTouch) {
			gestureDetector.onTouchEvent(ev);
		}
		super.dispatchTouchEvent(ev);
		// Always returns true, so this view keeps receiving the rest of the gesture even when no
		// child handles it.
		return true;
	}
}
