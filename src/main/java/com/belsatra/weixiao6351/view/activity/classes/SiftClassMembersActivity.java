/*
 * Shows one row per role, marks the current choice with a check and returns the tapped role to the
 * caller. onCreate reads the incoming choice and inflates a row for each index of the parallel
 * roles and roleNames arrays. Each row gets a listener that holds that index, and a tap calls
 * returnRole, which compares names, sets a result only on a change and then finishes.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * Role filter for the class members. "role" and "roleName" come in with the current choice and go
 * back with the new one: -1 and an empty name for all members, otherwise the user type (7
 * teacher, 6 parent, 0 student) and the role name the member rows carry.
 */
public class SiftClassMembersActivity extends BaseActivity {

	/**
	 * Parallel to roleNames: index i of both arrays describes one row, so the two must keep the
	 * same length and order.
	 */
	private final int[] roles = { -1, 7, 6, 0 };

	private final String[] roleNames = { "", "老师", "家长", "学生" };

	int role = -1;

	String roleName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sift_class_members);
		updateSubTitleBar(getString(R.string.sift), -1, null);

		role = getIntent().getIntExtra("role", -1);
		roleName = getIntent().getStringExtra("roleName");
		// A missing name is taken as the empty one, so the all-members row is the one checked.
		if (roleName == null) {
			roleName = "";
		}

		LinearLayout itemsLayout = (LinearLayout) findViewById(R.id.ll_items);
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < roles.length; i++) {
			View itemView = inflater.inflate(R.layout.item_sift_classes, null);
			// The empty name of the all-members row is shown with its own label instead of a
			// blank.
			String name = StringUtils.isEmpty(roleNames[i]) ? "全部" : roleNames[i];
			((TextView) itemView.findViewById(R.id.tv_name)).setText(name);
			// Only the row whose name equals the incoming roleName shows the check, so the choice
			// is matched by name, not by role number.
			itemView.findViewById(R.id.iv_checked).setVisibility(roleNames[i].equals(roleName) ? View.VISIBLE : View.GONE);
			itemView.setOnClickListener(new SiftClassMembersClickListener(this, i));
			itemsLayout.addView(itemView);
		}
	}

	/**
	 * The same role as before sets no result, so the caller keeps its list.
	 */
	final void returnRole(int index) {
		// Example: opened with the parent name, a tap on index 2 matches and returns nothing,
		// while a tap on index 3 returns role 0 with its name.
		if (!roleNames[index].equals(roleName)) {
			Intent intent = new Intent();
			intent.putExtra("role", roles[index]);
			intent.putExtra("roleName", roleNames[index]);
			setResult(RESULT_OK, intent);
		}
		finish();
	}
}
