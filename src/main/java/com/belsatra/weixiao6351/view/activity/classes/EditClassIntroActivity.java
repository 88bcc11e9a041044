/*
 * Edits one text value of a class in a single EditText, chosen by the "type" extra: 2 edits the
 * intro and 3 edits the name. onCreate sets the hint, the length limit and the prefilled text for
 * that type. It also puts a save button in the title bar, wired to a click listener created in the
 * constructor with this activity. saveIntro and saveName read the field and send the value with
 * classId through ClassController, each with a callback that holds this activity.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class EditClassIntroActivity extends BaseActivity {

    EditText introInput;
    String intro;
    String className;
    long classId;
    /**
     * 2 means intro and 3 means name. Any other value, including the default 0 when the extra is
     * missing, leaves the field with no hint, no limit and no prefill.
     */
    int type;
    private View.OnClickListener saveClickListener;

    public EditClassIntroActivity() {
		super();
		saveClickListener = new EditClassIntroClickListener(this);
	}

    void saveIntro() {
        // An intro may be cleared: text that StringUtils.isEmpty reports as empty is sent as "".
        intro = introInput.getText().toString();
        if (StringUtils.isEmpty(intro)) {
            intro = "";
        }
        // The intro goes to searchRecordsByName together with the current user's uid.
        ClassController.getInstance().searchRecordsByName(classId, PreferenceStore.getInstance().getUidLong(), intro, new EditClassIntroSaveCallback(this));
    }

    void saveName() {
        // Unlike the intro, the name is trimmed. Input of only spaces becomes empty, shows the
        // toast and sends no request.
        className = introInput.getText().toString().trim();
        if (TextUtils.isEmpty(className)) {
            ToastUtils.showToast("名称不能为空");
        } else {
            // The name request carries no uid, only classId and the trimmed name.
            ClassController.getInstance().loadMemberByCode(classId, className, new EditClassIntroSubmitCallback(this));
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_class_intro);
        introInput = (EditText) findViewById(R.id.class_intro);
		Intent intent = getIntent();
		classId = intent.getLongExtra("cid", -1);
		type = intent.getIntExtra("type", 0);
		String rightText = getString(R.string.save);
        updateSubTitleTextBar(getIntent().getStringExtra("title"), rightText, saveClickListener);
        // The keyboard opens at once, since the whole screen is this one field.
        showSoftKeyBoard(this);
        if(type == 2){
            intro = intent.getStringExtra("intro");
            introInput.setHint(R.string.tip_please_input_class_intro);
            //限制50字
            InputFilter[] filters = {new InputFilter.LengthFilter(50)} ;
            introInput.setFilters(filters);
            if(!StringUtils.isEmpty(intro)){
                introInput.setText(intro);
                Spannable spanText = introInput.getText();
                // Putting the cursor after the last character lets the user keep typing at the end
                // of the existing text.
                Selection.setSelection(spanText, spanText.length());
            }
        }else if(type == 3){
            className = intent.getStringExtra("name");
            introInput.setHint("请填写名称，最多支持20个字");
            //限制20字
            InputFilter[] filters = {new InputFilter.LengthFilter(20)} ;
            introInput.setFilters(filters);
            if(!StringUtils.isEmpty(className)){
                introInput.setText(className);
                Spannable spanText = introInput.getText();
                Selection.setSelection(spanText, spanText.length());
            }
            // Lets the name field shrink to a single line.
            introInput.setMinLines(1);
        }
    }
}
