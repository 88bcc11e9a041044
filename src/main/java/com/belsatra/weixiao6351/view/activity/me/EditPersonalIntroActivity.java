/*
 * Edits the multi-line profile introduction. onCreate fills in the title, hint and current value
 * from the intent and shows the keyboard. saveIntro reads the box and shows the loading layer. It
 * then sends the field and text through AccountController.loadByPair, handing the layer to
 * PersonalIntroSaveCallback.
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
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class EditPersonalIntroActivity extends BaseActivity {
	private View.OnClickListener clickListener = new EditPersonalIntroClickListener(this);

	EditText introEdit;
	String field;
	String value;

	// 提交简介，空输入按空字符串提交
	static void saveIntro(EditPersonalIntroActivity activity) {
		activity.value = activity.introEdit.getText().toString();
		// Empty input is never rejected here, unlike the other text editors. An empty box is sent
		// as "".
		if (StringUtils.isEmpty(activity.value)) {
			activity.value = "";
		}
		RelativeLayout loadingLayout = (RelativeLayout) activity.findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		AccountController.getInstance().loadByPair(activity.field, activity.value,
				new PersonalIntroSaveCallback(activity, loadingLayout));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the class-intro layout and its R.id.class_intro view.
		setContentView(R.layout.activity_edit_class_intro);
		introEdit = (EditText) findViewById(R.id.class_intro);
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		value = intent.getStringExtra("value");
		field = intent.getStringExtra("field");
		String hint = intent.getStringExtra("hint");
		updateSubTitleTextBar(title, getString(R.string.save), clickListener);
		// A missing hint extra gives a null hint, which clears the hint text.
		introEdit.setHint(hint);
		showSoftKeyBoard(this);
		if (!StringUtils.isEmpty(value)) {
			introEdit.setText(value);
			Editable etext = introEdit.getText();
			// Cursor goes to the end of the prefilled intro.
			Selection.setSelection((Spannable) etext, etext.length());
		}
	}
}
