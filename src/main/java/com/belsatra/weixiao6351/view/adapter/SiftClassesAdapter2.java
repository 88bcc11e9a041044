/*
 * Lists courses by name and marks those whose id appears in a checked-id list. The course list is
 * fixed at construction. setCheckedIds replaces the checked list and redraws, so the marks follow
 * the latest call.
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

public final class SiftClassesAdapter2 extends BaseAdapter {
	/**
	 * Null until setCheckedIds is called; until then getView skips the check-mark step.
	 */
	private List<Long> checkedIds;
	private List<CourseEntity> courses;
	private LayoutInflater inflater;

	public SiftClassesAdapter2(List<CourseEntity> paramList, Context paramContext) {
		this.inflater = LayoutInflater.from(paramContext);
		this.courses = paramList;
	}

	public final void setCheckedIds(List<Long> list) {
		this.checkedIds = list;
		notifyDataSetChanged();
	}

	/**
	 * Requires a non-null course list.
	 */
	public final int getCount() {
		return this.courses.size();
	}

	public final Object getItem(int paramInt) {
		if (paramInt >= this.courses.size())
			return null;
		return this.courses.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		SiftItemHolder localSiftItemHolder;
		if (paramView == null) {
			localSiftItemHolder = new SiftItemHolder(this);
			paramView = this.inflater.inflate(R.layout.item_sift_classes, null);
			localSiftItemHolder.nameView = ((TextView) paramView.findViewById(R.id.tv_name));
			localSiftItemHolder.checkedView = ((ImageView) paramView.findViewById(R.id.iv_checked));
			localSiftItemHolder.arrowView = ((ImageView) paramView.findViewById(R.id.iv_arrow));
			localSiftItemHolder.dividerView = ((ImageView) paramView.findViewById(R.id.iv_divider));
			paramView.setTag(localSiftItemHolder);
		}else {
			localSiftItemHolder = (SiftItemHolder) paramView.getTag();
		}
		CourseEntity localCourseEntity = (CourseEntity) this.courses.get(paramInt);
		localSiftItemHolder.nameView.setText(localCourseEntity.name);
		localSiftItemHolder.dividerView.setVisibility(View.VISIBLE);
		// Membership uses List.contains, which compares the course id by equals: a course with id
		// 7 is marked only when the list holds a value equal to 7. With a null list, the check
		// mark keeps whatever visibility it had before.
		if (this.checkedIds != null)
			if ((this.checkedIds.isEmpty()) || (!this.checkedIds.contains(localCourseEntity.id))) {
				localSiftItemHolder.checkedView.setVisibility(8);
			} else {
				localSiftItemHolder.checkedView.setVisibility(View.VISIBLE);
			}
		return paramView;
	}
}
