/*
 * Lists the user's classes, one row per MyClassEntity showing its tagname and a red mark taken
 * from RedDotManager's per-tag state. The rows and hasNew both ask hasNewClass with entity.tagid,
 * so they agree on the same list. setList replaces the list without redrawing.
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
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.jentity.MyClassEntity;

import java.util.List;

/**
 * The user's classes by tagname (item_choose_class rows, as MyClassAdapter2), each with the red
 * "new" mark while a module of that class has unread news. hasNew tells the tab bar.
 */
public final class MyClassAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * May be null; getCount and hasNew treat null as an empty list.
	 */
	private List<MyClassEntity> classes;

	public MyClassAdapter(List<MyClassEntity> classes, Context context) {
		this.inflater = LayoutInflater.from(context);
		this.classes = classes;
	}

	/**
	 * Stores the caller's list and does not notify; the caller must call notifyDataSetChanged.
	 */
	public final void setList(List<MyClassEntity> classes) {
		this.classes = classes;
	}

	public final boolean hasNew() {
		// Stops at the first class with news; a null or empty list gives false.
		if (classes != null) {
			for (MyClassEntity entity : classes) {
				if (RedDotManager.getInstance().hasNewClass(entity.tagid)) {
					return true;
				}
			}
		}
		return false;
	}

	public final int getCount() {
		return classes == null ? 0 : classes.size();
	}

	public final Object getItem(int position) {
		// A position past the end gives null instead of throwing.
		if (position >= getCount())
			return null;
		return classes.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MyClassHolder holder;
		if (convertView == null) {
			// The holder is filled here by hand and kept in the tag, so a reused row skips the
			// lookups.
			holder = new MyClassHolder();
			convertView = inflater.inflate(R.layout.item_choose_class, null);
			holder.nameView = ((TextView) convertView.findViewById(R.id.txt_setting_name));
			holder.memberView = ((TextView) convertView.findViewById(R.id.tv_member));
			holder.newIconView = ((ImageView) convertView.findViewById(R.id.iv_new));
			convertView.setTag(holder);
		} else {
			holder = (MyClassHolder) convertView.getTag();
		}
		MyClassEntity entity = classes.get(position);
		holder.nameView.setText(entity.tagname);
		// The member text is always cleared, so a reused row shows none.
		holder.memberView.setText("");
		// Recomputed on every bind, so the mark follows RedDotManager's current state each time
		// the list redraws.
		holder.newIconView.setVisibility(RedDotManager.getInstance().hasNewClass(entity.tagid) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
