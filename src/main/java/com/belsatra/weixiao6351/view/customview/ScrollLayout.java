/*
 * Lays its children out left to right at its own width and shows one at a time by scrolling the
 * whole view, so the scroll position is currentPage times width. Touch first reaches
 * onInterceptTouchEvent. It takes the gesture once a horizontal move passes the touch slop, or at
 * once while an animation runs. onTouchEvent then drags the scroll and, on release, picks a page
 * by fling speed or by nearest position. snapToScreen starts a Scroller animation, which
 * computeScroll plays out frame by frame, and reports a changed page to the listener.
 */
package com.belsatra.weixiao6351.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager: its children are full-width pages laid side by side. A drag or fling moves
 * to the next or previous page, and the page listener hears the new page index.
 */
public class ScrollLayout extends ViewGroup {

	/**
	 * In pixels per second. A release faster than this turns one page whatever the drag distance.
	 */
	private static final int SNAP_VELOCITY = 600;

	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int currentPage = 0;
	/**
	 * 0, or a value at or above the child count, means every child is a page.
	 */
	private int pageCount = 0;
	private int touchSlop;
	private float lastMotionX;
	private boolean dragging = false;
	private ItemSelectCallback pageListener;

	public ScrollLayout(Context context) {
		super(context);
		init(context);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** The number of pages; 0 means as many as there are children. */
	public void setPageCount(int count) {
		pageCount = count;
	}

	public void setPageListener(ItemSelectCallback listener) {
		pageListener = listener;
	}

	private int getPages() {
		int children = getChildCount();
		// With 3 children, pageCount 2 gives 2 pages and pageCount 5 gives 3.
		return (pageCount > 0 && pageCount < children) ? pageCount : children;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childHeightSpec = heightMeasureSpec;
		int count = getChildCount();
		int maxHeight = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			// Every child is forced to the layout's width, and the parent's height spec passes
			// through unchanged.
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}
		// Each page is as wide as the layout; without an exact height the tallest page decides.
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec) : resolveSize(maxHeight, heightMeasureSpec);
		setMeasuredDimension(width, height);
		// Keeps the current page in view after a size change: page 2 of a 480px-wide layout
		// scrolls to 960.
		scrollTo(currentPage * width, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childWidth = child.getMeasuredWidth();
				// GONE children take no room, so the views after one move a page to the left.
				child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
				left += childWidth;
			}
		}
	}

	/** Moves to the page nearest to the current scroll position. */
	private void snapToDestination() {
		int width = getWidth();
		if (width == 0) {
			return;
		}
		// Width 480 and scroll 700 give (700 + 240) / 480 = 1, so page 1. From a scroll of 720 on,
		// it rounds to page 2.
		snapToScreen((getScrollX() + width / 2) / width);
	}

	public void snapToScreen(int whichPage) {
		int pages = getPages();
		if (pages == 0) {
			return;
		}
		// Out-of-range pages are clamped, so a snap past the end lands on the last page.
		whichPage = Math.max(0, Math.min(whichPage, pages - 1));
		int delta = whichPage * getWidth() - getScrollX();
		if (delta != 0) {
			// The duration is twice the distance in milliseconds, so 480px takes 960ms.
			scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
			invalidate();
		}
		// The listener hears only a real change, not a snap back to the same page.
		if (whichPage != currentPage) {
			currentPage = whichPage;
			if (pageListener != null) {
				pageListener.onItemSelected(currentPage);
			}
		}
	}

	@Override
	public void computeScroll() {
		// Returns false once the animation ends, which stops the postInvalidate loop.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionX = ev.getX();
			// A touch during an animation is taken at once, so it stops the scroll instead of
			// reaching a child.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
				dragging = true;
			}
			break;
		// UP, CANCEL and any other action end the intercept.
		default:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The tracker is created on the first event and recycled on UP or CANCEL, so each gesture
		// starts with a fresh one.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moves left, which scrolls toward later pages.
			int deltaX = (int) (lastMotionX - x);
			lastMotionX = x;
			// The scroll is clamped to 0 through (pages - 1) × width, so a drag stops at the first
			// and last page.
			int maxScroll = Math.max(0, (getPages() - 1) * getWidth());
			int target = Math.max(0, Math.min(getScrollX() + deltaX, maxScroll));
			scrollTo(target, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) velocityTracker.getXVelocity();
			// A positive velocity is a rightward fling, which goes back one page.
			if (velocityX > SNAP_VELOCITY && currentPage > 0) {
				snapToScreen(currentPage - 1);
			} else if (velocityX < -SNAP_VELOCITY && currentPage < getPages() - 1) {
				snapToScreen(currentPage + 1);
			} else {
				snapToDestination();
			}
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			break;
		}
		// Always consumes the event, so the rest of the gesture keeps arriving here.
		return true;
	}
}
