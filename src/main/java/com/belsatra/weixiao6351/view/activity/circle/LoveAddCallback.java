/*
 * Handles the server reply to a like on the detail screen and toasts its message. On success the
 * current user is added to the likers with their stored avatar, the item is marked liked and its
 * like count raised. The change is then recorded and the likes row rebound.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.BrowseRecordEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class LoveAddCallback implements ResultCallback {
	Dialog dialog;
	CircleDetailActivity activity;
	
	LoveAddCallback(CircleDetailActivity activity, Dialog dialog){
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
				
				activity.item.loves.add(entity);
				activity.item.loved = true;
				activity.item.like++;
				activity.markChanged();
				activity.bindLikes();
			}
		}else{
			ToastUtils.showToast(R.string.network_or_server_error);
		}

		// The dialog is dismissed on every outcome, including a network or server error.
		dialog.dismiss();
	}
}
