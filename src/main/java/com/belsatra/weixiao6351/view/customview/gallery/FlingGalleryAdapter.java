/*
 * Turns the inspector list into one view per position for the gallery. It inflates
 * item_eduin_inspector with the gallery as parent and fills in the avatar, name and duty.
 * setInspectors swaps the list and notifies, and a null list becomes an empty one, so getCount
 * always has a list to measure.
 */
package com.belsatra.weixiao6351.view.customview.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.EduinInspectors;

import java.util.ArrayList;
import java.util.List;

/**
 * The inspectors shown one at a time in a FlingGalleryHouse: avatar, name and duty.
 */
public class FlingGalleryAdapter extends BaseAdapter {

	private final Context context;
	private final FlingGalleryHouse gallery;
	/**
	 * Never null: it starts empty, and setInspectors replaces a null with an empty list.
	 */
	private List<EduinInspectors> inspectors = new ArrayList<EduinInspectors>();

	public FlingGalleryAdapter(Context context, FlingGalleryHouse gallery) {
		this.context = context;
		this.gallery = gallery;
	}

	public void setInspectors(List<EduinInspectors> inspectors) {
		// The given list is kept as is, not copied, so later changes to it show up after the next
		// notify.
		this.inspectors = inspectors != null ? inspectors : new ArrayList<EduinInspectors>();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return inspectors.size();
	}

	/** Null for a position outside the list. */
	@Override
	public Object getItem(int position) {
		if (position < 0 || position >= inspectors.size()) {
			return null;
		}
		return inspectors.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the gallery without attaching it, so the root's layout params suit
			// that parent while the gallery adds the view itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_eduin_inspector, gallery, false);
		}
		EduinInspectors inspector = inspectors.get(position);
		NetworkImageView avatar = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
		avatar.setDefaultImageResId(R.drawable.icon_avatar_default);
		avatar.setErrorImageResId(R.drawable.icon_avatar_default);
		// No load listener. The default avatar shows while loading and again after a failure.
		avatar.setImageUrl(inspector.getPhoto(), MainApplication.getRequestQueue(), null);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(inspector.getName());
		((TextView) convertView.findViewById(R.id.tv_duty)).setText(inspector.getDuty());
		return convertView;
	}
}
