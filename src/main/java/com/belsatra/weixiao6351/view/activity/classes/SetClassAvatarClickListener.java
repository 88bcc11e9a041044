/*
 * Dispatches taps on the avatar screen by view id to the camera, gallery or done action.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class SetClassAvatarClickListener implements View.OnClickListener {
	final SetClassAvatarActivity activity;

	SetClassAvatarClickListener(final SetClassAvatarActivity setClassAvatarActivity) {
		this.activity = setClassAvatarActivity;
	}

	@Override
	public final void onClick(final View view) {
		int id = view.getId();
		if (id == R.id.btn_camera) {
			// The camera call's returned URI is kept on the activity as the crop source, while the
			// gallery branch stores nothing here.
			this.activity.cropSourceUri = ImageUtils.startCamera(this.activity);
		} else if (id == R.id.btn_photo) {
			ImageUtils.startGallery(this.activity);
		} else if (id == R.id.btn_done) {
			// Done needs an avatar path; without one it only shows a tip. Otherwise it shows the
			// loading dialog and sends the class id, the stored user id and the path, with a
			// callback that closes the dialog and handles the reply.
			if (this.activity.avatarPath == null) {
				ToastUtils.showToast(R.string.tip_please_set_logo);
			} else {
				this.activity.loadingDialog.show();
				ClassController.getInstance().loadRecordsByKeyword(this.activity.classId, PreferenceStore.getInstance().getUidLong(),
						this.activity.avatarPath, new SetClassAvatarCallback(this));
			}
		}
	}
}
