/*
 * Handles one page of the questions list together with the inspector gallery. On success the page
 * is appended to activity.questions, cleared first when pageIndex is 0, and the pull-to-load
 * footer is switched by page fullness. While showLoading is set, the inspector panel, title-bar
 * menu and request button are rebuilt and the loading state is dropped at the end. stopRefresh
 * runs after both success and failure.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionListEntity;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionWapper;

final class EduinQuestionsCallback implements ResultCallback {
    final EduinActivity activity;
    /**
     * The page size the request asked for; a reply shorter than this is taken as the last page.
     */
    final int pageSize;
    EduinQuestionsCallback(EduinActivity activity, int pageSize){
        super();
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public final void onResult(Object ret) {
        if(ret == null){
            // showLoading marks the first full-screen load; only then is the loading state dropped
            // here.
            if(activity.showLoading){
                EduinActivity.disableLoading(activity);
            }
            // stopRefresh at the end still runs after this failure path.
            ToastUtils.showToast(R.string.network_or_server_error);
        }else{
            EduinQuestionWapper entity = (EduinQuestionWapper)ret;
            EduinQuestionListEntity list =entity.getInterractions();
            // Page 0 is a fresh load, so old rows are cleared and pushed to the adapter even if
            // the new page turns out empty.
            if (activity.pageIndex == 0) {
                activity.questions.clear();
                activity.adapter.setQuestions(activity.questions);
            }
            // A null list object and an empty list are handled alike by the else branch.
            if(list != null && !list.getList().isEmpty()){
                activity.questions.addAll(list.getList());
                activity.adapter.setQuestions(activity.questions);
                // With pageSize 10, a page of 7 disables pull-to-load, while a full page of 10
                // keeps it on, so one more request may return an empty page.
                if (list.getList().size() < pageSize) {
                    activity.listView.setPullLoadEnable(false);
                } else {
                    activity.listView.setPullLoadEnable(true);
                }
            }else{
                // No further items: loading more is turned off, and the end-of-list toast appears
                // only for later pages, not on the first load.
                activity.listView.setPullLoadEnable(false);
                if(!activity.showLoading){
                    ToastUtils.showToast(activity.getString(R.string.wiki_list_load_end));
                }
            }

            //处理回答者没有或数量为0
            LinearLayout content = (LinearLayout)activity.findViewById(R.id.ll_content);
            TextView msg = (TextView)activity.findViewById(R.id.tv_no_inspector);

            // The inspector panel is only touched during the first load; later pages leave the
            // gallery and its selection as they are.
            if(entity.getInspectors()!=null && !entity.getInspectors().isEmpty()){
                if(activity.showLoading){
                    content.setVisibility(View.VISIBLE);
                    msg.setVisibility(View.GONE);

                    // The menu is shown only to a logged-in inspector (the school role, as in
                    // EduinActivity.onCreate).
                    if(AppNavigator.isSchoolRole() && AppNavigator.isLoggedIn()){
                        activity.titleBarRight.setVisibility(View.VISIBLE);
                    }else{
                        activity.titleBarRight.setVisibility(View.GONE);
                    }
                    // With inspectors to ask, the request button that starts hidden is shown.
                    activity.reqButton.setVisibility(View.VISIBLE);

                    activity.galleryAdapter.setInspectors(entity.getInspectors());
                    // Selection restarts at the first inspector; GalleryPageListener keeps
                    // selectedIndex in step with later swipes.
                    activity.selectedIndex = 0;
                    activity.gallery.setAdapter(activity.galleryAdapter, activity.selectedIndex, new GalleryPageListener(this));
                }
            }else {
                // Without inspectors the content area is replaced by the no-inspector message.
                if(activity.showLoading){
                    content.setVisibility(View.GONE);
                    msg.setVisibility(View.VISIBLE);
                }
            }
            if(activity.showLoading){
                EduinActivity.disableLoading(activity);
            }
        }
        // Called on both paths so the list's refresh indicator always stops.
        EduinActivity.stopRefresh(activity);
    }
}
