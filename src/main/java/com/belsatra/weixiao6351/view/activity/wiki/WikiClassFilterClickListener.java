/*
 * Switches the filter panel of WikiClassActivity between its category, course and grade lists. The
 * list shown is recorded in pageNumber as 0, 1 or 2. WikiClassItemClickListener reads pageNumber
 * to know which filter list a tap belongs to.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.view.View;

import com.belsatra.weixiao6351.R;

final class WikiClassFilterClickListener
  implements View.OnClickListener
{
  final WikiClassActivity activity;
  
  WikiClassFilterClickListener(WikiClassActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    int viewId = view.getId();
    if (viewId == R.id.ll_category)
    {
      this.activity.pageNumber = 0;
      this.activity.categoryList.setVisibility(View.VISIBLE);
      this.activity.courseList.setVisibility(View.GONE);
      this.activity.gradeList.setVisibility(View.GONE);
    }
    else if (viewId == R.id.ll_course)
    {
      this.activity.pageNumber = 1;
      this.activity.categoryList.setVisibility(View.GONE);
      this.activity.courseList.setVisibility(View.VISIBLE);
      this.activity.gradeList.setVisibility(View.GONE);
    }
    else if (viewId == R.id.ll_grade)
    {
      this.activity.pageNumber = 2;
      this.activity.categoryList.setVisibility(View.GONE);
      this.activity.courseList.setVisibility(View.GONE);
      this.activity.gradeList.setVisibility(View.VISIBLE);
    }
    // The menu is toggled on every click, including clicks on views whose id matches none of the
    // three.
    this.activity.menu.toggle();
  }
}
