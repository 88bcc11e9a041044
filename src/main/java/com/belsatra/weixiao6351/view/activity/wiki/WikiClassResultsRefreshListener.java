/*
 * Pull-to-refresh hooks for WikiClassResultsActivity. Refresh reloads from offset 0. Load more
 * uses the number of results already held as the offset.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class WikiClassResultsRefreshListener
  implements PullToRefreshListener
{
  final WikiClassResultsActivity activity;
  
  WikiClassResultsRefreshListener(WikiClassResultsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onLoadMore()
  {
    // With no list yet, load more falls back to offset 0. With 30 results held, it calls
    // loadResults(30).
    if ((this.activity.classList == null) || (this.activity.classList.list == null))
    {
      this.activity.loadResults(0);
      return;
    }
    this.activity.loadResults(this.activity.classList.list.size());
  }
  
  @Override
  public final void onRefresh()
  {
    this.activity.loadResults(0);
  }
}
