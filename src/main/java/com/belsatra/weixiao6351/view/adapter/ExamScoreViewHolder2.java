/*
 * Caches the title, date, class and school rank, and total-score views of one exam-score row, and
 * keeps the ExamScoreAdapter2 that built it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class ExamScoreViewHolder2 {
	
	final ExamScoreAdapter2 adapter;
	
	/**
	 * Resolves every view once from the inflated row, so a recycled row can reuse the holder; an
	 * id missing from the layout leaves its field null.
	 */
	ExamScoreViewHolder2(ExamScoreAdapter2 adapter, View view) {
		this.adapter = adapter;
		 
		examTitle = (TextView) view.findViewById(R.id.tv_exam_title);
		date = (TextView) view.findViewById(R.id.tv_date);
		classRank = (TextView) view.findViewById(R.id.tv_class_rank);
		schoolRank = (TextView) view.findViewById(R.id.tv_school_rank);
		totalScore = (TextView) view.findViewById(R.id.tv_total_score);
		// Class and school ranks each use a number view, an icon and a title view.
		classRankIcon = (ImageView) view.findViewById(R.id.iv_class_rank);
		schoolRankIcon = (ImageView) view.findViewById(R.id.iv_school_rank);
		
		classRankTitle = (TextView) view.findViewById(R.id.tv_class_rank_title);
		schoolRankTitle = (TextView) view.findViewById(R.id.tv_school_rank_title);
		
	}
	
    TextView examTitle;

    TextView date;

    TextView classRank;
    
    ImageView classRankIcon;
    
    TextView classRankTitle;

    TextView schoolRank;
    
    ImageView schoolRankIcon;
    
    TextView schoolRankTitle;

    TextView totalScore;

}
