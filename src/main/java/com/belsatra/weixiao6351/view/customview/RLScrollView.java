/*
 * A ScrollView that calls a registered ActionCallback after every change of scroll position, and
 * behaves as a plain ScrollView when none is set.
 */
package com.belsatra.weixiao6351.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class RLScrollView extends ScrollView{

	public RLScrollView(Context context) {
		super(context);
	}
	
	public RLScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public RLScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// Runs after super, so the callback sees the new scroll offsets; setting null turns it
		// off.
		if (scrollListener != null) {
			scrollListener.onAction();
		}
	}
	
	private ActionCallback scrollListener;
	public void setOnScrollListener(ActionCallback scrollListener) {
		this.scrollListener = scrollListener;
	}

}
