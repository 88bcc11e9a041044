/*
 * Builds a homework list grouped by calendar day, one R.layout.item_task_list row per
 * HomeworkContentEntity. getView compares each row's month-and-day with its neighbours. A date
 * header appears on the first row of a day, and a footer on a day's last row shows the summed
 * expected minutes, computed by totalMinutes and styled by showTotalTime. Each bound row gets a
 * HomeworkClickListener, and also a HomeworkLongClickListener when hideExpect is set. Those
 * listeners read the package-visible context, title, classId and spaceEnabled fields.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.HomeworkContentEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class HomeworkAdapter extends BaseAdapter {
	private ArrayList<HomeworkContentEntity> homeworks;
	private LayoutInflater inflater;
	private SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
	private SimpleDateFormat monthFormat = new SimpleDateFormat("MM月");
	/**
	 * The "MMdd" strings are the grouping key: two rows belong to the same day when these strings
	 * are equal.
	 */
	private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMdd");
	/**
	 * Marks that further rows can follow. It only matters when the list is at least as long as the
	 * R.string.size value.
	 */
	private boolean hasMore;
	/**
	 * When true, every footer is hidden and long-press deletion is enabled.
	 */
	private boolean hideExpect = false;
	/**
	 * Left package-visible so HomeworkClickListener can start activities and pass these values
	 * along.
	 */
	Context context;
	String title;
	long classId;
	boolean spaceEnabled;

	public HomeworkAdapter(ArrayList<HomeworkContentEntity> homeworks,
			Context context, long classId, boolean spaceEnabled) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.homeworks = homeworks;
		this.classId = classId;
		this.spaceEnabled = spaceEnabled;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The setters only store the value, and the next getView pass uses it.
	 */
	public void setHomeworks(ArrayList<HomeworkContentEntity> homeworks) {
		this.homeworks = homeworks;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void setHideExpect(boolean hideExpect) {
		this.hideExpect = hideExpect;
	}

	public int getCount() {
		return homeworks == null ? 0 : homeworks.size();
	}

	public Object getItem(int position) {
		// Returns null for positions past the end instead of indexing out of range.
		return position >= homeworks.size() ? null : homeworks.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeworkViewHolder holder;

		if (convertView == null) {
			// Child views are looked up once per inflated row and kept in the holder, which is
			// stored as the view tag.
			holder = new HomeworkViewHolder(this);
			convertView = inflater.inflate(R.layout.item_task_list, null);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.answerIcon = (ImageView) convertView
					.findViewById(R.id.iv_answer);
			holder.topTime = (TextView) convertView.findViewById(R.id.tv_time_top);
			holder.bottomTime = (TextView) convertView.findViewById(R.id.tv_time_bottom);
			holder.sender = (TextView) convertView.findViewById(R.id.tv_sender);
			holder.see = (TextView) convertView.findViewById(R.id.tv_see);
			holder.reply = (TextView) convertView.findViewById(R.id.tv_reply);
			holder.complete = (TextView) convertView.findViewById(R.id.tv_complete);
			holder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_state);
			holder.timeLayout = (LinearLayout) convertView.findViewById(R.id.ll_time);
			holder.topLayout = (LinearLayout) convertView.findViewById(R.id.ll_top);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
			holder.expectLayout = (LinearLayout) convertView.findViewById(R.id.ll_bg_expect);
			holder.allLayout = (LinearLayout) convertView.findViewById(R.id.ll_bg_all);
			holder.expectText = (TextView) convertView.findViewById(R.id.tv_expect);
			convertView.setTag(holder);
		} else {
			// get ViewHolder object from convertView
			holder = (HomeworkViewHolder) convertView.getTag();
		}

		HomeworkContentEntity currentHomework = homeworks.get(position);

		// title
		holder.see.setVisibility(View.GONE);
		// The see and reply views are always hidden here.
		holder.reply.setVisibility(View.GONE);
		holder.title.setText(currentHomework.title);

		// time
		String day = dayFormat.format(new Date(
				currentHomework.dateline * 1000L));
		// The row shows the day of the month on top and a "MM月" month label underneath.
		holder.topTime.setText(day);
		String month = monthFormat.format(new Date(
				currentHomework.dateline * 1000L));
		holder.bottomTime.setText(month);

		// sender
		holder.sender.setText(currentHomework.name);

		// complete people
		holder.complete.setVisibility(View.GONE);
		// The finished count appears only for version 5 homework that takes answers. It is hidden
		// first because a recycled row may have shown it.
		if (currentHomework.version == 5 && currentHomework.answer == 1) {
			holder.complete.setVisibility(View.VISIBLE);
			holder.complete.setText("" + currentHomework.finished);
		}

		if (currentHomework.answer == 1) {
			holder.answerIcon.setVisibility(View.VISIBLE);
			// The state icon is shown only to the student role: state 3, 0 and 2 pick the
			// unanswered, uncorrected and complete drawables. Any other state keeps the icon's
			// previous image.
			if (AppNavigator.isStudentRole()) {
				holder.stateIcon.setVisibility(View.VISIBLE);
				if (currentHomework.state == 3) {
					holder.stateIcon
							.setImageResource(R.drawable.icon_homework_unanswer);
				} else if (currentHomework.state == 0) {
					holder.stateIcon
							.setImageResource(R.drawable.icon_homework_uncorrect);
				} else if (currentHomework.state == 2) {
					holder.stateIcon
							.setImageResource(R.drawable.icon_homework_complete);
				}
			} else {
				holder.stateIcon.setVisibility(View.GONE);
			}
		} else {
			holder.answerIcon.setVisibility(View.GONE);
			holder.stateIcon.setVisibility(View.GONE);
		}

		// date
		holder.bottomLayout.setVisibility(View.GONE);
		// Position 0 always starts a day. Later rows show the header only when their MMdd differs
		// from the previous row's. On a matching row the time column becomes INVISIBLE rather than
		// GONE, so the row keeps its alignment. The bottom layout appears only on the last row and
		// only when that row is not position 0.
		if (position == 0) {
			holder.topLayout.setVisibility(View.VISIBLE);
			holder.timeLayout.setVisibility(View.VISIBLE);
		} else {
			if (position == getCount() - 1) {
				holder.bottomLayout.setVisibility(View.VISIBLE);
			}

			String date = monthDayFormat.format(new Date(
					currentHomework.dateline * 1000L));
			String prevDate = monthDayFormat.format(new Date(
					homeworks.get(position - 1).dateline * 1000L));
			if (!date.equals(prevDate)) {
				holder.topLayout.setVisibility(View.VISIBLE);
				holder.timeLayout.setVisibility(View.VISIBLE);
			} else {
				holder.topLayout.setVisibility(View.GONE);
				holder.timeLayout.setVisibility(View.INVISIBLE);
			}
		}

		// total time
		if (hideExpect) {
			// The footer placement depends on the list length. Below the R.string.size threshold,
			// parsed with Integer.valueOf, the last row always shows the day total. At or above
			// it, the last row shows the total only when hasMore is false. A middle row shows it
			// when the next row falls on a different MMdd.
			holder.expectLayout.setVisibility(View.GONE);
		} else if (homeworks.size() < Integer.valueOf(context
				.getString(R.string.size))) {
			if (position == (homeworks.size() - 1)) {
				holder.expectLayout.setVisibility(View.VISIBLE);
				showTotalTime(holder.expectText, position);
			} else {
				String date = monthDayFormat.format(new Date(
						currentHomework.dateline * 1000L));
				String nextDate = monthDayFormat.format(new Date(
						homeworks.get(position + 1).dateline * 1000L));
				if (date.equals(nextDate)) {
					holder.expectLayout.setVisibility(View.GONE);
				} else {
					holder.expectLayout.setVisibility(View.VISIBLE);
					showTotalTime(holder.expectText, position);
				}
			}
		} else {
			if (position == homeworks.size() - 1) {
				if (hasMore) {
					holder.expectLayout.setVisibility(View.GONE);
				} else {
					holder.expectLayout.setVisibility(View.VISIBLE);
					showTotalTime(holder.expectText, position);
				}
			} else {
				String date = monthDayFormat.format(new Date(
						currentHomework.dateline * 1000L));
				String nextDate = monthDayFormat.format(new Date(
						homeworks.get(position + 1).dateline * 1000L));
				if (date.equals(nextDate)) {
					holder.expectLayout.setVisibility(View.GONE);
				} else {
					holder.expectLayout.setVisibility(View.VISIBLE);
					showTotalTime(holder.expectText, position);
				}
			}
		}
		
		// A new click listener is attached on every bind, so a recycled row always opens the
		// homework it currently shows.
		holder.allLayout.setOnClickListener(new HomeworkClickListener(this, currentHomework));
		if (hideExpect) {
			holder.allLayout.setOnLongClickListener(new HomeworkLongClickListener(this, currentHomework, position));
		}

		return convertView;
	}

	// show the total expected minutes of the day up to homeworks(position)
	private void showTotalTime(TextView textView, int position) {
		// The text is painted in three spans: gray before the number, blue over its digits, and
		// gray from " 分钟" to the end. For 45 minutes the blue span covers just "45". indexOf finds
		// the number itself because the prefix has no digits.
		int minute = totalMinutes(position);
		String strTime = "总预计完成时间 " + minute + " 分钟";
		SpannableString mSpannableString = new SpannableString(strTime);
		ForegroundColorSpan mFORcolorSpan = new ForegroundColorSpan(
				Color.rgb(102, 102, 102));
		mSpannableString.setSpan(mFORcolorSpan, 0,
				strTime.indexOf("" + minute),
				SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan mFORcolorSpan2 = new ForegroundColorSpan(
				Color.rgb(63, 151, 238));
		mSpannableString.setSpan(mFORcolorSpan2, strTime.indexOf(""
				+ minute), strTime.indexOf("" + minute)
				+ ("" + minute).length(),
				SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan mFORcolorSpan3 = new ForegroundColorSpan(
				Color.rgb(102, 102, 102));
		mSpannableString.setSpan(mFORcolorSpan3, strTime.indexOf(" 分钟"),
				strTime.length(),
				SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(mSpannableString);
	}

	/**
	 * Sums times backwards over the unbroken run of earlier rows that share this row's MMdd. For
	 * example, if rows 0, 1 and 2 share a day with times 10, 20 and 15, then totalMinutes(2) = 15
	 * + 20 + 10 = 45. Position 0 ends the recursion, and the depth equals the length of the run.
	 */
	private int totalMinutes(int position) {
		if (position == 0) {
			return homeworks.get(0).times;
		} else {
			String date = monthDayFormat.format(new Date(
					homeworks.get(position).dateline * 1000L));
			String prevDate = monthDayFormat.format(new Date(
					homeworks.get(position - 1).dateline * 1000L));
			if (date.equals(prevDate)) {
				return homeworks.get(position).times
						+ totalMinutes(position - 1);
			} else {
				return homeworks.get(position).times;
			}
		}
	}

}
