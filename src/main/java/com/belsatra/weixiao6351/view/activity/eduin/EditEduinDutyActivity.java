/*
 * Screen for editing one text field of the stored user's profile. The title, starting value, field
 * name and hint come from the intent. onCreate fills the EditText, puts the cursor after any
 * starting text and opens the soft keyboard. saveDuty checks the text, shows the loading layout
 * and sends it through EduinManager.updateProfileField with a DutySaveCallback.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.content.Intent;
import android.os.Bundle;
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

public class EditEduinDutyActivity extends BaseActivity {

    String title; // 顶栏标题

    String inputValue; // 当前EditText内容

    String fieldName; // 要修改的字段名称

    EditText inputView; // 班级介绍输入框

    /**
     * Read from PreferenceStore in onCreate; the update request is sent for this id.
     */
    long userId;

    /**
     * Built during field initialisation, before onCreate, holding a reference to this activity.
     */
    private View.OnClickListener saveClickListener = new EduinDutyClickListener(this);

    /** 校验输入并提交修改的字段 */
    static void saveDuty(EditEduinDutyActivity activity) {
        // Reads the current text into inputValue before checking it.
        activity.inputValue = activity.inputView.getText().toString();
        if (StringUtils.isEmpty(activity.inputValue)) {
            // On empty input nothing is sent; the toast is the please_input text followed by the
            // screen title.
            ToastUtils.showToast(activity.getString(R.string.please_input) + activity.title);
        } else {
            // The loading layout is shown, then passed to DutySaveCallback along with the
            // activity.
            RelativeLayout loadingLayout = (RelativeLayout) activity.findViewById(R.id.rl_loading);
            loadingLayout.setVisibility(View.VISIBLE);
            EduinManager.getInstance().updateProfileField(activity.userId, activity.fieldName, activity.inputValue,
                    new DutySaveCallback(activity, loadingLayout));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_inspector_duty);

        inputView = (EditText) findViewById(R.id.class_intro); // 班级介绍输入框
        userId = PreferenceStore.getInstance().getUidLong();

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        inputValue = intent.getStringExtra("value");
        fieldName = intent.getStringExtra("field");
        String hint = intent.getStringExtra("hint");

        // Puts the save action in the title bar, wired to saveClickListener.
        updateSubTitleTextBar(title, getString(R.string.save), saveClickListener);
        inputView.setHint(hint);

        showSoftKeyBoard(this);

        // With a starting value, the selection is set to text.length() so the cursor sits after
        // the last character; EditText text is Spannable, so the cast holds.
        if (!StringUtils.isEmpty(inputValue)) {
            inputView.setText(inputValue);
            CharSequence text = inputView.getText();
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }
}
