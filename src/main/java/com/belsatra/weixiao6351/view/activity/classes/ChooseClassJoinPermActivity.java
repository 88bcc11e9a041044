/*
 * Edits the join permission of one class. The current value arrives as the joinPerm extra and
 * preselects a radio button with its intro text. JoinPermCheckedListener handles later selections,
 * and the title-bar save action is wired to JoinPermSaveClick; saveJoinPerm sends the held value
 * with the class id.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class ChooseClassJoinPermActivity extends BaseActivity {

	/**
	 * Both listeners are built at construction with this activity, so they exist before onCreate
	 * hands them to the views.
	 */
	private RadioGroup.OnCheckedChangeListener checkListener = new JoinPermCheckedListener(this);
	private View.OnClickListener saveListener = new JoinPermSaveClick(this);

	int joinPerm;
	long classId;
	TextView introView;

	/**
	 * Sends whatever joinPerm the activity holds at call time, together with classId and the
	 * stored uid. JoinPermResultCallback receives the reply.
	 */
	static void saveJoinPerm(ChooseClassJoinPermActivity activity) {
		ClassController.getInstance().loadStudentsByClass(activity.classId,
				PreferenceStore.getInstance().getUidLong(), activity.joinPerm,
				new JoinPermResultCallback(activity));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_class_join_perm);

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_join_perm);
		introView = (TextView) findViewById(R.id.join_perm_intro);

		updateSubTitleTextBar(getIntent().getStringExtra("title"), getString(R.string.save), saveListener);

		Intent intent = getIntent();
		// classId defaults to -1 when the cid extra is missing, and saveJoinPerm sends it
		// unchanged.
		classId = intent.getLongExtra("cid", -1);

		joinPerm = intent.getIntExtra("joinPerm", -1);
		// Only 0 and 1 are mapped. A missing extra (-1) or any other value leaves no button
		// checked and the intro text as laid out.
		if (joinPerm == 0) {
			radioGroup.check(R.id.rb_everyone);
			introView.setText(R.string.class_join_everyone_intro);
		} else if (joinPerm == 1) {
			radioGroup.check(R.id.rb_public);
			introView.setText(R.string.class_join_public_intro);
		}

		// The listener is attached after the initial check(), so preselecting a button does not
		// fire it.
		radioGroup.setOnCheckedChangeListener(checkListener);
	}

}
