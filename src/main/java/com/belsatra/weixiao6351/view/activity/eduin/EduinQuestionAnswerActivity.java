/*
 * Shows one question with its answer and lets the user send an answer when there is none. The
 * question comes either from the serialized extra_sei_entity when no rid is given, or from
 * EduinManager.requestQuestion with the rid, whose response goes to EduinQuestionLoadCallback. The
 * question field and bindQuestion are package-visible, so the callback classes in this package can
 * reach them. bindQuestion switches between the answer area and the send box. The send button
 * submits through EduinManager.submitAnswer with an EduinAnswerSubmitCallback that handles the
 * response.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.eduin.EduinManager;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class EduinQuestionAnswerActivity extends BaseActivity implements View.OnClickListener{

    private TextView questionView, questionTimeView, answerView, answerTimeView;

    /**
     * Null until it is assigned; bindQuestion does nothing while it is null.
     */
    EduinQuestionEntity question;


    private long questionId;

    private LinearLayout answerLayout;

    private RelativeLayout sendLayout;

    RelativeLayout loadingLayout;

    private EditText replyInput;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eduin_question_answer);
        updateSubTitleBar("督学问答", -1, null);

        questionView = (TextView) findViewById(R.id.tv_question);
        questionTimeView = (TextView) findViewById(R.id.tv_ques_time);
        answerView = (TextView) findViewById(R.id.tv_answer);
        answerTimeView = (TextView) findViewById(R.id.tv_answer_time);
        answerLayout = (LinearLayout) findViewById(R.id.ll_answer);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        sendLayout = (RelativeLayout) findViewById(R.id.rl_send);
        replyInput = (EditText) findViewById(R.id.et_reply);

        // A rid of 0, including a missing extra, selects the entity passed in the intent, and no
        // network load happens.
        questionId = this.getIntent().getLongExtra("rid", 0L);
        if (questionId==0L) {
            question = (EduinQuestionEntity) this.getIntent().getSerializableExtra("extra_sei_entity");
            bindQuestion();
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            EduinManager.getInstance().requestQuestion(questionId, new EduinQuestionLoadCallback(this));
        }
    }


    final void bindQuestion() {
        if (question!=null) {
            questionView.setText(question.getMessage());
            // Times are multiplied by 1000 to turn seconds into milliseconds for formatting; for
            // example, 60 becomes 60000.
            questionTimeView.setText(DateUtils.formatTime(question.getUpdatetime()*1000L));
            // An empty answer shows the send box and hides the answer area and time; a present
            // answer does the reverse and fills both the answer and its time.
            if (TextUtils.isEmpty(question.getAnswer())) {
                answerLayout.setVisibility(View.GONE);
                sendLayout.setVisibility(View.VISIBLE);
                answerTimeView.setVisibility(View.GONE);
            } else {
                answerLayout.setVisibility(View.VISIBLE);
                answerView.setText(question.getAnswer());
                answerTimeView.setText(DateUtils.formatTime(question.getAnswertime()*1000L));
                answerTimeView.setVisibility(View.VISIBLE);
                sendLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Visibility is only changed when the overlay is not already gone; static so the callbacks can
     * call it.
     */
    static void hideLoading(EduinQuestionAnswerActivity activity) {
        if (activity.loadingLayout.getVisibility() != View.GONE) {
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_send:
            String answer = replyInput.getText().toString();
            if (StringUtils.isBlank(answer)) {
                ToastUtils.showToast(getString(R.string.tip_please_input_answer));
            } else {
                if (loadingLayout.getVisibility()!=View.VISIBLE) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
                // Both ids come from the bound question, so question must already be set when the
                // send button is clicked.
                long uid = question.getUid();
                long qid = question.getId();
                EduinManager.getInstance().submitAnswer(uid, qid, answer,
                        new EduinAnswerSubmitCallback(this));
            }
            // The keyboard is hidden whether or not the input was accepted.
            hideSoftKeyBoard(this);
            break;
        }

    }
}
