/*
 * Maps pull-to-refresh gestures on the user circle page to loads: a refresh asks for offset 0, and
 * loading more asks from the number of items already held.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class CircleUserRefreshListener implements PullToRefreshListener {
   final CircleUserActivity activity;

   CircleUserRefreshListener(CircleUserActivity activity) {
      this.activity = activity;
   }

   public final void onRefresh() {
      activity.loadCircle(0);
   }

   public final void onLoadMore() {
      // With no entity or list yet the offset stays 0; for example, 20 loaded items give offset
      // 20.
      int size = 0;
      if (activity.entity != null && activity.entity.list != null)
         size = activity.entity.list.size();
      activity.loadCircle(size);
   }
}
