/*
 * Finds one row's question, time and status TextViews once at inflation so EduinQuestionAdapter
 * can refill them on reuse; the status text lives in the tv_right view.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class EduinQuestionHolder {
    TextView questionView;
    TextView timeView;
    TextView statusView;

    public EduinQuestionHolder(View root) {
        this.questionView = (TextView) root.findViewById(R.id.tv_question);
        this.timeView = (TextView) root.findViewById(R.id.tv_time);
        this.statusView = (TextView) root.findViewById(R.id.tv_right);
    }
}
