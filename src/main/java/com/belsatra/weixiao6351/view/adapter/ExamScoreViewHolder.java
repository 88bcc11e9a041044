/*
 * Caches the ten text and icon views of one exam score row so ExamScoreAdapter can rebind a
 * recycled row without searching the view tree again.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class ExamScoreViewHolder {
	
	/**
	 * The adapter that created this holder, passed in at construction.
	 */
	final ExamScoreAdapter adapter;
	
	TextView titleView;
	TextView dateView;
	TextView totalScoreView;
	
	TextView classRankView;
	TextView classAvgView;
	TextView classHighestView;
	
	TextView schoolRankView;
	TextView schoolAvgView;
	TextView schoolHighestView;
	
	ImageView classRankIcon;
	ImageView schoolRankIcon;

	/**
	 * Every lookup runs once, when the row is inflated. The ids must exist in
	 * item_single_score_list, or the field stays null and binding that view fails.
	 */
	ExamScoreViewHolder(ExamScoreAdapter adapter, View parent) {
		this.adapter = adapter;
		titleView = (TextView) parent.findViewById(R.id.tv_exam_title);
		dateView = (TextView) parent.findViewById(R.id.tv_date);
		totalScoreView = (TextView) parent.findViewById(R.id.tv_total_score);
		
		classRankView = (TextView) parent.findViewById(R.id.tv_class_rank);
		classAvgView = (TextView) parent.findViewById(R.id.tv_class_avg);
		classHighestView = (TextView) parent.findViewById(R.id.tv_class_highest);
		
		schoolRankView = (TextView) parent.findViewById(R.id.tv_school_rank);
		schoolAvgView = (TextView) parent.findViewById(R.id.tv_school_avg);
		schoolHighestView = (TextView) parent.findViewById(R.id.tv_school_highest);
		
		classRankIcon = (ImageView) parent.findViewById(R.id.iv_class_rank);
		schoolRankIcon = (ImageView) parent.findViewById(R.id.iv_school_rank);
	}
}
