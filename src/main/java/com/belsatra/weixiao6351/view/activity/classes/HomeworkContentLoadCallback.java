/*
 * Handles the homework content load for HomeworkContentActivity. Content is stored and shown, a
 * ResultEntity's message is shown as a toast, and null or any other type shows the tips view with
 * a fixed no-data message.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.HomeworkContentEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class HomeworkContentLoadCallback
        implements ResultCallback
{
    final HomeworkContentActivity activity;

    HomeworkContentLoadCallback(HomeworkContentActivity paramHomeworkContentActivity)
    {
        this.activity = paramHomeworkContentActivity;
    }

    @Override
    public final void onResult(Object paramObject)
    {
        if ((paramObject instanceof HomeworkContentEntity))
        {
            // content is stored before showContent. The layout listener also waits for content to
            // be non-null.
            this.activity.content = ((HomeworkContentEntity)paramObject);
            HomeworkContentActivity.showContent(this.activity);
        }
        else if ((paramObject instanceof ResultEntity))
        {
            ToastUtils.showToast(((ResultEntity)paramObject).getMessage());
        }
        else
        {
            this.activity.showTipsView(false, true, "暂无相关数据");
        }
        // The loading layout is hidden after each of the three branches.
        this.activity.loadingLayout.setVisibility(8);
    }
}
