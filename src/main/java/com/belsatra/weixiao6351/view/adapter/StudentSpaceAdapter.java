/*
 * Lists student spaces by name, with a status word and color drawn from each space's flag.
 * setSpaces replaces the list and refreshes the view itself. A null list, the state before the
 * first call, shows no rows. Each row caches its two text views in a StudentSpaceViewHolder stored
 * in its tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.StudentSpaceEntity;

import java.util.ArrayList;

public final class StudentSpaceAdapter extends BaseAdapter {
	
	private Context context;
	
	private ArrayList<StudentSpaceEntity> spaces;
	
	public StudentSpaceAdapter(Context context) {
		this.context = context;
	}

	public final void setSpaces(ArrayList<StudentSpaceEntity> spaces) {
		this.spaces = spaces;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// A null list counts as zero rows, so getView is never asked for a row before data is set.
		return spaces == null ? 0 : spaces.size();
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
		StudentSpaceViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_space_list, null);
			holder = new StudentSpaceViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		} else {
			holder = (StudentSpaceViewHolder) convertView.getTag();
		}
		
		StudentSpaceEntity space = spaces.get(position);
		holder.nameView.setText(space.name);
		// Flag 0 gives 未开通, 1 gives 已开通, 2 gives 试用, and 3 or 4 both give 欠费, each with its own
		// color resource. Any other flag sets nothing, so a recycled row keeps the text and color
		// of the space it showed before.
		if (space.flag == 0) {	
			holder.statusView.setText("未开通");
			holder.statusView.setTextColor(context.getResources().getColor(R.color.text_space_disabled));
		} else if (space.flag == 1) {
			holder.statusView.setText("已开通");
			holder.statusView.setTextColor(context.getResources().getColor(R.color.text_second_color));
		} else if (space.flag == 2) {
			holder.statusView.setText("试用");
			holder.statusView.setTextColor(context.getResources().getColor(R.color.text_space_probation));
		} else if (space.flag == 3 || space.flag == 4) {
			holder.statusView.setText("欠费");
			holder.statusView.setTextColor(context.getResources().getColor(R.color.text_space_owed));
		}
		
		return convertView;
	}
	
}
