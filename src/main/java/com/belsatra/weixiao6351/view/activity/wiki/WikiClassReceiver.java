/*
 * Reloads the class list of WikiClassActivity from offset 0 when a broadcast with a non-null
 * intent arrives. The intent's action and extras are not read.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WikiClassReceiver
  extends BroadcastReceiver
{
  final WikiClassActivity activity;
  
  private WikiClassReceiver(WikiClassActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The byte argument is ignored; this constructor only forwards to the private one.
   */
  WikiClassReceiver(WikiClassActivity activity, byte unused)
  {
    this(activity);
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    if (intent != null) {
      this.activity.loadClasses(0);
    }
  }
}
