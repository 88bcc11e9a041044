/*
 * Read-only view of one question and its answer that reuses the question-answer layout. It reports
 * a usage event and then either binds the serialized extra_sei_entity when no rid is given, or
 * requests the question by rid and passes the response to EduinQuestionDetailCallback. Unlike the
 * answer screen, it shows no loading overlay and no send box. bindQuestion prints only dates and
 * uses a placeholder when there is no answer.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.eduin.EduinManager;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EduinQuestionDetailActivity extends BaseActivity {

    private TextView questionView, questionTimeView, answerView, answerTimeView;

    EduinQuestionEntity question;

    private long questionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UsageReporter.getInstance().report(7003);

        setContentView(R.layout.activity_eduin_question_answer);
        updateSubTitleBar("督学问答", -1, null);

        questionView = (TextView) findViewById(R.id.tv_question);
        questionTimeView = (TextView) findViewById(R.id.tv_ques_time);
        answerView = (TextView) findViewById(R.id.tv_answer);
        answerTimeView = (TextView) findViewById(R.id.tv_answer_time);

        // As in the answer screen, 0 also covers a missing extra and selects the entity passed in
        // the intent.
        questionId = getIntent().getLongExtra("rid", 0L);
        if (questionId==0L) {
            question = (EduinQuestionEntity) this.getIntent().getSerializableExtra("extra_sei_entity");
            bindQuestion();
        } else {
            EduinManager.getInstance().requestQuestion(questionId, new EduinQuestionDetailCallback(this));
        }
    }

    final void bindQuestion() {
        if (question!=null) {
            // A new formatter is created on each call; it uses the device's default locale and
            // time zone, and seconds are converted to milliseconds before formatting.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            questionView.setText(question.getMessage());
            questionTimeView.setText(sdf.format(new Date(question.getUpdatetime()*1000L)));
            if (TextUtils.isEmpty(question.getAnswer())) {
                // An unanswered question shows fixed placeholder text and hides the answer time.
                answerView.setText("未回答");
                answerTimeView.setVisibility(View.GONE);
            } else {
                answerView.setText(question.getAnswer());
                answerTimeView.setText(sdf.format(new Date(question.getAnswertime()*1000L)));
                answerTimeView.setVisibility(View.VISIBLE);
            }
        }
    }


    public void onClick(View v) {

    }
}
