/*
 * Passes the answer of a school list request to WikiChooseSchoolActivity.onSchoolListResult. The
 * activity is captured at construction, so the static handler knows which screen to update.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class WikiChooseSchoolCallback
  implements ResultCallback
{
  final WikiChooseSchoolActivity activity;
  
  WikiChooseSchoolCallback(WikiChooseSchoolActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Passes any result, unchecked, to the activity's static onSchoolListResult.
   */
  @Override
  public final void onResult(Object result)
  {
    WikiChooseSchoolActivity.onSchoolListResult(this.activity, result);
  }
}
