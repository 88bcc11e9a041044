/*
 * Lists wiki schools by name, note and avatar, using the list passed in at construction. getView
 * inflates item_wiki_school once per view, keeps a WikiSchoolViewHolder in its tag, and loads the
 * avatar through AppNavigator.loadSchoolAvatar.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.WikiSchoolEntity;

import java.util.ArrayList;

public final class WikiSchoolAdapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	
	private Context context;
	
	private ArrayList<WikiSchoolEntity> schools;

	public WikiSchoolAdapter2(Context context, ArrayList<WikiSchoolEntity> schools) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.schools = schools;
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return schools != null ? schools.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns null instead of throwing.
		return schools != null ? schools.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids follow position rather than the school.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WikiSchoolViewHolder holder = null;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_wiki_school, null);
			holder = new WikiSchoolViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (WikiSchoolViewHolder) convertView.getTag();
		}
		WikiSchoolEntity school = schools.get(position);
		holder.name.setText(school.name);
		holder.note.setText(school.note);
		// The avatar is loaded on every bind, so a recycled view receives this row's image.
		AppNavigator.loadSchoolAvatar(holder.avatar, school.avatar);
		
		return convertView;
	}

}
