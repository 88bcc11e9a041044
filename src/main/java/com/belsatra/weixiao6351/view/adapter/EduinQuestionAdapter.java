/*
 * Lists question entities, with each row showing the question text, its update day and whether it
 * has been answered. setQuestions swaps in a new list and notifies the view, and getView reuses
 * rows through an EduinQuestionHolder kept in the view tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class EduinQuestionAdapter extends BaseAdapter {
    private Context context;
    private List<EduinQuestionEntity> questions;
    private DateFormat dateFormat;

    public EduinQuestionAdapter(Context context) {
        this.context = context;
        // Created once and reused for every row; the pattern keeps only year, month and day, so
        // the time of day is dropped.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.questions = new ArrayList<EduinQuestionEntity>();
    }

    public void setQuestions(List<EduinQuestionEntity> questions) {
        this.questions = questions;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions != null ? questions.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (questions != null && !questions.isEmpty()) ? questions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EduinQuestionHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_eduin_question_item, null);
            holder = new EduinQuestionHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (EduinQuestionHolder) convertView.getTag();
        }

        EduinQuestionEntity entity = questions.get(position);
        holder.questionView.setText(entity.getMessage());
        // updatetime is in seconds and Date takes milliseconds. The L suffix makes the product
        // long, so a value of 3,000,000 gives 3,000,000,000 ms instead of wrapping past the int
        // limit.
        holder.timeView.setText(dateFormat.format(new Date(entity.getUpdatetime() * 1000L)));
        // An empty or null answer shows 未回答 (unanswered); any other answer shows 已回答 (answered).
        holder.statusView.setText(TextUtils.isEmpty(entity.getAnswer()) ? "未回答" : "已回答");
        return convertView;
    }
}
