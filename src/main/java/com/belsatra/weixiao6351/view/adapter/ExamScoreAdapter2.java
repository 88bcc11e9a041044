/*
 * Binds a list of exam results to rows of R.layout.item_total_score_list, one row per ExamEntity
 * set through setExams. Each row shows the exam name, its update date, the total score, and class
 * and school ranks with a rise, decline or equal icon. Rows whose profile id appears in the
 * current user's read records are drawn in the text_read color. The read records come from
 * ReadRecordController when the adapter is built and are reloaded by refresh. The row's original
 * text colors are captured once so that unread rows can go back to them.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.NumberUtils;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.model.jentity.ExamEntity;
import com.belsatra.weixiao6351.model.jentity.ReadEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ExamScoreAdapter2 extends BaseAdapter {
	/**
	 * One formatter is reused for every row instead of being built on each getView call.
	 */
	private SimpleDateFormat dateFormat;
	private ArrayList<ExamEntity> exams;
	private Context context;
	/**
	 * Read records for userId, filled in the constructor and reloaded by refresh; getView compares
	 * each exam's profile id against their ids.
	 */
	private ArrayList<ReadEntity> reads;
	private ReadRecordController readStore;
	private long userId;
	/**
	 * These four hold the layout's default text colors, taken from the first row ever inflated and
	 * used to repaint unread rows.
	 */
	private ColorStateList titleColors;
	private ColorStateList dateColors;
	private ColorStateList classRankTitleColors;
	private ColorStateList schoolRankTitleColors;

	public ExamScoreAdapter2(Context context, ReadRecordController readStore,
			long userId) {
		this.context = context;
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		this.readStore = readStore;
		this.userId = userId;
		this.reads = readStore.getReadRecords(userId);
	}

	/**
	 * Empties and refills the same list object in place, so the list is cleared before the fresh
	 * records are added. Unlike setExams, this does not call notifyDataSetChanged.
	 */
	public void refresh() {
		reads.clear();
		reads.addAll(readStore.getReadRecords(userId));
	}

	/**
	 * Replaces the list reference and asks the attached list to redraw; a null list makes getCount
	 * return 0.
	 */
	public void setExams(ArrayList<ExamEntity> exams) {
		this.exams = exams;
		notifyDataSetChanged();
	}

	public int getCount() {
		return exams == null ? 0 : exams.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ExamScoreViewHolder2 holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_total_score_list, null);
			holder = new ExamScoreViewHolder2(this, convertView);
			convertView.setTag(holder);
			// The colors are captured only while still unset, from a freshly inflated row that has
			// never been repainted with the read color.
			if (titleColors == null) {
				titleColors = holder.examTitle.getTextColors();
				dateColors = holder.date.getTextColors();
				classRankTitleColors = holder.classRankTitle.getTextColors();
				schoolRankTitleColors = holder.schoolRankTitle.getTextColors();
			}
		} else {
			holder = (ExamScoreViewHolder2) convertView.getTag();
		}

		ExamEntity currentExam = exams.get(position);
		holder.examTitle.setText(currentExam.profile.name);
		
		long id = currentExam.profile.id;
		boolean read = false;
		// A linear scan over all read records for each row, stopping at the first matching id.
		if (reads != null && !reads.isEmpty()) {
			for (ReadEntity read2 : reads) {
				if (id == read2.id) {
					read = true;
					break;
				}
			}
		}
		
		// Both branches set every color because a recycled row may still carry the other state's
		// colors.
		if (read) {
			int color = context.getResources().getColor(R.color.text_read);
			holder.examTitle.setTextColor(color);
			holder.date.setTextColor(color);
			holder.classRankTitle.setTextColor(color);
			holder.schoolRankTitle.setTextColor(color);
		} else {
			holder.examTitle.setTextColor(titleColors);
			holder.date.setTextColor(dateColors);
			holder.classRankTitle.setTextColor(classRankTitleColors);
			holder.schoolRankTitle.setTextColor(schoolRankTitleColors);
		}
		
		// dateline is in seconds, and the long literal makes the scaling to milliseconds use long
		// arithmetic.
		String date = dateFormat.format(new Date(
				currentExam.profile.dateline * 1000L));
		holder.date.setText("更新时间:" + date);

		holder.totalScore.setText(NumberUtils
				.format(currentExam.profile.score));

		holder.classRank.setText(NumberUtils
				.format(currentExam.clazz.rank.val));
		// A null ord hides the icon but keeps its space. "gt", "lt" and "eq" pick the rise,
		// decline and equal drawables, and any other value leaves the icon's current background.
		if (currentExam.clazz.rank.ord == null) {
			holder.classRankIcon.setVisibility(View.INVISIBLE);
		} else {
			holder.classRankIcon.setVisibility(View.VISIBLE);
			if ("gt".equals(currentExam.clazz.rank.ord)) {
				holder.classRankIcon
						.setBackgroundResource(R.drawable.icon_rise);
			} else if ("lt".equals(currentExam.clazz.rank.ord)) {
				holder.classRankIcon
						.setBackgroundResource(R.drawable.icon_decline);
			} else if ("eq".equals(currentExam.clazz.rank.ord)) {
				holder.classRankIcon
						.setBackgroundResource(R.drawable.icon_equal);
			}
		}

		// A school rank value of exactly 0.0F is shown as a dash with no icon. The class rank has
		// no such check and is always formatted.
		if (currentExam.school.rank.val == 0.0F) {
			holder.schoolRank.setText("——");
			holder.schoolRankIcon.setVisibility(View.INVISIBLE);
		} else {
			holder.schoolRank.setText(NumberUtils
					.format(currentExam.school.rank.val));
			holder.schoolRankIcon.setVisibility(View.VISIBLE);

			if (currentExam.school.rank.ord == null) {
				holder.schoolRankIcon.setVisibility(View.INVISIBLE);
			} else {
				if ("gt".equals(currentExam.school.rank.ord)) {
					holder.schoolRankIcon
							.setBackgroundResource(R.drawable.icon_rise);
				} else if ("lt".equals(currentExam.school.rank.ord)) {
					holder.schoolRankIcon
							.setBackgroundResource(R.drawable.icon_decline);
				} else if ("eq".equals(currentExam.school.rank.ord)) {
					holder.schoolRankIcon
							.setBackgroundResource(R.drawable.icon_equal);
				}
			}
		}

		return convertView;
	}

}
