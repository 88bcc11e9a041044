/*
 * Reacts to any message, whatever it carries, by showing the loading view and reloading the class
 * list of WikiClassActivity from offset 0.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class WikiClassHandler
  extends Handler
{
  final WikiClassActivity activity;
  
  WikiClassHandler(WikiClassActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void dispatchMessage(Message msg)
  {
    super.dispatchMessage(msg);
    this.activity.loadingView.setVisibility(View.VISIBLE);
    this.activity.loadClasses(0);
  }
}
