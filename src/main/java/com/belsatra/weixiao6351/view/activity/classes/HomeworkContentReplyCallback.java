/*
 * Adds a newly posted reply to the homework's reply list, or reports why it could not be added. A
 * ReplyResultEntity is wrapped in a ForumsReplyEntity and placed first. A ResultEntity shows its
 * message, and anything else, null included, shows a network error.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ForumsReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ReplyResultEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import java.util.ArrayList;

final class HomeworkContentReplyCallback
        implements ResultCallback
{
    final HomeworkContentActivity activity;

    HomeworkContentReplyCallback(HomeworkContentActivity paramHomeworkContentActivity)
    {
        this.activity = paramHomeworkContentActivity;
    }

    @Override
    public final void onResult(Object paramObject)
    {
        if ((paramObject instanceof ReplyResultEntity))
        {
            ReplyResultEntity localReplyResultEntity = (ReplyResultEntity)paramObject;
            ForumsReplyEntity localForumsReplyEntity = new ForumsReplyEntity(localReplyResultEntity);
            // The new reply goes to the front through a temporary list; for example, replies [A,
            // B] plus a new R becomes [R, A, B]. replies itself is cleared and refilled, so the
            // same list object ends up with the new contents.
            ArrayList localArrayList = new ArrayList();
            localArrayList.add(localForumsReplyEntity);
            localArrayList.addAll(this.activity.replies);
            this.activity.replies.clear();
            this.activity.replies.addAll(localArrayList);
            this.activity.replyAdapter.notifyDataSetChanged();
            this.activity.repliesList.setSelection(this.activity.replyAdapter.getCount());
        }
        else if ((paramObject instanceof ResultEntity))
        {
            ToastUtils.showToast(((ResultEntity)paramObject).getMessage());
        }
        else
        {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
        // The loading dialog closes after every branch.
        this.activity.loadingDialog.dismiss();
    }
}
