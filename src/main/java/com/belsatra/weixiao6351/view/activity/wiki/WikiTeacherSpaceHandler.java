/*
 * Reacts to any message, whatever it carries, by showing the loading view and reloading the items
 * of WikiTeacherSpaceActivity from offset 0.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class WikiTeacherSpaceHandler
  extends Handler
{
  final WikiTeacherSpaceActivity activity;
  
  WikiTeacherSpaceHandler(WikiTeacherSpaceActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void dispatchMessage(Message msg)
  {
    super.dispatchMessage(msg);
    this.activity.loadingView.setVisibility(View.VISIBLE);
    this.activity.loadItems(0);
  }
}
