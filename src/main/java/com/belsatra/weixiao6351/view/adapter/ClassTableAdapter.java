/*
 * Renders a timetable grid of subject names, one cell per entry, reusing cell views through
 * ClassTableViewHolder and shading cells in alternating bands.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.ClassTableEntity;

import java.util.ArrayList;

public final class ClassTableAdapter extends BaseAdapter {

	ArrayList<ClassTableEntity> subjects;
	private Context context;
	private LayoutInflater inflater;

	public ClassTableAdapter(Context context, ArrayList<ClassTableEntity> subjects) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.subjects = subjects;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return subjects.size();
	}

	@Override
	public final Object getItem(int position) {
		return subjects.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell cells apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ClassTableViewHolder holder = null;
		if (convertView == null) {
			holder = new ClassTableViewHolder();
			convertView = inflater.inflate(R.layout.item_class_table, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.background = (LinearLayout) convertView.findViewById(R.id.ll_bg);
			convertView.setTag(holder);
		} else {
			holder = (ClassTableViewHolder) convertView.getTag();
		}

		holder.titleView.setText(subjects.get(position).subjectname);

		// Cells are banded in runs of 8 positions. Positions 0–7 give 0/8%2 = 0 and get the white
		// color, 8–15 give 1 and get the gray color, and 16–23 give 2%2 = 0 and are white again.
		// The flag named isWhite is true for the gray bands.
		boolean isWhite = position / 8 % 2 == 1;
		if (isWhite) {
			holder.background.setBackgroundColor(context.getResources().getColor(R.color.gray_6_e5e5e5));
		} else {
			holder.background.setBackgroundColor(context.getResources().getColor(R.color.white_6_ffffff));
		}

		return convertView;
	}

}
