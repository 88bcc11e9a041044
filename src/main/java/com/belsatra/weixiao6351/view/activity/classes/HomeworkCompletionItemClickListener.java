/*
 * Opens the thumbnails screen for the student whose row was tapped in the homework completion
 * list, passing the name, thread id, class id and number.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.HomeworkCompletionEntity;

final class HomeworkCompletionItemClickListener
        implements AdapterView.OnItemClickListener
{
    final HomeworkCompletionActivity activity;

    HomeworkCompletionItemClickListener(HomeworkCompletionActivity paramHomeworkCompletionActivity)
    {
        this.activity = paramHomeworkCompletionActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // Taps do nothing in state 3, the value HomeworkContentStateClickListener sends for
        // tv_unfinish.
        if (this.activity.state != 3)
        {
            // The tapped entry stays in selectedEntity after the screen starts. The position
            // indexes completions, so the list and its adapter must share the same order.
            this.activity.selectedEntity = ((HomeworkCompletionEntity)this.activity.completions.get(paramInt));
            Intent localIntent = new Intent(this.activity, HomeworkThumbnailsActivity.class);
            localIntent.putExtra("student_name", this.activity.selectedEntity.name);
            localIntent.putExtra("tid", this.activity.selectedEntity.tid);
            localIntent.putExtra("cid", this.activity.classId);
            localIntent.putExtra("number", this.activity.selectedEntity.number);
            this.activity.startActivity(localIntent);
        }
    }
}
