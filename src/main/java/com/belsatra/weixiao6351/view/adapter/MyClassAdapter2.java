/*
 * Lists the user's classes by tag name in the choose-class row layout, and holds the class list by
 * reference. setClasses swaps the list without calling notifyDataSetChanged, so the redraw is left
 * to the caller.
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
import com.belsatra.weixiao6351.model.jentity.MyClassEntity;

import java.util.List;

public final class MyClassAdapter2 extends BaseAdapter {
	private LayoutInflater inflater;
	private List<MyClassEntity> classes;
	private Context context;

	public MyClassAdapter2(List<MyClassEntity> paramList, Context paramContext) {
		this.inflater = LayoutInflater.from(paramContext);
		this.classes = paramList;
		this.context = paramContext;
	}

	public final void setClasses(List<MyClassEntity> paramList) {
		this.classes = paramList;
	}

	/**
	 * Requires a non-null class list.
	 */
	public final int getCount() {
		return this.classes.size();
	}

	/**
	 * A position at or past the end returns null instead of throwing.
	 */
	public final Object getItem(int paramInt) {
		if (paramInt >= this.classes.size())
			return null;
		return this.classes.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		MyClassHolder localChooseClassHolder;
		// Builds a holder only for a new row; a recycled row already carries its holder as its
		// tag.
		if (paramView == null) {
			localChooseClassHolder = new MyClassHolder();
			paramView = this.inflater.inflate(R.layout.item_choose_class, null);
			localChooseClassHolder.nameView = ((TextView) paramView
					.findViewById(R.id.txt_setting_name));
			localChooseClassHolder.memberView = ((TextView) paramView
					.findViewById(R.id.tv_member));
			localChooseClassHolder.newIconView = ((ImageView) paramView
					.findViewById(R.id.iv_new));
			paramView.setTag(localChooseClassHolder);
		} else {
			localChooseClassHolder = (MyClassHolder) paramView.getTag();
		}
		MyClassEntity localMyClassEntify = (MyClassEntity) this.classes
				.get(paramInt);
		// The new-item icon is hidden on every bind, so a recycled row never carries it over.
		localChooseClassHolder.newIconView.setVisibility(8);
		localChooseClassHolder.nameView.setText(localMyClassEntify.tagname);
		localChooseClassHolder.memberView.setText(this.context.getString(
				R.string.choose_class_member, localMyClassEntify.membernum
						+ ""));
		localChooseClassHolder.memberView.setText("");
		return paramView;
	}
}
