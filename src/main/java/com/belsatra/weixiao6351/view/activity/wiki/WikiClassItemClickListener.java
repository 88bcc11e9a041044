/*
 * Applies a tapped filter entry in WikiClassActivity. pageNumber selects the category, course or
 * grade list, and the entry's id and name are stored. The menu is then toggled and the titles
 * updated. A reload is scheduled only when the id changed.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.view.View;
import android.widget.AdapterView;

final class WikiClassItemClickListener
  implements AdapterView.OnItemClickListener
{
  final WikiClassActivity activity;
  
  WikiClassItemClickListener(WikiClassActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Stays true when pageNumber is not 0, 1 or 2, so such a tap still schedules a reload.
    boolean loadClasses = true;
    if (this.activity.pageNumber == 0)
    {
      int category = this.activity.classList.filters.categories.get(position).id;
      // Tapping the entry already chosen, for example category 5 when category is already 5, skips
      // the reload but still stores the name.
      if (this.activity.category == category) {
        loadClasses = false;
      } else {
        this.activity.category = category;
      }
      this.activity.categoryName = this.activity.classList.filters.categories.get(position).name;
    }
    else if (this.activity.pageNumber == 1)
    {
      int course = this.activity.classList.filters.courses.get(position).id;
      if (this.activity.course == course) {
        loadClasses = false;
      } else {
        this.activity.course = course;
      }
      this.activity.courseName = this.activity.classList.filters.courses.get(position).name;
    }
    else if (this.activity.pageNumber == 2)
    {
      int grade = this.activity.classList.filters.grades.get(position).id;
      if (this.activity.grade == grade) {
        loadClasses = false;
      } else {
        this.activity.grade = grade;
      }
      this.activity.gradeName = this.activity.classList.filters.grades.get(position).name;
    }
    this.activity.menu.toggle();
    this.activity.updateFilterTitles();
    if (loadClasses) {
      // The reload is sent through refreshHandler after a 300 ms delay instead of being called
      // directly.
      this.activity.refreshHandler.sendEmptyMessageDelayed(0, 300L);
    }
  }
}
