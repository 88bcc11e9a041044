/*
 * Fills the homework completion list once the load returns. A non-null result becomes completions,
 * and a new adapter built with the current state is set on the list view. Null shows a network
 * error toast.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.adapter.HomeworkCompletionAdapter;

import java.util.ArrayList;

final class HomeworkCompletionLoadCallback
        implements ResultCallback
{
    final HomeworkCompletionActivity activity;

    HomeworkCompletionLoadCallback(HomeworkCompletionActivity paramHomeworkCompletionActivity)
    {
        this.activity = paramHomeworkCompletionActivity;
    }

    @Override
    public final void onResult(Object paramObject)
    {
        if (paramObject != null)
        {
            this.activity.completions = ((ArrayList)paramObject);
            this.activity.adapter = new HomeworkCompletionAdapter(this.activity, this.activity.completions, this.activity.state);
            this.activity.listView.setAdapter(this.activity.adapter);
        }
        else
        {
            ToastUtils.showToast(this.activity.getString(R.string.network_or_server_error));
        }
        // The loading layout is hidden in both cases, after the list is set or the toast is shown.
        this.activity.loadingLayout.setVisibility(8);
    }
}
