/*
 * Applies one page of class threads to ClassThreadActivity. It always calls onLoad and hides the
 * loading layout first. Page 0 replaces threadList and other pages append to it; the adapter's
 * count then picks the empty tip, disabled load-more when hasNext is false, or enabled load-more.
 * Results that are not a ClassForumsListEntity, null included, only toast a network or server
 * error.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.ClassForumsListEntity;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;

import java.util.ArrayList;

final class ClassThreadLoadCallback implements ResultCallback {
    final ClassThreadActivity activity;
    final int page;

    ClassThreadLoadCallback(ClassThreadActivity _activity, int _page) {
        activity = _activity;
        page = _page;
    }

    @Override
    public final void onResult(Object object) {
        activity.onLoad();
        activity.loadingLayout.setVisibility(View.GONE);
        if (object instanceof ClassForumsListEntity) {
            ClassForumsListEntity classForumsListEntity = (ClassForumsListEntity) object;
            ArrayList<ForumsListEntity> list = classForumsListEntity.list;
            // page is the offset passed to loadThreads. It is 0 after a refresh or broadcast and
            // threadList's size for load-more, for example 20 when 20 threads are shown.
            if (page == 0) {
                activity.threadList = list;
            } else {
                activity.threadList.addAll(list);
            }
            activity.adapter.setThreads(activity.threadList);
            activity.adapter.notifyDataSetChanged();

            if (activity.adapter.getCount() == 0) {
                activity.showTipsView(false, true, activity.getString(R.string.tips_class_thread));
            } else if (classForumsListEntity.hasNext == false) {
                activity.hideTipsView();
                activity.listView.setPullLoadEnable(false);
            } else {
                activity.hideTipsView();
                activity.listView.setPullLoadEnable(true);
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
