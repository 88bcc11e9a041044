/*
 * Holds the position and type of a school search until its answer arrives. It then hands the
 * answer and the stored position to WikiChooseSchoolActivity.onSchoolSearchResult.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class WikiChooseSchoolLoadCallback
  implements ResultCallback
{
  final WikiChooseSchoolActivity activity;
  final int position;
  final int type;
  
  WikiChooseSchoolLoadCallback(WikiChooseSchoolActivity activity, int position, int type)
  {
    this.activity = activity;
    this.position = position;
    this.type = type;
  }
  
  @Override
  public final void onResult(Object result)
  {
    WikiChooseSchoolActivity.onSchoolSearchResult(this.activity, this.position, result);
  }
}
