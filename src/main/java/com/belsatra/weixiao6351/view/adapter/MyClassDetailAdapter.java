/*
 * Feeds a list with one row per module of a class detail and decides, row by row, whether the
 * "new" mark shows. Data comes in through the constructor or setData. setData does not notify, so
 * the caller must call notifyDataSetChanged; setNumber and setPreviewMode notify on their own.
 * getView fills each row and calls isNew. isSpaceVisible calls the same isNew, so the row marks
 * and the tab mark follow one set of rules.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.MyClassDetailEntity;
import com.belsatra.weixiao6351.model.jentity.MyClassDetailItemEntity;

/**
 * The modules of one class (detail.modules): icon, name, note and extra text, and a "new" mark.
 * The row id is the module index, which MyClassDetailView.openModule reads. The growth space
 * modules (26, 29) and the leave module (30) carry the local "new" flags, the others the red dots
 * of RedDotManager; preview mode shows no marks.
 */
public final class MyClassDetailAdapter extends BaseAdapter {

	private final Context context;
	private final LayoutInflater inflater;
	private MyClassDetailEntity detail;
	private final long classId;
	private boolean itemClickable = true;
	private boolean previewMode = false;
	/**
	 * Read only by isNew for module 26, where a student sees the mark only while this is non-zero.
	 * It starts at 0 until setNumber is called.
	 */
	private long number;

	public MyClassDetailAdapter(Context context, MyClassDetailEntity detail, long classId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.detail = detail;
		this.classId = classId;
	}

	/**
	 * Swaps the data without a redraw; the list still shows the old rows until
	 * notifyDataSetChanged is called.
	 */
	public final void setData(MyClassDetailEntity detail) {
		this.detail = detail;
	}

	/**
	 * isEnabled returns this for every position, so it turns clicks on or off for all rows at
	 * once. It does not notify the list.
	 */
	public final void setItemClickable(boolean clickable) {
		this.itemClickable = clickable;
	}

	public final void setNumber(long number) {
		this.number = number;
		notifyDataSetChanged();
	}

	public final void setPreviewMode(boolean previewMode) {
		this.previewMode = previewMode;
		notifyDataSetChanged();
	}

	/** True while a growth space module shows its "new" mark (used for the tab's mark). */
	public final boolean isSpaceVisible() {
		// With no detail or no modules there are no rows, so no space mark shows either.
		if (detail == null || detail.modules == null) {
			return false;
		}
		for (MyClassDetailItemEntity module : detail.modules) {
			// Only types 26 and 29 count here, so a leave mark or a red dot never lights the tab.
			if ((module.type == 26 || module.type == 29) && isNew(module)) {
				return true;
			}
		}
		return false;
	}

	private boolean isNew(MyClassDetailItemEntity module) {
		// Preview mode overrides every flag, so isSpaceVisible also returns false while it is on.
		if (previewMode) {
			return false;
		}
		switch (module.type) {
			case 26:
				// students need a bound number before the space opens
				return PreferenceStore.getInstance().isShowSpaceNew()
						&& (!AppNavigator.isStudentRole() || number != 0);
			case 29:
				return !AppNavigator.isStudentRole() && PreferenceStore.getInstance().isShowSpaceNew();
			case 30:
				return PreferenceStore.getInstance().isShowLeaveNew();
			default:
				// Every other type asks RedDotManager, keyed by the module id and this adapter's
				// class id.
				return RedDotManager.getInstance().hasNewClass(module.id, classId);
		}
	}

	@Override
	public int getCount() {
		// A null detail or module list gives 0 rows, so the list never calls getItem or getView
		// for it.
		return (detail == null || detail.modules == null) ? 0 : detail.modules.size();
	}

	@Override
	public Object getItem(int position) {
		return detail.modules.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return itemClickable;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_my_class_detail, null);
		}
		MyClassDetailItemEntity module = detail.modules.get(position);
		NetworkImageView icon = (NetworkImageView) convertView.findViewById(R.id.iv_icon);
		// The default and error images are set before the URL, so the icon shows while loading and
		// again after a failed load. A recycled row is rebound to its new module's URL.
		icon.setDefaultImageResId(R.drawable.icon_xygg);
		icon.setErrorImageResId(R.drawable.icon_xygg);
		icon.setImageUrl(module.icon, MainApplication.getRequestQueue(), new ImageLoadListenerHolder(this));
		((TextView) convertView.findViewById(R.id.tv_name)).setText(module.name);

		// setText hides a view with nothing to show, so both are made visible first.
		TextView noteText = (TextView) convertView.findViewById(R.id.tv_note);
		// Resetting to VISIBLE matters for recycled rows, which may still be hidden from an
		// earlier module.
		noteText.setVisibility(View.VISIBLE);
		module.setText(noteText, module.note, true);
		TextView extraText = (TextView) convertView.findViewById(R.id.tv_extra);
		extraText.setVisibility(View.VISIBLE);
		module.setText(extraText, module.extra, false);

		ImageView newIcon = (ImageView) convertView.findViewById(R.id.iv_new);
		// The mark is worked out again on every bind, so a recycled row never keeps the previous
		// module's mark.
		newIcon.setVisibility(isNew(module) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
