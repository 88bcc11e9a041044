/*
 * On any broadcast with a non-null intent, asks the handler of WikiTeacherSpaceActivity for a
 * reload after 200 ms. The intent's content is not read.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WikiTeacherSpaceReceiver
  extends BroadcastReceiver
{
  final WikiTeacherSpaceActivity activity;
  
  private WikiTeacherSpaceReceiver(WikiTeacherSpaceActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The byte argument is ignored; this constructor only forwards to the private one.
   */
  WikiTeacherSpaceReceiver(WikiTeacherSpaceActivity activity, byte unused)
  {
    this(activity);
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    if (intent != null) {
      this.activity.handler.sendEmptyMessageDelayed(0, 200L);
    }
  }
}
