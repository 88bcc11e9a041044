/*
 * Fills one score card per exam with the total score, title, update date, class figures and school
 * figures, plus an arrow icon for each rank trend. setExams replaces the list and notifies the
 * view itself, so callers need no further step. Until it is called the list is null and getCount
 * reports 0. Row views are cached once per inflated row in an ExamScoreViewHolder kept in the
 * row's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.NumberUtils;
import com.belsatra.weixiao6351.model.jentity.ExamEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ExamScoreAdapter extends BaseAdapter {
	
	private Context context;
	
	private ArrayList<ExamEntity> exams;
	
	public ExamScoreAdapter(Context context) {
		this.context = context;
	}

	public final void setExams(ArrayList<ExamEntity> exams) {
		this.exams = exams;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so the list view can be attached before any data arrives.
		return exams == null ? 0 : exams.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ExamScoreViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_single_score_list, null);
			holder = new ExamScoreViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ExamScoreViewHolder) convertView.getTag();
		}
		
		ExamEntity exam = exams.get(position);
		holder.totalScoreView.setText(NumberUtils.format(exam.profile.score));
		holder.titleView.setText(exam.profile.name);
		// dateline is in seconds. Multiplying by the long 1000L gives milliseconds for Date
		// without int overflow.
		long time = exam.profile.dateline * 1000L;
		// The formatter uses the device's default time zone, so the same dateline can give a
		// different day on devices set to different zones.
		String mdate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
		holder.dateView.setText("更新时间:" + mdate);
		holder.classRankView.setText(NumberUtils.format(exam.clazz.rank.val));
		holder.classAvgView.setText(NumberUtils.format(exam.clazz.avg));
		holder.classHighestView.setText(NumberUtils.format(exam.clazz.max));
		holder.schoolAvgView.setText(NumberUtils.format(exam.school.avg));
		holder.schoolHighestView.setText(NumberUtils.format(exam.school.max));
		
		// The icon is made visible again first because a recycled row may have been hidden by an
		// earlier exam with no trend.
		holder.classRankIcon.setVisibility(View.VISIBLE);
		// A null ord hides the icon. "gt", "lt" and "eq" pick the rise, decline and equal
		// drawables. Any other value leaves visible whatever background the row already had.
		if (exam.clazz.rank.ord == null) {
			holder.classRankIcon.setVisibility(View.INVISIBLE);
		} else if("gt".equals(exam.clazz.rank.ord)) {
			holder.classRankIcon.setBackgroundResource(R.drawable.icon_rise);
		} else if("lt".equals(exam.clazz.rank.ord)) {
			holder.classRankIcon.setBackgroundResource(R.drawable.icon_decline);
		} else if("eq".equals(exam.clazz.rank.ord)) {
			holder.classRankIcon.setBackgroundResource(R.drawable.icon_equal);
		}
		
		// A school rank of 0 means there is no rank. It shows a dash and hides the trend icon, and
		// the trend is not checked.
		if (exam.school.rank.val == 0) {
			holder.schoolRankView.setText("——");
			holder.schoolRankIcon.setVisibility(View.INVISIBLE);
		} else {
			holder.schoolRankView.setText(NumberUtils.format(exam.school.rank.val));
			holder.schoolRankIcon.setVisibility(View.VISIBLE);
			if (exam.school.rank.ord == null) {
				holder.schoolRankIcon.setVisibility(View.INVISIBLE);
			} else if("gt".equals(exam.school.rank.ord)) {
				holder.schoolRankIcon.setBackgroundResource(R.drawable.icon_rise);
			} else if("lt".equals(exam.school.rank.ord)) {
				holder.schoolRankIcon.setBackgroundResource(R.drawable.icon_decline);
			} else if("eq".equals(exam.school.rank.ord)) {
				holder.schoolRankIcon.setBackgroundResource(R.drawable.icon_equal);
			}
		}
		
		return convertView;
	}
	
}
