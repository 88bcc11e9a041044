/*
 * Refreshes the subscribed count for WikiMainActivity. A ResultEntity or a null result only raises
 * a toast, while a MyWikiHomeEntity updates classCount and the new-icon visibility.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.MyWikiHomeEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

final class WikiMainSubscribedCallback implements ResultCallback {
	final WikiMainActivity activity;

	WikiMainSubscribedCallback(WikiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		if(result != null) {
			if(result instanceof ResultEntity) {
				ResultEntity resultEntity = (ResultEntity)result;
				ToastUtils.showToast(resultEntity.getMessage());
			} else {
				// Unlike the full main load, only classCount is refreshed here; teacherCount and
				// the page content keep their previous values.
				MyWikiHomeEntity homeEntity = (MyWikiHomeEntity)result;
				activity.classCount = homeEntity.subscribedWikiCount;
                if(activity.classCount>0){
                    activity.setIconNewVisible(View.VISIBLE);
                }else{
                    activity.setIconNewVisible(View.GONE);
                }
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}
}
