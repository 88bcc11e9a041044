/*
 * Pull-to-refresh hooks for WikiClassActivity. Refresh reloads from offset 0. Load more uses the
 * number of classes already held as the offset.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class WikiClassRefreshListener
  implements PullToRefreshListener
{
  final WikiClassActivity activity;
  
  WikiClassRefreshListener(WikiClassActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onLoadMore()
  {
    // With no list yet, load more falls back to offset 0. With 20 classes held, it calls
    // loadClasses(20).
    if ((this.activity.classList == null) || (this.activity.classList.list == null))
    {
      this.activity.loadClasses(0);
      return;
    }
    this.activity.loadClasses(this.activity.classList.list.size());
  }
  
  @Override
  public final void onRefresh()
  {
    this.activity.loadClasses(0);
  }
}
