/*
 * Pull-to-refresh hooks for WikiChooseSchoolActivity. Loading more asks loadSchools for entries
 * starting at the number already held. Refreshing reloads from offset 0, but only for type 1; for
 * other types a refresh does nothing.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class WikiChooseSchoolRefreshListener
  implements PullToRefreshListener
{
  final WikiChooseSchoolActivity activity;
  
  WikiChooseSchoolRefreshListener(WikiChooseSchoolActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onLoadMore()
  {
    // The offset stays 0 when the list for the current type is null or the type is neither 0 nor
    // 1. For example, with 15 schools held, load more calls loadSchools(15).
    int size = 0;
    if (this.activity.type == 0)
    {
      if (this.activity.schools != null) {
        size = this.activity.schools.size();
      }
    }
    else if ((this.activity.type == 1) && (this.activity.otherSchools != null)) {
      size = this.activity.otherSchools.size();
    }
    this.activity.loadSchools(size);
  }
  
  @Override
  public final void onRefresh()
  {
    if (this.activity.type != 1) {
      return;
    }
    this.activity.loadSchools(0);
  }
}
