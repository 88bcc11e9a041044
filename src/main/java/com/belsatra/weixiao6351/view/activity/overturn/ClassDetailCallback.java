/*
 * Handles the server answer for one load of a class's detail and posts, and keeps the activity's
 * detail, its posts list and the adapter in step. A ResultEntity answer, or no answer at all,
 * leaves the data alone and shows the tip view with a toast. Any other answer is taken as an
 * OverturnClassDetailEntity. Page 0 replaces the detail, and later pages add their posts to the
 * list the adapter already holds, so the adapter must have been given that same list on the
 * replacing load.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.OverturnClassDetailEntity;
import com.belsatra.weixiao6351.model.jentity.ReplyEntity;
import com.belsatra.weixiao6351.model.jentity.ReplyListEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class ClassDetailCallback implements ResultCallback {
    final OverturnClassDetailActivity activity;
    /**
     * The value passed to loadPage; 0 means a fresh load that replaces the detail, and any other
     * value appends.
     */
    final int page;

    ClassDetailCallback(OverturnClassDetailActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onResult(Object entity) {
        if (entity != null) {
            // A ResultEntity here carries a server message instead of data, and the shown detail
            // is not touched.
            if (entity instanceof ResultEntity) {
                ResultEntity result = (ResultEntity) entity;

                if (result != null) {
                    ToastUtils.showToast(result.getMessage());
                } else {
                    ToastUtils.showToast(R.string.network_or_server_error);
                }

                OverturnClassDetailActivity.showTipView(activity);
            } else {
                // A first load replaces the detail; later loads append the next posts
                if (page == 0 || activity.detail.posts == null || activity.detail.posts.list == null) {
                    activity.detail = (OverturnClassDetailEntity) entity;
                    // A detail without posts gets an empty list, which showDetail reads and new
                    // replies are added to.
                    if (activity.detail.posts == null) {
                        activity.detail.posts = new ReplyListEntity();
                    }
                    if (activity.detail.posts.list == null) {
                        activity.detail.posts.list = new ArrayList<ReplyEntity>();
                    }
                    if (activity.adapter != null) {
                        activity.adapter.setReplies(activity.detail.posts.list);
                    }
                } else {
                    // Posts are added to the existing list object, which the adapter received
                    // through setReplies, so no new setReplies call is needed.
                    OverturnClassDetailEntity detail = (OverturnClassDetailEntity) entity;
                    if (detail.posts != null && detail.posts.list != null) {
                        activity.detail.posts.list.addAll(detail.posts.list);
                    }
                }

                if (activity.detail == null) {
                    OverturnClassDetailActivity.showTipView(activity);
                } else {
                    OverturnClassDetailActivity.showDetail(activity);
                }

                // Both loading states are ended whichever gesture started the load. The refresh
                // time is stamped as month-day hour:minute in the device's default locale and time
                // zone.
                activity.listView.stopLoadMore();
                activity.listView.stopRefresh();
                String formartDate = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
                activity.listView.setRefreshTime(formartDate);
            }
        } else {
            OverturnClassDetailActivity.showTipView(activity);
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
