/*
 * Opens BrowseRecordListActivity for the homework being viewed, passing its class id as cid and
 * its thread id as tid. The screen is started without waiting for a result.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

final class HomeworkContentBrowseClickListener
        implements View.OnClickListener
{
    final HomeworkContentActivity activity;

    HomeworkContentBrowseClickListener(HomeworkContentActivity paramHomeworkContentActivity)
    {
        this.activity = paramHomeworkContentActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent(this.activity, BrowseRecordListActivity.class);
        localIntent.putExtra("cid", this.activity.classId);
        localIntent.putExtra("tid", this.activity.threadId);
        this.activity.startActivity(localIntent);
    }
}
