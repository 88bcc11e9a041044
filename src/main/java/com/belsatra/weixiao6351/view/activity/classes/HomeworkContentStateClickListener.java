/*
 * Handles clicks on the homework content screen's guide mask and on its three completion tabs. The
 * iv_know button hides the mask and clears the preference flag that HomeworkContentLayoutListener
 * checks, choosing it in the same order: teacher role, then state 3, then state 0. Each tab
 * reports usage and opens HomeworkCompletionActivity with a state value.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class HomeworkContentStateClickListener
        implements View.OnClickListener
{
    final HomeworkContentActivity activity;

    HomeworkContentStateClickListener(HomeworkContentActivity paramHomeworkContentActivity)
    {
        this.activity = paramHomeworkContentActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        // The intent is built on every click, but it is started only for the tabs and for unknown
        // ids.
        Intent localIntent = new Intent(this.activity, HomeworkCompletionActivity.class);
        localIntent.putExtra("tid", this.activity.threadId);
        localIntent.putExtra("cid", this.activity.classId);
        switch (paramView.getId())
        {
            case R.id.iv_know:
                // hide the guide mask and remember that it has been seen
                this.activity.maskLayout.setVisibility(8);
                if (AppNavigator.isTeacherRole())
                {
                    PreferenceStore.getInstance().unmaskHomeworkCompletion();
                    return;
                }
                if (this.activity.content.homework.state == 3)
                {
                    PreferenceStore.getInstance().unmaskHomeworkUpload();
                    return;
                }
                if (this.activity.content.homework.state == 0)
                {
                    PreferenceStore.getInstance().unmaskHomeworkCorrect();
                }
                return;
            // The state extra is 3 for tv_unfinish, 0 for tv_uncorrect and 2 for tv_finish.
            // HomeworkCompletionItemClickListener ignores taps when the state is 3.
            case R.id.tv_unfinish:
                UsageReporter.getInstance();
                UsageReporter.report(25002);
                localIntent.putExtra("state", 3);
                break;
            case R.id.tv_uncorrect:
                UsageReporter.getInstance();
                UsageReporter.report(25003);
                localIntent.putExtra("state", 0);
                break;
            case R.id.tv_finish:
                UsageReporter.getInstance();
                UsageReporter.report(25004);
                localIntent.putExtra("state", 2);
                break;
            // A click on the mask itself returns at once and never reaches the activity start
            // below.
            case R.id.ll_mask:
                return;
            // An unknown id starts HomeworkCompletionActivity with no state extra.
            default:
                break;
        }
        this.activity.startActivity(localIntent);
    }
}
