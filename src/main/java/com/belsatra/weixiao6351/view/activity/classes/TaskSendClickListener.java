/*
 * On a tap, closes the soft keyboard and then calls sendTask on the activity.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class TaskSendClickListener implements View.OnClickListener {
    final TaskSendActivity activity;

    TaskSendClickListener(TaskSendActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    	BaseActivity.hideSoftKeyBoard(activity);
        activity.sendTask();
    }
}
