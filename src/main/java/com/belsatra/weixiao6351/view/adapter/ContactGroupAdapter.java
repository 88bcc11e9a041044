/*
 * Lists contact groups by name in the shared choose-class row layout. The group list is held by
 * reference. setGroups swaps it without calling notifyDataSetChanged, so the caller has to trigger
 * the redraw.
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
import com.belsatra.weixiao6351.model.jentity.ContactGroupEntity;

import java.util.List;

public final class ContactGroupAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ContactGroupEntity> groups;
	private Context context;

	public ContactGroupAdapter(List<ContactGroupEntity> paramList, Context paramContext) {
		this.inflater = LayoutInflater.from(paramContext);
		this.groups = paramList;
		this.context = paramContext;
	}

	public final void setGroups(List<ContactGroupEntity> paramList) {
		this.groups = paramList;
	}

	/**
	 * Requires a non-null group list.
	 */
	public final int getCount() {
		return this.groups.size();
	}

	/**
	 * A position at or past the end gives null instead of throwing, but a negative position still
	 * reaches List.get.
	 */
	public final Object getItem(int paramInt) {
		if (paramInt >= this.groups.size())
			return null;
		return this.groups.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		ContactGroupHolder localContactGroupHolder;
		if (paramView == null) {
			localContactGroupHolder = new ContactGroupHolder();
			paramView = this.inflater.inflate(R.layout.item_choose_class, null);
			localContactGroupHolder.nameView = ((TextView) paramView.findViewById(R.id.txt_setting_name));
			localContactGroupHolder.memberView = ((TextView) paramView.findViewById(R.id.tv_member));
			localContactGroupHolder.newIconView = ((ImageView) paramView.findViewById(R.id.iv_new));
			paramView.setTag(localContactGroupHolder);
		} else {
			localContactGroupHolder = (ContactGroupHolder) paramView.getTag();
		}
		ContactGroupEntity localContactGroupEntity = (ContactGroupEntity) this.groups.get(paramInt);
		// Each bind hides the new-item icon and blanks the member count, so a recycled row never
		// keeps the previous group's values there.
		localContactGroupHolder.newIconView.setVisibility(8);
		localContactGroupHolder.nameView.setText(localContactGroupEntity.name);
		localContactGroupHolder.memberView.setText("");
		return paramView;
	}
}
