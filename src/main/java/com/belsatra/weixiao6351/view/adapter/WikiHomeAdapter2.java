/*
 * Lists wiki home entries with subject, message, likes, author, school, time and a book button
 * whose label and enabled state follow the entity's subuid flag. Booking goes through
 * WikiHomeBookClickListener to the fragment, and row taps open the detail screen via
 * WikiHomeItemClickListener. setSubuidByUid updates every entry by one author and refreshes the
 * list. findByTid and replaceItem both match on tid.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.WikiHomeEntity;
import com.belsatra.weixiao6351.view.fragment.WikiKnowledgeFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class WikiHomeAdapter2 extends BaseAdapter {

	Context context;
	private DateFormat dateFormat;
	private List<WikiHomeEntity> items;
	WikiKnowledgeFragment fragment;

	public WikiHomeAdapter2(Context context, WikiKnowledgeFragment fragment) {
		super();
		this.context = context;
		this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		items = new ArrayList<WikiHomeEntity>();
		this.fragment = fragment;
	}

	/**
	 * A linear scan that returns the first entry with the same tid, or null if none matches. An
	 * entry with a null tid throws.
	 */
	public WikiHomeEntity findByTid(String tid) {
		for (WikiHomeEntity item : items) {
			if (item.getTid().equals(tid)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Overwrites only the first entry with the same tid and does not refresh the list; with no
	 * match, nothing changes.
	 */
	public void replaceItem(WikiHomeEntity item) {
		for (int i = 0; i < this.items.size(); ++i) {
			if (this.items.get(i).getTid().equals(item.getTid())) {
				this.items.set(i, item);
				break;
			}
		}
	}

	/**
	 * Matching entries are gathered first and then flagged and written back, followed by a single
	 * notifyDataSetChanged for all of them.
	 */
	public void setSubuidByUid(String uid, boolean subscribed) {
		List<WikiHomeEntity> affect = new ArrayList<WikiHomeEntity>();
		for (WikiHomeEntity item : this.items) {
			if (item.getUid().equals(uid)) {
				affect.add(item);
			}
		}

		for (WikiHomeEntity entity : affect) {
			entity.setSubuid(subscribed);
			this.replaceItem(entity);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null && !items.isEmpty() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WikiHomeViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_know_home_items, null);
			holder = new WikiHomeViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (WikiHomeViewHolder) convertView.getTag();
		}

		WikiHomeEntity entity = items.get(position);
		holder.titleView.setText(entity.getSubject());
		holder.contentView.setText(entity.getMessage());
		holder.zanNumView.setText(entity.getLikes());
		holder.nameView.setText(entity.getName());
		holder.schoolView.setText("| " + entity.getSchool());
		// String seconds are converted to milliseconds, so "90" becomes 90000; non-numeric input
		// throws NumberFormatException.
		holder.timeView.setText(this.dateFormat.format(new Date(Long.parseLong(entity.getDateline()) * 1000)));
		holder.topLineView.setVisibility((position == 0) ? View.GONE : View.VISIBLE);
		holder.bottomLineView.setVisibility((position == (this.getCount() - 1)) ? View.GONE : View.VISIBLE);
		// Once subscribed, the button is disabled and shows the booked text, so the row cannot be
		// booked again.
		holder.bookButton.setEnabled(!entity.isSubuid());
		holder.bookButton.setText(entity.isSubuid() ? context.getString(R.string.wiki_home_booked) : context.getString(R.string.wiki_home_do_book));
		AppNavigator.loadAvatar(holder.avatarView, entity.getAvatar());
		holder.bookButton.setOnClickListener(new WikiHomeBookClickListener(this, entity));
		// Listeners are recreated on each bind, so a recycled row acts on the entity it currently
		// shows.
		convertView.setOnClickListener(new WikiHomeItemClickListener(this, entity));

		return convertView;
	}

}
