/*
 * Edits one text property of the current user's profile through EduinManager. onCreate reads the
 * title, current value and field name from the intent and the user id from PreferenceStore. It
 * prefills the box with the cursor at the end and puts a save button in the title bar. saveText is
 * static and takes the activity, so the helper listeners can call it. It rejects empty input with
 * a toast, and otherwise shows the loading layer and sends the id, field and text, handing the
 * layer to EditInspectorTextCallback.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.eduin.EduinManager;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class EditEduinInspectorTextActivity extends BaseActivity {

	private View.OnClickListener clickListener = new EditInspectorTextClickListener(this);

	/**
	 * These fields are package-private, so the same-package listeners and the callback can reach
	 * them.
	 */
	EditText inputEdit;
	String field;
	String inputText;
	String title;
	/**
	 * Set once in onCreate from PreferenceStore and sent as the first argument of every save.
	 */
	long entityId;

	// 校验输入后提交修改
	static void saveText(EditEduinInspectorTextActivity activity) {
		// Overwrites the intent's starting value with whatever is in the box now.
		activity.inputText = activity.inputEdit.getText().toString();
		if (StringUtils.isEmpty(activity.inputText)) {
			// With title "Phone", for example, the toast is the please_input string followed by
			// "Phone".
			ToastUtils.showToast(activity.getString(R.string.please_input) + activity.title);
		} else {
			RelativeLayout loadingLayout = (RelativeLayout) activity.findViewById(R.id.rl_loading);
			loadingLayout.setVisibility(View.VISIBLE);
			EduinManager.getInstance().updateProfileField(activity.entityId, activity.field, activity.inputText,
					new EditInspectorTextCallback(activity, loadingLayout));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_personal_info_text);
		inputEdit = (EditText) findViewById(R.id.et_single);

		// Read once, so a save always targets the user who was stored when the screen opened.
		entityId = PreferenceStore.getInstance().getUidLong();

		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		inputText = intent.getStringExtra("value");
		// Names the property to update. It is passed unchanged to updateProfileField.
		field = intent.getStringExtra("field");
		updateSubTitleTextBar(title, getString(R.string.save), clickListener);
		inputEdit.setHint("请输入" + title);
		showSoftKeyBoard(this);
		if (!StringUtils.isEmpty(inputText)) {
			inputEdit.setText(inputText);
			Editable etext = inputEdit.getText();
			// EditText text is Editable, which extends Spannable, so the cast holds. The cursor is
			// placed after the last prefilled character.
			Selection.setSelection((Spannable) etext, etext.length());
		}
		inputEdit.setOnEditorActionListener(new EditInspectorTextEditorActionListener(this));
	}
}
