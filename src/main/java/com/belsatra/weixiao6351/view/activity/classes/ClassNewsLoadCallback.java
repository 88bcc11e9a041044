/*
 * Applies one page of class news posts to ClassNewsActivity. Page 0 replaces forumsList and any
 * other page appends to it. The adapter then gets the whole list, and its count decides between
 * the empty tip, disabling load-more when hasNext is false, or enabling it. After a first-page
 * load the red dot state for this class is updated with the entity's last value. Any result that
 * is not a ClassForumsListEntity, including null, only toasts a network or server error.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.jentity.ClassForumsListEntity;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;

import java.util.ArrayList;

final class ClassNewsLoadCallback implements ResultCallback {
    final ClassNewsActivity activity;
    final int page;

    ClassNewsLoadCallback(ClassNewsActivity _activity, int _page) {
        activity = _activity;
        page = _page;
    }

    @Override
    public final void onResult(Object object) {
        // onLoad and hiding the loading layout run for every result, including failures.
        activity.onLoad();
        activity.loadingLayout.setVisibility(8);
        if (object instanceof ClassForumsListEntity) {
            ClassForumsListEntity classForumsListEntity = (ClassForumsListEntity) object;
            ArrayList<ForumsListEntity> list = classForumsListEntity.list;
            // page is the offset passed to loadForums, so 0 means a reload from the start. For
            // example, with 20 posts shown, load-more passes 20 and the new posts are appended.
            if (page == 0) {
                activity.forumsList = list;
            } else {
                activity.forumsList.addAll(list);
            }
            activity.adapter.setThreads(activity.forumsList);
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

            if (page == 0 && classForumsListEntity != null) {
                RedDotManager rdm = RedDotManager.getInstance();
                rdm.updateClass(activity.messageId, activity.classId, classForumsListEntity.last);
            }
        } else {
            ToastUtils.showToast(R.string.network_or_server_error);
        }
    }
}
