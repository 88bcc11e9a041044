/*
 * Lists the children on another user's profile, taken from the serialized entity in the Intent.
 * The uid extra is used only to refuse the viewer's own profile; any other value goes on to build
 * the list. The entity has to be present, because its children list is read without a null check.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.os.Bundle;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.UserProfileEntity;
import com.belsatra.weixiao6351.view.adapter.ParenthoodAdapter2;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class UserParenthoodActivity extends BaseActivity{

	private ListView listView;
	
	private UserProfileEntity profile;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_parenthood);
		profile = (UserProfileEntity) getIntent().getSerializableExtra("entity");
		long uid = getIntent().getLongExtra("extra_uid_prifile", -1L);
		/** 自己不能查看自己的资料 */
		if (uid == PreferenceStore.getInstance().getUidLong()) {
			ToastUtils.showToast("只可查看他人的个人资料");
			finish();
			return;
		}
		listView = (ListView) findViewById(R.id.list_view);
		updateSubTitleBar(getString(R.string.personal_parenthood), -1, null);
		// profile.children goes to the adapter as it is, and nothing else on the profile is shown.
		ParenthoodAdapter2 adapter = new ParenthoodAdapter2(profile.children,this);
		listView.setAdapter(adapter);
	}
}
