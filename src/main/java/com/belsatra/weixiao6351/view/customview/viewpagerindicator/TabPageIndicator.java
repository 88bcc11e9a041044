/*
 * Builds one equal-width TextView tab per ViewPager page inside a horizontally scrolling row.
 * setViewPager registers this view as the pager's page listener and builds the tabs. Tab taps and
 * page selections both go through setCurrentItem, which marks the selected tab and scrolls it to
 * the centre. The pager's single listener slot is taken by this view, so all three page callbacks
 * are forwarded to the optional outside listener.
 */
package com.belsatra.weixiao6351.view.customview.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs for a ViewPager: one tab per page with its title and icon from the adapter
 * (IndicatorTitleProvider). A tap selects the page; the page selected marks its tab. Page
 * changes are passed on to the listener set with setOnPageChangeListener.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	private final LinearLayout tabLayout;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int selectedTabIndex;

	private final OnClickListener tabClickListener = new OnClickListener() {
		public void onClick(View view) {
			// The tag holds the tab's page index, set when the tabs are built.
			int newSelected = (Integer) view.getTag();
			viewPager.setCurrentItem(newSelected);
			// When the page changes, the pager already reaches setCurrentItem through
			// onPageSelected; this call also covers a tap on the tab that is already current.
			setCurrentItem(newSelected);
		}
	};

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Fill viewport lets the tabs stretch across the full width when they fit.
		setFillViewport(true);
		tabLayout = new LinearLayout(context);
		tabLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager view) {
		// Binding the same pager again does nothing, so the tabs are not rebuilt;
		// notifyDataSetChanged does that.
		if (viewPager == view) {
			return;
		}
		if (view.getAdapter() == null) {
			// The adapter must be set first, because the tabs are built from it right away.
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager = view;
		// This replaces any listener that was set on the pager directly.
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	/** Rebuilds the tabs from the adapter's titles and icons. */
	public void notifyDataSetChanged() {
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		IndicatorTitleProvider provider = null;
		if (adapter instanceof IndicatorTitleProvider) {
			provider = (IndicatorTitleProvider) adapter;
		}
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			// Titles come from PagerAdapter.getPageTitle; the provider is only used for icons.
			CharSequence title = adapter.getPageTitle(i);
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setTag(i);
			tab.setFocusable(true);
			tab.setOnClickListener(tabClickListener);
			tab.setText(title);
			if (provider != null) {
				// The icon (a selector following the selected state) stands above the title.
				tab.setCompoundDrawablesWithIntrinsicBounds(0, provider.getPageIcon(i), 0, 0);
			}
			// Zero width with weight 1 gives every tab an equal share of the row.
			tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Clamps the selection after pages were removed. Example: tab 4 selected with 3 pages left
		// selects 2; with no pages, -1 becomes 0 below.
		if (selectedTabIndex >= count) {
			selectedTabIndex = count - 1;
		}
		setCurrentItem(selectedTabIndex < 0 ? 0 : selectedTabIndex);
		requestLayout();
	}

	public void setCurrentItem(int item) {
		if (viewPager == null) {
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		selectedTabIndex = item;
		// Setting the pager here can call onPageSelected, which runs this method again with the
		// same item; the second pass only repeats the marking.
		viewPager.setCurrentItem(item);
		int tabCount = tabLayout.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			final View child = tabLayout.getChildAt(i);
			final boolean isSelected = (i == item);
			child.setSelected(isSelected);
			if (isSelected) {
				// Scrolls so the tab's centre lines up with the view's centre. Example: view width
				// 480 and a 160-wide tab at left 640 scroll to 640 - 160 = 480.
				smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
			}
		}
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
		listener = l;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The tab is marked first, and then the outside listener is told.
		setCurrentItem(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}
}
