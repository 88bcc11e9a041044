/*
 * Lets the user type a question and submit it through EduinManager.requestInteraction for the id
 * passed as extra_commit_rid. A click on the submit button rejects blank input, shows the loading
 * overlay, sends the request with an EduinCommitCallback that handles the response, and hides the
 * keyboard.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.eduin.EduinManager;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class EduinCommitActivity extends BaseActivity implements View.OnClickListener {

    EditText questionInput;

    private EduinManager dataManager;

    RelativeLayout loadingLayout;

    /**
     * Target id from the launching intent; it is 0 when the extra is absent.
     */
    private int commitRid;

    /**
     * Static and package-visible, so the callback class can hide the overlay; the visibility check
     * skips a redundant set.
     */
    static void hideLoading(EduinCommitActivity activity) {
        if (activity.loadingLayout.getVisibility() != View.GONE) {
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.btn_req_question:
            String question=questionInput.getText().toString();
            // The trim check also rejects whitespace-only text such as three spaces.
            if (TextUtils.isEmpty(question) || TextUtils.isEmpty(question.trim())) {
                ToastUtils.showToast("请输入问题");
                return;
            }
            if (loadingLayout.getVisibility()!=View.VISIBLE) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            dataManager.requestInteraction(commitRid, question, new EduinCommitCallback(this));
            hideSoftKeyBoard(this);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eduin_commit);
        updateSubTitleBar(getString(R.string.teach_title_bar), -1, null);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        findViewById(R.id.btn_req_question).setOnClickListener(this);
        questionInput = (EditText)findViewById(R.id.et_reply_txt);
        dataManager = EduinManager.getInstance();
        commitRid = getIntent().getIntExtra("extra_commit_rid", 0);
    }
}
