/*
 * Updates the thanks or no-help label of WikiDetailActivity with the count string sent in the
 * action_update_zan and action_update_nohelp local broadcasts. These broadcasts come from the
 * comment screen's vote callbacks.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WikiDetailReceiver
  extends BroadcastReceiver
{
  final WikiDetailActivity activity;
  
  WikiDetailReceiver(WikiDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    String count;
    if ("action_update_zan".equals(action))
    {
      count = intent.getStringExtra("extra_update_zan");
      if (this.activity.thanksView != null) {
        this.activity.thanksView.setText(count);
      }
    }
    // After a zan update, this check returns, because the action cannot also be nohelp. A null
    // label view is skipped.
    while (!"action_update_nohelp".equals(action)) {
      return;
    }
    count = intent.getStringExtra("extra_update_nohelp");
    if (this.activity.noHelpView != null) {
      this.activity.noHelpView.setText(count);
    }
  }
}
