/*
 * Takes a page of comments for WikiCommentActivity and updates the list. A null answer shows a
 * network error. A Boolean answer shows the end-of-list message. A WikiItemCommentListEntity
 * replaces commentList and is appended to the shown comments; on page 0 the shown comments are
 * cleared first.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.WikiItemCommentListEntity;

final class WikiCommentListCallback
  implements ResultCallback
{
  final WikiCommentActivity activity;
  final int pageIndex;
  final boolean reload;
  
  WikiCommentListCallback(WikiCommentActivity activity, int pageIndex, boolean reload)
  {
    this.activity = activity;
    this.pageIndex = pageIndex;
    this.reload = reload;
  }
  
  @Override
  public final void onResult(Object result)
  {
    // Loading is hidden first, and stopListLoading runs at the end, on every path.
    WikiCommentActivity.hideLoading(this.activity);
    if (result == null)
    {
      ToastUtils.showToast(R.string.network_or_server_error);
    }
    else if ((result instanceof Boolean))
    {
      ToastUtils.showToast(this.activity.getString(R.string.wiki_list_load_end));
    }
    else
    {
      // commentList is replaced on every page, so its count comes from the latest answer.
      this.activity.commentList = ((WikiItemCommentListEntity)result);
      if (this.pageIndex == 0) {
        this.activity.comments.clear();
      }
      // An empty page leaves the adapter and the count label as they were, but the pull-load state
      // below is still updated.
      if ((this.activity.commentList.list != null) && (!this.activity.commentList.list.isEmpty()))
      {
        this.activity.comments.addAll(this.activity.commentList.list);
        this.activity.commentAdapter.setComments(this.activity.comments);
        this.activity.commentCountView.setText(String.valueOf(this.activity.commentList.count));
      }
      // The page size is read from the string resource named size and must parse as an integer, or
      // valueOf throws. With a size of 10, holding 10 or more comments keeps load more on, while
      // holding 7 turns it off.
      int size = Integer.valueOf(this.activity.getString(R.string.size)).intValue();
      if (this.activity.comments.size() >= size) {
        this.activity.listView.setPullLoadEnable(true);
      } else {
        this.activity.listView.setPullLoadEnable(false);
      }
      if (this.reload) {
        // When reloading, the list jumps to position 2.
        this.activity.listView.setSelection(2);
      }
    }
    WikiCommentActivity.stopListLoading(this.activity);
  }
}
