/*
 * Resizes the photo list view to the full height of its contents each time a photo finishes
 * loading, so it can sit inside another scrolling layout. The height is the sum of every row's
 * measured height, plus the footer and the dividers between rows.
 */
package com.belsatra.weixiao6351.view.activity.event;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.belsatra.weixiao6351.view.adapter.OnPhotoLoadedListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

final class ListHeightAdjuster implements OnPhotoLoadedListener {

	final EventDetailActivity activity;

    ListHeightAdjuster(EventDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPhotoLoaded() {
		XListView listView = activity.photoListView;
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			int itemCnt = listAdapter.getCount();
			for (int i = 0; i < itemCnt; i++) {
				// Each row is built afresh with no recycled view and measured with unspecified
				// size, so it reports its natural height.
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			int height = listView.getFooterHeight();
			if (height == 0)
				height = 60;
			// For example, three rows of 100 with a zero footer and a 2-pixel divider give 300 +
			// 60 + 2 × 2 = 364.
			params.height = totalHeight + height + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			listView.setLayoutParams(params);
		}
	}

}
