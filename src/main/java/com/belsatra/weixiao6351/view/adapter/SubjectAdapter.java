/*
 * Shows a selectable list of subjects, with a tick drawable for each subject's selected state and
 * a divider under every row but the last. setSubjects only stores the list and does not refresh
 * the view, so the caller must call notifyDataSetChanged. A null list shows no rows. Rows cache
 * their views in a SubjectViewHolder kept in the row tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.SubjectEntity;

import java.util.ArrayList;

public final class SubjectAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	
	private ArrayList<SubjectEntity> subjects;

	public SubjectAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}
	
	public final void setSubjects(ArrayList<SubjectEntity> subjects) {
		this.subjects = subjects;
	}
	
	@Override
	public final int getCount() {
		return subjects != null ? subjects.size() : 0;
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
		SubjectViewHolder holder = null;
		if (convertView == null) {
			holder = new SubjectViewHolder(this);
			convertView = inflater.inflate(R.layout.item_select_job, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_job);
			holder.tickView = (ImageView) convertView.findViewById(R.id.iv_tick);
			holder.lineView = (ImageView) convertView.findViewById(R.id.iv_line);
			convertView.setTag(holder);
		} else {
			holder = (SubjectViewHolder) convertView.getTag();
		}
		
		// The divider is reset to visible on every bind because a recycled row may have been the
		// last one before and had it hidden.
		holder.lineView.setVisibility(View.VISIBLE);
		
		SubjectEntity subject = subjects.get(position);
		holder.nameView.setText(subject.course);
		// The selected flag on the entity alone picks the tick drawable, so a change in selection
		// shows only after the list is rebound.
		if (subject.selected) {
			holder.tickView.setBackgroundResource(R.drawable.rb_gander_big_p);
		} else {
			holder.tickView.setBackgroundResource(R.drawable.rb_gander_big_d);
		}
		
		// For example, with 5 subjects only position 4 hides its divider.
		if (position == getCount() - 1) {
			holder.lineView.setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
