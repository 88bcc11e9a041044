/*
 * Shows subject scores in a three-column grid, one cell per ScoreEntity; the list is set through
 * setScores, which also redraws.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.NumberUtils;
import com.belsatra.weixiao6351.model.jentity.ScoreEntity;

import java.util.ArrayList;

public final class ScoreGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ScoreEntity> scores;

    public ScoreGridAdapter(Context context) {
        this.context = context;
    }

    public void setScores(ArrayList<ScoreEntity> scores) {
        this.scores = scores;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return scores == null ? 0 : scores.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ScoreHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_score_grid, null);

            holder = new ScoreHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ScoreHolder) convertView.getTag();
        }

        ScoreEntity scoreEntity = scores.get(position);
        // A score of -1 is shown as a dash instead of a number; other scores go through
        // NumberUtils.format.
        if (scoreEntity.score == -1) {
            holder.score.setText("——");
        } else {
            holder.score.setText(NumberUtils.format(scoreEntity.score));
        }
        holder.subject.setText(scoreEntity.name);

        // pad the cells of the last row of three
        int row = (int) Math.ceil((double) (position + 1) / 3);
        int maxRow = (int) Math.ceil((double) getCount() / 3);
        if (row == maxRow) {
            holder.layout.setPadding(0, 0, 1, 0);
        }

        return convertView;
    }

}
