/*
 * Shows three role rows built in code from roleNames and returns the picked index. onCreate reads
 * the current role and inflates item_sift_classes once per name, showing the check mark only on
 * the current index. Each row gets a SiftClassMasterClickListener bound to its index, which calls
 * returnRole.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

/**
 * Role filter for the class masters: the "role" extra marks the current choice (0 all, 1 class
 * teachers, 2 class parents), and a different pick goes back under the same key.
 */
public class SiftClassMasterActivity extends BaseActivity {

	private final String[] roleNames = { "全部", "班级老师", "班级家长" };

	int role = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sift_class_master);
		// -1 keeps the right button invisible, and its listener is null.
		updateSubTitleBar(getString(R.string.sift), -1, null);

		// Defaults to 0 when missing; a value outside 0 to 2 leaves every row unchecked.
		role = getIntent().getIntExtra("role", 0);

		LinearLayout itemsLayout = (LinearLayout) findViewById(R.id.ll_items);
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < roleNames.length; i++) {
			// Inflated without a parent, so the root layout params in the item XML are dropped and
			// addView applies LinearLayout defaults.
			View itemView = inflater.inflate(R.layout.item_sift_classes, null);
			((TextView) itemView.findViewById(R.id.tv_name)).setText(roleNames[i]);
			itemView.findViewById(R.id.iv_checked).setVisibility(i == role ? View.VISIBLE : View.GONE);
			itemView.setOnClickListener(new SiftClassMasterClickListener(this, i));
			itemsLayout.addView(itemView);
		}
	}

	/**
	 * The same role as before sets no result, so the caller keeps its list.
	 */
	final void returnRole(int newRole) {
		// Example: entering with role 1 and tapping row 1 only finishes, while tapping row 2
		// returns RESULT_OK with role 2.
		if (newRole != role) {
			Intent intent = new Intent();
			intent.putExtra("role", newRole);
			setResult(RESULT_OK, intent);
		}
		// finish runs on both paths and plays BaseActivity's closing slide.
		finish();
	}
}
