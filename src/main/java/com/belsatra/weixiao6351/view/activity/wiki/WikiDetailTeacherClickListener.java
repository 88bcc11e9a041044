/*
 * Opens WikiTeacherSpaceActivity for the teacher of the shown class, passing classEntity.uid as
 * tid.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;

final class WikiDetailTeacherClickListener
  implements View.OnClickListener
{
  final WikiDetailActivity activity;
  
  WikiDetailTeacherClickListener(WikiDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, WikiTeacherSpaceActivity.class);
    intent.putExtra("tid", this.activity.classEntity.uid);
    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing teacher space in the task is
    // brought back instead of being stacked again.
    intent.addFlags(67108864);
    this.activity.startActivity(intent);
  }
}
