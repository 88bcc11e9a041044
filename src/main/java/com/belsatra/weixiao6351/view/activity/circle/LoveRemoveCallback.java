/*
 * Handles the server reply to an unlike on the detail screen, reversing the work of
 * LoveAddCallback. On success the liked flag is cleared, the like count lowered, the change
 * recorded and the likes row rebound. The dialog is dismissed on every outcome.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.BrowseRecordEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class LoveRemoveCallback implements ResultCallback {
	Dialog dialog;
	CircleDetailActivity activity;
	
	LoveRemoveCallback(CircleDetailActivity activity, Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onResult(Object result) {
		
		if(result instanceof ResultEntity){
			ResultEntity re = (ResultEntity) result;
			ToastUtils.showToast(re.getMessage());
			
			if(re.isResult()){
				BrowseRecordEntity entity = new BrowseRecordEntity();
				entity.uid = PreferenceStore.getInstance().getUidLong();
				entity.avatar = PreferenceStore.getInstance().getAvatarUrl();
				// A new record holding the user's uid and avatar is removed, so it matches a
				// stored liker only as far as BrowseRecordEntity's equals allows.
				activity.item.loves.remove(entity);
				activity.item.loved = false;
				activity.item.like--;
				activity.markChanged();
				activity.bindLikes();
			}else{
				ToastUtils.showToast(re.getMessage());
			}
		}else{
			ToastUtils.showToast(R.string.network_or_server_error);
		}

		dialog.dismiss();
	}
}
