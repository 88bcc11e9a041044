/*
 * Pull-to-refresh hooks for WikiTeacherSpaceActivity. Refresh reloads from offset 0. Load more
 * uses the number of items already held as the offset.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

final class WikiTeacherSpaceRefreshListener
  implements PullToRefreshListener
{
  final WikiTeacherSpaceActivity activity;
  
  WikiTeacherSpaceRefreshListener(WikiTeacherSpaceActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onLoadMore()
  {
    // If any link in the chain teacherSpaceEntity, items, list is null, load more falls back to
    // offset 0. With 12 items held, it calls loadItems(12).
    if ((this.activity.teacherSpaceEntity == null) || (this.activity.teacherSpaceEntity.items == null) || (this.activity.teacherSpaceEntity.items.list == null))
    {
      this.activity.loadItems(0);
      return;
    }
    this.activity.loadItems(this.activity.teacherSpaceEntity.items.list.size());
  }
  
  @Override
  public final void onRefresh()
  {
    this.activity.loadItems(0);
  }
}
