/*
 * Handles the answer of a class search request for WikiClassResultsActivity. A WikiClassListEntity
 * goes to onClassListResult with the page index given at construction. A ResultEntity shows its
 * message in the tips view. Any other answer, null included, shows the network or server error
 * text.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiClassListEntity;

final class WikiClassResultsCallback
  implements ResultCallback
{
  final WikiClassResultsActivity activity;
  final int pageIndex;
  
  WikiClassResultsCallback(WikiClassResultsActivity activity, int pageIndex)
  {
    this.activity = activity;
    this.pageIndex = pageIndex;
  }
  
  @Override
  public final void onResult(Object result)
  {
    if ((result instanceof WikiClassListEntity))
    {
      WikiClassResultsActivity.onClassListResult(this.activity, this.pageIndex, (WikiClassListEntity)result);
    }
    else if ((result instanceof ResultEntity))
    {
      ResultEntity resultEntity = (ResultEntity)result;
      this.activity.showTipsView(false, true, resultEntity.getMessage());
    }
    else
    {
      this.activity.showTipsView(false, true, this.activity.getString(R.string.network_or_server_error));
    }
    // The loading view is hidden and onLoadFinished is called on every branch, so both also run
    // after an error.
    this.activity.loadingView.setVisibility(View.GONE);
    WikiClassResultsActivity.onLoadFinished(this.activity);
  }
}
