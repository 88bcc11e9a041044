/*
 * Opens WikiSearchClassActivity when the search view is tapped, passing along the activity's tags.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;

final class WikiClassResultsSearchClickListener
  implements View.OnClickListener
{
  final WikiClassResultsActivity activity;
  
  WikiClassResultsSearchClickListener(WikiClassResultsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, WikiSearchClassActivity.class);
    intent.putExtra("tags", this.activity.tags);
    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If a search screen is already in the task, the
    // activities above it are closed and it receives this intent.
    intent.addFlags(67108864);
    this.activity.startActivity(intent);
  }
}
