/*
 * Applies the wiki main page load result to WikiMainActivity. It always hides the loading layout
 * and shows the title bar's right button first, then shows a tip for a ResultEntity or a null
 * result. A WikiMainEntity is stored on the activity, and its counts set classCount, teacherCount
 * and the new-icon visibility. The class and teacher containers are then rebuilt from adapters.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiMainEntity;
import com.belsatra.weixiao6351.view.adapter.TeacherListAdapter;
import com.belsatra.weixiao6351.view.adapter.WikiClassAdapter;

final class WikiMainLoadCallback implements ResultCallback {
	final WikiMainActivity activity;

	WikiMainLoadCallback(WikiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.setRightTitleBarBtnVisable(View.VISIBLE);
		if(result != null) {
			// The response is either a ResultEntity, whose message becomes a tip, or a
			// WikiMainEntity, so the runtime type picks the branch.
			if(result instanceof ResultEntity) {
				ResultEntity resultEntity = (ResultEntity)result;
				activity.showTipsView(false, true, resultEntity.getMessage());
			} else {
				activity.hideTipsView();
				activity.mainEntity = (WikiMainEntity)result;
                activity.classCount = activity.mainEntity.subscribedWikiCount;
                activity.teacherCount = activity.mainEntity.subscriberCount;
                // The new icon appears only for a positive subscribed count; zero or a negative
                // value hides it.
                if(activity.classCount>0){
                    activity.setIconNewVisible(View.VISIBLE);
                }else{
                    activity.setIconNewVisible(View.GONE);
                }

				WikiClassAdapter adapter = new WikiClassAdapter(activity.context, activity.mainEntity.items.list);
				// The old rows are cleared first, so a repeated load replaces them instead of
				// appending duplicates.
				activity.classesLayout.removeAllViews();
				int count = adapter.getCount();
				for(int i = 0; i < count; i++) {
					// Each row comes from getView with no convertView and no parent, so the
					// adapter only builds views. Every row is added to the layout at once, with no
					// recycling.
					activity.classesLayout.addView(adapter.getView(i, null, null));
				}
				TeacherListAdapter teacherAdapter = new TeacherListAdapter(activity.context, activity.mainEntity.teachers);
				activity.teachersLayout.removeAllViews();
				int length = teacherAdapter.getCount();
				for(int i = 0; i < length; i++) {
					activity.teachersLayout.addView(teacherAdapter.getView(i, null, null));
				}
			}
		} else {
			activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
		}
	}
}
