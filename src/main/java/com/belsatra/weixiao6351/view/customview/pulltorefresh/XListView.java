/*
 * Extends ListView with a stretchable header and footer built in code. onTouchEvent tracks
 * vertical drags: at the top it grows the header's layout height, and at the bottom it grows the
 * footer's bottom padding, both by the finger's travel divided by 1.8. On release, thresholds
 * decide whether to start a refresh or a load. A Scroller then animates the header or footer back,
 * and computeScroll applies each step. The view is its own scroll listener and forwards to any
 * listener set through setOnScrollListener; callers leave the loading states with stopRefresh /
 * stopLoadMore.
 */
package com.belsatra.weixiao6351.view.customview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.List;

/**
 * ListView with a pull-down header that refreshes and a footer that loads more. The listener
 * hears onRefresh / onLoadMore; the caller ends each with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Tells computeScroll whether the shared scroller's value sets the header height or the footer
	 * padding.
	 */
	private static final int SCROLL_BACK_HEADER = 0;
	private static final int SCROLL_BACK_FOOTER = 1;
	private static final int SCROLL_DURATION = 400;
	/**
	 * Extra footer padding in pixels, above the 10dp resting value, that a pull-up must exceed to
	 * load more; this value is not scaled by density.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;
	/**
	 * Finger travel is divided by this, so a 180 px drag moves the header or footer by 100 px.
	 */
	private static final float OFFSET_RADIO = 1.8f;

	/**
	 * -1 means no touch is being tracked; it is reset at the end of every gesture.
	 */
	private float lastY = -1;
	private Scroller scroller;
	private int scrollBack;
	private OnScrollListener scrollListener;
	private PullToRefreshListener listener;

	// header
	private LinearLayout headerView;
	private LinearLayout headerContent;
	private TextView headerHint;
	private TextView headerTime;
	private ProgressBar headerProgress;
	/**
	 * Full header height (60dp). Pulling past it arms a refresh, and a running refresh keeps the
	 * header open at this height.
	 */
	private int headerHeight;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	// footer
	private LinearLayout footerView;
	private LinearLayout footerContent;
	private TextView footerHint;
	private ProgressBar footerProgress;
	/**
	 * Defaults to false, so the footer content stays hidden until setPullLoadEnable(true).
	 */
	private boolean enablePullLoad;
	private boolean pullLoading;
	private boolean footerAdded = false;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		super.setOnScrollListener(this);
		headerHeight = dp(60);

		// Header: a container of variable height holding the hint, the time and a spinner.
		headerView = new LinearLayout(context);
		// Bottom gravity pins the content to the bottom edge, so it is revealed from below as the
		// header grows.
		headerView.setGravity(Gravity.BOTTOM);
		headerContent = new LinearLayout(context);
		headerContent.setOrientation(LinearLayout.HORIZONTAL);
		headerContent.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerProgress.setVisibility(View.GONE);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setGravity(Gravity.CENTER);
		headerHint = new TextView(context);
		headerHint.setText("下拉刷新");
		headerTime = new TextView(context);
		headerTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		headerTime.setVisibility(View.GONE);
		texts.addView(headerHint);
		texts.addView(headerTime);
		headerContent.addView(headerProgress);
		headerContent.addView(texts);
		// The content has a fixed 60dp height while the outer header starts at height 0; changing
		// the outer height is what reveals it.
		headerView.addView(headerContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
		headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		// Added as non-selectable, so the header is not a clickable list row.
		addHeaderView(headerView, null, false);

		// Footer: hint and spinner; pulled up or tapped, it loads more.
		footerView = new LinearLayout(context);
		footerContent = new LinearLayout(context);
		footerContent.setOrientation(LinearLayout.HORIZONTAL);
		footerContent.setGravity(Gravity.CENTER);
		footerContent.setPadding(0, dp(10), 0, dp(10));
		footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerProgress.setVisibility(View.GONE);
		footerHint = new TextView(context);
		footerHint.setText("查看更多");
		footerContent.addView(footerProgress);
		footerContent.addView(footerHint);
		footerView.addView(footerContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		footerContent.setVisibility(View.GONE);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes last, once.
		if (!footerAdded) {
			footerAdded = true;
			// Adding the footer just before super.setAdapter registers it with the list before the
			// adapter is set. footerAdded stops a second copy on later calls.
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		// INVISIBLE rather than GONE keeps the content's space in the header.
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (!enablePullLoad) {
			footerContent.setVisibility(View.GONE);
			footerContent.setOnClickListener(null);
		} else {
			// Enabling clears any pending load state and restores the idle footer text and
			// spinner.
			pullLoading = false;
			footerContent.setVisibility(View.VISIBLE);
			footerHint.setText("查看更多");
			footerProgress.setVisibility(View.GONE);
			footerContent.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	/** The footer shows only while the list has rows and loading more is enabled. */
	public void setFooterVisibility(List<?> list) {
		if (list == null || list.isEmpty() || !enablePullLoad) {
			footerContent.setVisibility(View.GONE);
		} else {
			footerContent.setVisibility(View.VISIBLE);
		}
	}

	public int getFooterHeight() {
		return footerView.getHeight();
	}

	public void setHeaderBackgroundResource(int resId) {
		headerView.setBackgroundResource(resId);
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			headerProgress.setVisibility(View.GONE);
			headerHint.setText("下拉刷新");
			// With pullRefreshing now false, resetHeaderHeight animates the header down to 0.
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			// The footer is not collapsed here; its padding already springs back when the finger
			// is released.
			footerProgress.setVisibility(View.GONE);
			footerHint.setText("查看更多");
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText("最后更新：" + time);
		headerTime.setVisibility(View.VISIBLE);
	}

	public void setXListViewListener(PullToRefreshListener l) {
		listener = l;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stores the caller's listener instead of replacing this view, which init registered with
		// the base class through super.
		scrollListener = l;
	}

	private int getVisibleHeight() {
		// The header's layout height is the pulled distance; init sets it to 0.
		return headerView.getLayoutParams().height;
	}

	private void setVisibleHeight(int height) {
		if (height < 0) {
			height = 0;
		}
		ViewGroup.LayoutParams lp = headerView.getLayoutParams();
		lp.height = height;
		headerView.setLayoutParams(lp);
	}

	private void updateHeaderHeight(float delta) {
		// delta is negative when pushing back up, and setVisibleHeight clamps the result at 0.
		setVisibleHeight((int) delta + getVisibleHeight());
		if (enablePullRefresh && !pullRefreshing) {
			// The hint switches to the release text once the header is taller than 60dp.
			headerHint.setText(getVisibleHeight() > headerHeight ? "松开刷新数据" : "下拉刷新");
		}
		// Keeping the selection at row 0 stops the list from scrolling while the header grows.
		setSelection(0);
	}

	private void resetHeaderHeight() {
		int height = getVisibleHeight();
		if (height == 0) {
			return;
		}
		// While refreshing, the header stays open at its full height.
		if (pullRefreshing && height <= headerHeight) {
			return;
		}
		int finalHeight = 0;
		// Example: during a refresh, a header pulled to 90dp animates to 60dp; when not
		// refreshing, any height returns to 0.
		if (pullRefreshing && height > headerHeight) {
			finalHeight = headerHeight;
		}
		scrollBack = SCROLL_BACK_HEADER;
		// The scroller animates the height value from its current value to the final one, and
		// computeScroll reads it every frame.
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		// The footer's stretch is stored in its bottom padding, whose resting value is 10dp.
		int height = footerContent.getPaddingBottom() + (int) delta;
		if (enablePullLoad && !pullLoading) {
			// Example: at density 2 the threshold is 50 + 20 = 70 px of padding.
			footerHint.setText(height > PULL_LOAD_MORE_DELTA + dp(10) ? "松开载入更多" : "查看更多");
		}
		setFooterBottomMargin(height);
	}

	private void setFooterBottomMargin(int height) {
		// Padding never drops below the 10dp resting value.
		if (height < dp(10)) {
			height = dp(10);
		}
		footerContent.setPadding(0, dp(10), 0, height);
	}

	private void resetFooterHeight() {
		int bottom = footerContent.getPaddingBottom();
		if (bottom > dp(10)) {
			scrollBack = SCROLL_BACK_FOOTER;
			scroller.startScroll(0, bottom, 0, dp(10) - bottom, SCROLL_DURATION);
			invalidate();
		}
	}

	private void startRefresh() {
		// The flag is set before the listener runs, so a stopRefresh called from inside onRefresh
		// takes effect.
		pullRefreshing = true;
		headerProgress.setVisibility(View.VISIBLE);
		headerHint.setText("正在加载...");
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Stops a tap and a pull-up from both starting a load before stopLoadMore is called.
		if (pullLoading) {
			return;
		}
		pullLoading = true;
		footerProgress.setVisibility(View.VISIBLE);
		footerHint.setText("正在加载...");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When no down was recorded, tracking starts from the current point so the first delta is
		// 0.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// deltaY is positive when the finger moves down.
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Once the header is open it keeps tracking upward moves too, so it can be pushed
			// closed; a stretched footer works the same way.
			if (enablePullRefresh && getFirstVisiblePosition() == 0
					&& (getVisibleHeight() > 0 || deltaY > 0)) {
				// At the top, pulling down opens the header.
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (enablePullLoad && !pullLoading && getLastVisiblePosition() == getCount() - 1
					&& (footerContent.getPaddingBottom() > dp(10) || deltaY < 0)) {
				// At the bottom, pulling up stretches the footer.
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		// Every other action, including up and cancel, ends tracking and decides whether to start
		// a refresh or a load.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// A refresh starts only when released past 60dp; resetHeaderHeight then settles
				// the header at 60dp instead of 0.
				if (enablePullRefresh && !pullRefreshing && getVisibleHeight() > headerHeight) {
					startRefresh();
				}
				resetHeaderHeight();
			}
			if (getLastVisiblePosition() == getCount() - 1) {
				// This check does not test pullLoading; the guard in startLoadMore stops a second
				// load.
				if (enablePullLoad && footerContent.getPaddingBottom() > PULL_LOAD_MORE_DELTA + dp(10)) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		// The base ListView still handles every event, so normal scrolling and row clicks keep
		// working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (scrollBack == SCROLL_BACK_HEADER) {
				// computeScroll runs each frame while invalidated; postInvalidate asks for the
				// next frame until the scroller finishes.
				setVisibleHeight(scroller.getCurrY());
			} else {
				setFooterBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
