/*
 * Shows the members of one class and lets the user sift them by role. loadMembers asks
 * ClassController.loadMembersPage for the list, using the stored user id and the current
 * roleFilter, with a callback that holds this activity. A sift result under request code 0 narrows
 * the already-loaded members locally by role name. Any other RESULT_OK result reloads from the
 * server. finish reports RESULT_OK when the adapter says a member was kicked out.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ClassMemberManagementEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ClassMemberAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManageClassMembersActivity extends BaseActivity {

	ListView memberListView;

	List<ClassMemberManagementEntity> members;

	ClassMemberAdapter memberAdapter;

	long classId;

	/**
	 * Stays -1 until a sift result supplies a role, and is passed to every later loadMembers call.
	 */
	int roleFilter = -1;

	int memberType;

	RelativeLayout loadingLayout;

	Context context;

	String roleName;

	/**
	 * 菜单点击事件
	 */
	private View.OnClickListener menuClickListener = new ManageClassMembersSiftListener(this);

	/**
	 * 列表Item点击事件
	 */
	private AdapterView.OnItemClickListener itemClickListener = new ClassMemberItemClickListener(this);

	/**
	 * 加载班级成员列表
	 */
	private void loadMembers() {
		//当前用户id
		PreferenceStore preference = PreferenceStore.getInstance();
		long uid = preference.getUidLong();
		//加载班级成员列表
		ClassController.getInstance().loadMembersPage(classId, uid, roleFilter, new ManageClassMembersCallback(this));
	}

	@Override
	public void finish() {
		// The check runs in finish rather than at the kick, so the result is set however the
		// screen closes, including through the back button.
		if (memberAdapter != null && memberAdapter.isKickedOut()) {
			setResult(RESULT_OK);
		}
		super.finish();
	}

	/**
	 * 跳转到上个页面的回调事件.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			loadingLayout.setVisibility(View.VISIBLE);
			setRightTitleBarBtnVisable(View.GONE);
			if (requestCode == 0) {
				if (data != null) {
					roleFilter = data.getIntExtra("role", -1);
					roleName = data.getStringExtra("roleName");
					List<ClassMemberManagementEntity> siftMembers = new ArrayList<ClassMemberManagementEntity>();
					setRightTitleBarBtnVisable(View.VISIBLE);
					// An empty roleName clears the sift and shows the full members list again.
					if (StringUtils.isEmpty(roleName)) {
						loadingLayout.setVisibility(View.GONE);
						if (memberAdapter == null) {
							memberAdapter = new ClassMemberAdapter(members, classId, memberType,context);
							memberListView.setAdapter(memberAdapter);
						}else{
							memberAdapter.setMembers(members);
							memberAdapter.notifyDataSetInvalidated();
						}
					}else{
						if (members != null && !members.isEmpty()) {
							// Sifting runs on the cached members. Role 老师 also keeps 督学 and 管理员,
							// while other roles need an exact match. For example, members with
							// roles 老师, 学生 and 管理员 sifted by 老师 leave two members. A null or empty
							// cache leaves an empty list.
							if (roleName.equals("老师")){
								for (ClassMemberManagementEntity member : members) {
									if (member.role.equals(roleName) || member.role.equals("督学") || member.role.equals("管理员")) {
										siftMembers.add(member);
									}
								}
							}else{
								for (ClassMemberManagementEntity member : members) {
									if (member.role.equals(roleName)) {
										siftMembers.add(member);
									}
								}
							}
						}
						loadingLayout.setVisibility(View.GONE);
						// The adapter is made once and afterwards only given a new list.
						// notifyDataSetInvalidated makes the list view redraw from the swapped
						// data.
						if (memberAdapter == null) {
							memberAdapter = new ClassMemberAdapter(siftMembers, classId, memberType,context);
							memberListView.setAdapter(memberAdapter);
						}else{
							memberAdapter.setMembers(siftMembers);
							memberAdapter.notifyDataSetInvalidated();
						}
					}
				}else{
					// With no data, only the loading layout and menu button are restored, and the
					// list stays as it was.
					loadingLayout.setVisibility(View.GONE);
					setRightTitleBarBtnVisable(View.VISIBLE);
				}
			}else{
				loadMembers();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance().report(8007);
		context = this;
		Intent intent = getIntent();
		this.classId = intent.getLongExtra("cid", 0);
		String title = intent.getStringExtra("title");
		this.memberType = intent.getIntExtra("type", 0);

		LayoutInflater inflater = LayoutInflater.from(this);
		View rootView = inflater.inflate(R.layout.activity_manage_class_members, null);
		setContentView(rootView);
		updateSubTitleTextBar(title, getString(R.string.sift), menuClickListener);
		setRightTitleBarBtnVisable(View.GONE);


		memberListView = (ListView) findViewById(R.id.lv_members);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		// Item clicks are wired only when type is 0, so other types show a list without click
		// handling.
		if (memberType == 0) {
			memberListView.setOnItemClickListener(itemClickListener);
		}
		loadMembers();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
