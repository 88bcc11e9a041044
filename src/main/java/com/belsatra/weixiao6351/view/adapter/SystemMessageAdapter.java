/*
 * Binds system messages to rows of R.layout.item_system_message. Each row shows the subject, the
 * text, a time or date, a review result and an optional avatar. Messages whose mid appears in the
 * user's read records are drawn in text_read. The layout's default text colors are captured once
 * so unread rows can restore them. The read records are loaded in the constructor and reloaded in
 * place by refresh.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.model.jentity.ReadEntity;
import com.belsatra.weixiao6351.model.jentity.SystemMessageEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SystemMessageAdapter extends BaseAdapter {
	/**
	 * Each message's mid is matched against the ids in reads.
	 */
	private List<SystemMessageEntity> messages;
	private LayoutInflater inflater;
	private Context context;
	private ArrayList<ReadEntity> reads;
	private ReadRecordController readStore;
	private long userId;
	private ColorStateList titleColors;
	private ColorStateList messageColors;
	private ColorStateList timeColors;

	public SystemMessageAdapter(List<SystemMessageEntity> messages,
			Context context, ReadRecordController readStore, long userId) {
		inflater = LayoutInflater.from(context);
		this.messages = messages;
		this.context = context;
		this.readStore = readStore;
		this.userId = userId;
		reads = readStore.getReadRecords(userId);
	}

	/**
	 * The same list object is cleared and refilled, and notifyDataSetChanged is not called here.
	 */
	public void refresh() {
		reads.clear();
		reads.addAll(readStore.getReadRecords(userId));
	}

	public void setMessages(List<SystemMessageEntity> messages) {
		this.messages = messages;
	}

	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	public Object getItem(int position) {
		return messages == null
				|| position >= messages.size() ? null : messages.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SystemMessageViewHolder holder;

		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls to findViewById() on each row.
		if (convertView == null) {
			holder = new SystemMessageViewHolder(this);

			// Inflate a new view hierarchy from the specified xml resource
			convertView = inflater.inflate(R.layout.item_system_message, null);

			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.message = (TextView) convertView
					.findViewById(R.id.tv_message);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.result = (TextView) convertView.findViewById(R.id.tv_result);
			holder.avatar = (NetworkImageView) convertView
					.findViewById(R.id.iv_avatar);
			// The defaults are captured once, from the first freshly inflated row, before any read
			// color has been applied.
			if (titleColors == null) {
				titleColors = holder.title.getTextColors();
				messageColors = holder.message.getTextColors();
				timeColors = holder.time.getTextColors();
			}

			// bind the ViewHolder object to convertView
			convertView.setTag(holder);
		} else {
			// get ViewHolder object from convertView
			holder = (SystemMessageViewHolder) convertView.getTag();
		}

		// Bind the data efficiently with the holder.
		SystemMessageEntity message = messages.get(position);

		holder.title.setText(message.subject);
		
		// A linear scan over the read records, stopping at the first id equal to mid.
		boolean read = false;
		long mid = message.mid;
		if (reads != null && !reads.isEmpty()) {
			for (ReadEntity read2 : reads) {
				if (mid == read2.id) {
					read = true;
					break;
				}
			}
		}
		// Every color is set in both branches because a recycled row may still hold the other
		// state's colors.
		if (read) {
			int color = context.getResources().getColor(R.color.text_read);
			holder.title.setTextColor(color);
			holder.message.setTextColor(color);
			holder.time.setTextColor(color);
		} else {
			holder.title.setTextColor(titleColors);
			holder.message.setTextColor(messageColors);
			holder.time.setTextColor(timeColors);
		}

		if (StringUtils.isEmpty(message.message)) {
			// empty message, keep the space
			holder.message.setVisibility(View.INVISIBLE);
		} else {
			holder.message.setVisibility(View.VISIBLE);
			holder.message.setText(message.message);
		}

		// Messages with action_command "none" may wrap onto several lines, while all others are
		// kept to one line.
		if ("none".equals(message.action_command)) {
			holder.title.setSingleLine(false);
			holder.message.setSingleLine(false);
		} else {
			holder.title.setSingleLine(true);
			holder.message.setSingleLine(true);
		}

		String realTime;
		// Messages from today show DateUtils.formatTime and older ones show DateUtils.formatDate,
		// both in milliseconds.
		if (DateUtils.isToday(new Date(message.dateline * 1000L))) {
			realTime = DateUtils.formatTime(message.dateline * 1000L);
		} else {
			realTime = DateUtils.formatDate(message.dateline * 1000L);
		}

		holder.time.setText(realTime);

		if ("none".equals(message.action_command) 
				|| message.proc_flag > 0) {// 不需要审核或已审核
			holder.result.setVisibility(View.VISIBLE);
			holder.result.setText(message.action_result);

			// "通过" is colored green, "拒绝" red, and any other result uses text_note_color.
			if ("通过".equals(message.action_result)) {
				holder.result.setTextColor(context.getResources().getColor(
						R.color.systme_message_green));
			} else if ("拒绝".equals(message.action_result)) {
				holder.result.setTextColor(context.getResources().getColor(
						R.color.systme_message_red));
			} else {
				holder.result.setTextColor(context.getResources().getColor(
						R.color.text_note_color));
			}
		} else { // 需要审核但未审核
			holder.result.setVisibility(View.GONE);
		}

		// An empty avatar URL removes the avatar view entirely. Otherwise AppNavigator.loadAvatar
		// fills it.
		String avatarUrl = messages.get(position).avatar;
		if (StringUtils.isEmpty(avatarUrl)) {
			holder.avatar.setVisibility(View.GONE);
		} else {
			holder.avatar.setVisibility(View.VISIBLE);
			AppNavigator.loadAvatar(holder.avatar, avatarUrl);
		}

		return convertView;
	}
}
