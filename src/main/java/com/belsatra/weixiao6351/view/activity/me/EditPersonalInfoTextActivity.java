/*
 * Edits one text field of the user's profile. onCreate reads the title, starting value, field name
 * and hint from the intent. For "name" it limits input to one line of at most 8 characters, then
 * prefills the box with the cursor at the end. saveText is reached through the title-bar click
 * listener and the editor action listener. It sends the field and the new text through
 * AccountController.loadByPair and hands the loading layer to EditPersonalInfoCallback.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class EditPersonalInfoTextActivity extends BaseActivity {
	private View.OnClickListener clickListener = new EditPersonalInfoClickListener(this);

	EditText inputEdit;
	String field;
	String value;
	String hint;

	// 输入为空且有提示语时给出提示，否则提交修改
	static void saveText(EditPersonalInfoTextActivity activity) {
		activity.value = activity.inputEdit.getText().toString();
		// Empty input is rejected only when a hint was given, and the hint is the toast text. With
		// no hint, empty text is sent: an empty box and a null hint call loadByPair(field, "").
		if (StringUtils.isEmpty(activity.value) && !StringUtils.isEmpty(activity.hint)) {
			ToastUtils.showToast(activity.hint);
		} else {
			RelativeLayout loadingLayout = (RelativeLayout) activity.findViewById(R.id.rl_loading);
			loadingLayout.setVisibility(View.VISIBLE);
			// The keyboard is hidden once the request is about to go out, not when the input is
			// rejected.
			hideSoftKeyBoard(activity);
			AccountController.getInstance().loadByPair(activity.field, activity.value,
					new EditPersonalInfoCallback(activity, loadingLayout));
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

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		value = intent.getStringExtra("value");
		field = intent.getStringExtra("field");
		hint = intent.getStringExtra("hint");
		updateSubTitleTextBar(title, getString(R.string.save), clickListener);
		inputEdit.setHint(hint);
		showSoftKeyBoard(this);
		// equals is called on field itself, so the intent must carry a "field" extra.
		if (field.equals("name")) {
			inputEdit.setSingleLine(true);
			// setFilters replaces the filter array. Because this runs before setText, the filter
			// also trims the prefilled value: a stored 10-character name shows only its first 8
			// characters.
			inputEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
		}
		if (!StringUtils.isEmpty(value)) {
			inputEdit.setText(value);
			Editable etext = inputEdit.getText();
			// Places the cursor after the prefilled text.
			Selection.setSelection((Spannable) etext, etext.length());
		}
		inputEdit.setOnEditorActionListener(new EditPersonalInfoEditorActionListener(this));
	}
}
