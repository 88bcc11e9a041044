/*
 * Handles taps in the school list of WikiChooseSchoolActivity, branching on the activity's type.
 * Type 0 returns the chosen school's sid to the caller and closes the screen. Type 1 opens
 * OtherSchoolNewsActivity for the tapped school, passing its name, sid and favorite flag. Other
 * types do nothing.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.OtherSchoolEntity;
import com.belsatra.weixiao6351.model.jentity.WikiSchoolEntity;
import com.belsatra.weixiao6351.view.activity.school2school.OtherSchoolNewsActivity;

final class WikiChooseSchoolItemClickListener
  implements AdapterView.OnItemClickListener
{
  final WikiChooseSchoolActivity activity;
  
  WikiChooseSchoolItemClickListener(WikiChooseSchoolActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (this.activity.type == 0) {
      if ((this.activity.schools != null) && (this.activity.schools.size() > 0))
      {
        Intent i = new Intent();
        i.putExtra("sid", ((WikiSchoolEntity)this.activity.schools.get(position)).sid);
        // -1 is Activity.RESULT_OK, so the caller receives the sid extra. When the schools list is
        // null or empty, nothing is returned and the screen stays open.
        this.activity.setResult(-1, i);
        this.activity.finish();
      }
    }
    // Any type other than 1 returns here, so nothing more runs after the type 0 branch.
    while (this.activity.type != 1) {
      return;
    }
    // For type 1 the list index is taken from the row id, not from the tapped position.
    position = (int)id;
    if ((this.activity.otherSchools != null) && (this.activity.otherSchools.size() > 0))
    {
      Intent intent = new Intent(this.activity, OtherSchoolNewsActivity.class);
      intent.putExtra("title", ((OtherSchoolEntity)this.activity.otherSchools.get(position)).name);
      intent.putExtra("sid", ((OtherSchoolEntity)this.activity.otherSchools.get(position)).sid + "");
      intent.putExtra("favorite", ((OtherSchoolEntity)this.activity.otherSchools.get(position)).favorite);
      this.activity.startActivity(intent);
    }
  }
}
