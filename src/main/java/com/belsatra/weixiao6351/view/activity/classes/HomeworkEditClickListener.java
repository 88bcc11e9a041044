/*
 * Opens HomeworkEditActivity for the homework being viewed, passing the loaded content as the
 * entity extra and the title fixed when the listener was made.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

final class HomeworkEditClickListener
        implements View.OnClickListener
{
    final HomeworkContentActivity activity;
    final String title;

    HomeworkEditClickListener(HomeworkContentActivity paramHomeworkContentActivity, String paramString)
    {
        this.activity = paramHomeworkContentActivity;
        this.title = paramString;
    }

    @Override
    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent(this.activity, HomeworkEditActivity.class);
        // Content is read at click time, so it is whatever the load callback last stored.
        localIntent.putExtra("entity", this.activity.content);
        localIntent.putExtra("title", this.title);
        this.activity.startActivity(localIntent);
    }
}
