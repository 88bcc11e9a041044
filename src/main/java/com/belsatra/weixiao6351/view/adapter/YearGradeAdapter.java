/*
 * Lists year grades by name and shows a check mark on the row whose yeargrade equals
 * selectedYearGrade. Changing the selection through setSelectedYearGrade refreshes at once, but
 * setGrades only swaps the list, so the caller must call notifyDataSetChanged after it.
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
import com.belsatra.weixiao6351.model.jentity.YearGradeEntity;

import java.util.List;

public final class YearGradeAdapter extends BaseAdapter {

	private List<YearGradeEntity> grades;
	private LayoutInflater inflater;
	private Context context;
	private String selectedYearGrade;

	public YearGradeAdapter(List<YearGradeEntity> grades, String selectedYearGrade, Context context) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.grades = grades;
		this.context = context;
		this.selectedYearGrade = selectedYearGrade;
	}

	public final void setSelectedYearGrade(String selectedYearGrade) {
		this.selectedYearGrade = selectedYearGrade;
		notifyDataSetChanged();
	}

	public final void setGrades(List<YearGradeEntity> grades) {
		this.grades = grades;
	}

	@Override
	public final int getCount() {
		return grades.size();
	}

	@Override
	public final Object getItem(int position) {
		// A position past the end returns null instead of throwing.
		return position >= grades.size() ? null : grades.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		YearGradeViewHolder holder = null;
		if (convertView == null) {
			holder = new YearGradeViewHolder(this);
			convertView = inflater.inflate(R.layout.item_sift_classes, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.checkedView = (ImageView) convertView.findViewById(R.id.iv_checked);
			convertView.setTag(holder);
		} else {
			holder = (YearGradeViewHolder) convertView.getTag();
		}

		YearGradeEntity entity = grades.get(position);
		holder.nameView.setText(entity.name);

		// selectedYearGrade must be non-null, because equals is called on it. At most rows whose
		// yeargrade equals it get the mark. For example, "2015" marks only rows with yeargrade
		// "2015".
		if (selectedYearGrade.equals(entity.yeargrade)) {
			holder.checkedView.setVisibility(View.VISIBLE);
		} else {
			holder.checkedView.setVisibility(View.GONE);
		}

		// The divider is looked up on every bind rather than cached in the holder, and it is shown
		// on every row.
		View dividerView = convertView.findViewById(R.id.iv_divider);
		dividerView.setVisibility(View.VISIBLE);
		return convertView;
	}

}
