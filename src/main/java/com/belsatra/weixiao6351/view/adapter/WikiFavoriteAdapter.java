/*
 * Lists favourite wiki entries with subject, author, time, like count and avatar, trimming the
 * divider lines at both ends of the list. Each row's book button asks FavoriteFragment to cancel
 * the favourite by tid, and a tap on the row goes to WikiHomeClickListener. items starts as an
 * empty list.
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
import com.belsatra.weixiao6351.view.fragment.FavoriteFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class WikiFavoriteAdapter extends BaseAdapter {

	Context context;
	private DateFormat dateFormat;
	private List<WikiHomeEntity> items;
	FavoriteFragment fragment;

	public WikiFavoriteAdapter(Context context, FavoriteFragment fragment) {
		super();
		this.context = context;
		this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		items = new ArrayList<WikiHomeEntity>();
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// An empty list gives null for any position, but an out-of-range position on a non-empty
		// list still throws.
		return items != null && !items.isEmpty() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KnowFavHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_wiki_favorite_items, null);
			holder = new KnowFavHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (KnowFavHolder) convertView.getTag();
		}

		WikiHomeEntity entity = items.get(position);
		holder.title.setText(entity.getSubject());
		holder.name.setText(entity.getName());
		// dateline arrives as a string of seconds, so "90" parses to 90 and becomes 90000 ms. A
		// non-numeric value throws NumberFormatException.
		holder.time.setText(this.dateFormat.format(new Date(Long.parseLong(entity.getDateline()) * 1000)));
		holder.zanNum.setText(entity.getLikes());
		// With three rows, row 0 hides its top line and row 2 hides its bottom line, so dividers
		// appear only between rows.
		holder.topLine.setVisibility((position == 0) ? View.GONE : View.VISIBLE);
		holder.bottomLine.setVisibility((position == (this.getCount() - 1)) ? View.GONE : View.VISIBLE);
		holder.bookButton.setOnClickListener(new WikiFavoriteClickListener(this, entity));
		AppNavigator.loadAvatar(holder.photo, entity.getAvatar());
		convertView.setOnClickListener(new WikiHomeClickListener(this, entity));
		return convertView;
	}

}
