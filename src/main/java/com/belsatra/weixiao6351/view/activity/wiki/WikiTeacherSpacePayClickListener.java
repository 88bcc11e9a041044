/*
 * Opens WikiShopTeacherActivity for the current teacherId when the pay view is tapped.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;

final class WikiTeacherSpacePayClickListener
  implements View.OnClickListener
{
  final WikiTeacherSpaceActivity activity;
  
  WikiTeacherSpacePayClickListener(WikiTeacherSpaceActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (view.getId() == R.id.tv_pay)
    {
      Intent intent = new Intent(this.activity, WikiShopTeacherActivity.class);
      intent.putExtra("tid", this.activity.teacherId);
      // Request code 0 sends the shop screen's result back to the teacher space's
      // onActivityResult. Clicks on other ids do nothing.
      this.activity.startActivityForResult(intent, 0);
    }
  }
}
