/*
 * Shows a list of courses with a name, an arrow, a divider and a subscribed tag. The list
 * reference from the constructor or setCourses is used without null checks, so it must not be
 * null. setCourses does not refresh the view, so the caller must call notifyDataSetChanged
 * afterwards. Each row keeps its looked-up views in a SiftClassViewHolder in its tag, so recycled
 * rows skip the lookups.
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
import com.belsatra.weixiao6351.model.jentity.CourseEntity;

import java.util.List;

public final class SiftClassAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	
	private List<CourseEntity> courses;
	
	public SiftClassAdapter(List<CourseEntity> courses, Context context){
		this.inflater = LayoutInflater.from(context);
		this.courses = courses;
	}
	
	public final void setCourses(List<CourseEntity> courses) {
		this.courses = courses;
	}
	
	@Override
	public final int getCount() {
		return this.courses.size();
	}

	@Override
	public final Object getItem(int position) {
		// Out-of-range positions at or past the end give null instead of an exception.
		return position >= courses.size() ? null : courses.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		SiftClassViewHolder holder = null;
				
		if(convertView == null) {
			holder = new SiftClassViewHolder(this);
			convertView = inflater.inflate(R.layout.item_sift_classes, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.subscribedView = (TextView) convertView.findViewById(R.id.tv_subscribed);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
			holder.dividerView = (ImageView) convertView.findViewById(R.id.iv_divider);
			convertView.setTag(holder);
		} else {
			holder = (SiftClassViewHolder) convertView.getTag();
		}
				
		CourseEntity course = courses.get(position);
		holder.nameView.setText(course.name);
		// The arrow and divider are always shown. They are set on every bind so a recycled row
		// cannot carry a hidden state over.
		holder.arrowView.setVisibility(View.VISIBLE);
		holder.dividerView.setVisibility(View.VISIBLE);
		
		// Only a subscribe value of exactly 1 shows the tag. Any other number uses GONE, so the
		// row closes up the space.
		if (course.subscribe == 1) {
			holder.subscribedView.setVisibility(View.VISIBLE);
		} else {
			holder.subscribedView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}
