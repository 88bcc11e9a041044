/*
 * Shows another user's profile fields, with each value hidden or shown according to the field's
 * privacy setting, and lets the viewer bind a parent relationship with a QR code. onCreate refuses
 * the viewer's own uid, then either loads the profile by uid through ContactsController or shows
 * the serialized entity from the Intent. Both paths end in showProfile, and the static hideLoading
 * is there for the callbacks.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.controller.wiki.ParenthoodController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.UserProfileEntity;
import com.belsatra.weixiao6351.model.jentity.UserProfileFieldEntity;
import com.belsatra.weixiao6351.model.jentity.UserProfileListEntity;
import com.belsatra.weixiao6351.view.adapter.UserProfileAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsActivity extends BaseActivity {

	private ListView listView;
	RelativeLayout loadingLayout;
	UserProfileEntity profile;

	/**
	 * Read from the "QRCode" extra and sent unchanged when the bind button is pressed.
	 */
	private String qrCode;
	
	/** onBtnCLick */
	public void onClick(View v) {
		// Each tap builds a new loading dialog and gives it to the callback, which is expected to
		// dismiss it.
		Dialog loadingDialog = CustomDialogs.createLoadingDialog(this);
		loadingDialog.show();
		ParenthoodController.getInstance().bindParenthood(qrCode,new UserDetailsResultCallback(this, loadingDialog));
	}

	/** 显示读取正在刷新窗 */
	private void showLoading() {
		// The check avoids setting a visibility the overlay already has.
		if (loadingLayout.getVisibility() != View.VISIBLE) {
			loadingLayout.setVisibility(View.VISIBLE);
		}
	}

	/** 隐藏读取正在刷新窗 */
	static void hideLoading(UserDetailsActivity activity) {
		if (activity.loadingLayout.getVisibility() != View.GONE) {
			activity.loadingLayout.setVisibility(View.GONE);
		}
	}

	/** 显示用户详情信息 */
	final void showProfile(UserProfileEntity profile) {
		// A null profile leaves the loading overlay on screen and no list is set.
		if (profile != null) {
			loadingLayout.setVisibility(View.GONE);
			List<UserProfileFieldEntity> fields = new ArrayList<UserProfileFieldEntity>();
			if (profile.privacy != null) {
				for (UserProfileListEntity entity : profile.privacy) {
					if (entity.fields != null) {
						for (UserProfileFieldEntity field : entity.fields) {
							boolean showLevel = false;
							// 仅双方
							if (field.friend == 0) {
								showLevel = true;
							} else if (profile.friend && field.friend == 1) {
								// 仅好友
								showLevel = true;
							}
							// Copies are shown, so the entity's own values stay untouched when a
							// field is masked.
							UserProfileFieldEntity showField = new UserProfileFieldEntity();
							showField.field = field.field;
							showField.friend = field.friend;
							showField.title = field.title;
							showField.type = field.type;
							if (showLevel) {
								showField.value = field.value;
							} else {
								showField.value = "保密";
							}
							// Each field carries the type of the privacy group it came from, which
							// lets the adapter group or style rows by section.
							showField.superType = entity.type;
							fields.add(showField);
						}
					}
				}
			}
			UserProfileAdapter adapter = new UserProfileAdapter(fields, this);
			listView.setAdapter(adapter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance();
		UsageReporter.report(9007);
		setContentView(R.layout.activity_user_details);
		qrCode = getIntent().getStringExtra("QRCode");

		profile = (UserProfileEntity) getIntent().getSerializableExtra("entity");

		// -1 means no uid was passed, which selects the local entity instead of a network load.
		long uid = getIntent().getLongExtra("extra_uid_prifile", -1L);

		/** 自己不能查看自己的资料 */
		if (uid == PreferenceStore.getInstance().getUidLong()) {
			ToastUtils.showToast("只可查看他人的个人资料");
			finish();
			return;
		}

		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		showLoading();

		listView = (ListView) findViewById(R.id.list_view);

		updateSubTitleBar(getString(R.string.personal_details), -1, null);
		// With a uid the profile is fetched from the network, and the serialized entity is not
		// shown first.
		if (uid != -1L) {
			showLoading();
			ContactsController.getInstance().loadFriendProfile(uid, new UserProfileCallback(this));
		} else {
			showProfile(profile);
		}
	}

}
