/*
 * Lists class forum threads, binding each ForumsListEntity's subject, posting time, author, view
 * and reply counts, and the pinned and highlighted flags into a recycled row. Tapping an author's
 * avatar opens that user's profile through ThreadAvatarClickListener, which reads context from
 * this adapter. setThreads only swaps the list, so the caller must call notifyDataSetChanged
 * afterward.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;

import java.util.ArrayList;

public final class ClassThreadListAdapter extends BaseAdapter {

	private ArrayList<ForumsListEntity> threads;
	Context context;
	private LayoutInflater inflater;

	public ClassThreadListAdapter(ArrayList<ForumsListEntity> threads, Context context) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.threads = threads;
		this.context = context;
	}

	public final void setThreads(ArrayList<ForumsListEntity> threads) {
		this.threads = threads;
	}

	@Override
	public final int getCount() {
		// A null list yields 0 rows, so the adapter can be attached before any data arrives.
		return threads == null ? 0 : threads.size();
	}

	@Override
	public final Object getItem(int position) {
		return position >= threads.size() ? null : threads.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ThreadViewHolder holder = null;
		if (convertView == null) {
			holder = new ThreadViewHolder(this);
			convertView = inflater.inflate(R.layout.item_class_thread_list, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.avatarView = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.viewCountView = (TextView) convertView.findViewById(R.id.tv_liu_lan_count);
			holder.replyCountView = (TextView) convertView.findViewById(R.id.tv_ping_lun_count);
			holder.stickIcon = (ImageView) convertView.findViewById(R.id.iv_top);
			holder.digestIcon = (ImageView) convertView.findViewById(R.id.iv_jing);
			holder.background = (LinearLayout) convertView.findViewById(R.id.ll_bg);
			convertView.setTag(holder);
		} else {
			holder = (ThreadViewHolder) convertView.getTag();
		}

		ForumsListEntity entity = threads.get(position);
		holder.titleView.setText(entity.subject);
		// dateline is multiplied by 1000 to turn seconds into milliseconds. The long literal keeps
		// the product in long arithmetic, so 1,600,000,000 becomes 1,600,000,000,000 without
		// overflowing.
		holder.timeView.setText(DateUtils.formatTime(entity.dateline * 1000l));
		holder.nameView.setText(entity.name);
		holder.viewCountView.setText(entity.viewnum);
		holder.replyCountView.setText(entity.replynum);

		// The stick icon shows for any flag that is neither empty by StringUtils.isEmpty nor "0".
		// Both "1" and "2" show it, and "0" hides it. The digest icon below follows the same rule.
		if (!StringUtils.isEmpty(entity.stick) && !"0".equals(entity.stick)) {
			holder.stickIcon.setVisibility(View.VISIBLE);
		} else {
			holder.stickIcon.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(entity.digest) && !"0".equals(entity.digest)) {
			holder.digestIcon.setVisibility(View.VISIBLE);
		} else {
			holder.digestIcon.setVisibility(View.GONE);
		}

		AppNavigator.loadAvatar(holder.avatarView, entity.avatar);
		long userId = entity.uid;
		// The profile click listener is attached only when the author's uid is positive.
		if (userId > 0) {
			holder.avatarView.setOnClickListener(new ThreadAvatarClickListener(this, userId));
		}

		return convertView;
	}

}
