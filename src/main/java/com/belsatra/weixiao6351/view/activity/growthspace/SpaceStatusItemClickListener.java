/*
 * Makes the tapped option the only selected one. It clears every item's flag, marks the item at
 * this listener's index, copies that item's url to the activity and redraws the items.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.SpaceStatusNewItemEntity;

final class SpaceStatusItemClickListener implements View.OnClickListener
{
	final SpaceStatusActivity activity;
	/**
	 * Index into statusEntity.items, fixed when the listener is constructed.
	 */
	final int index;

	SpaceStatusItemClickListener(SpaceStatusActivity activity, int index)
	{
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(View view)
	{
		// Clearing every flag first keeps at most one item selected.
		for (SpaceStatusNewItemEntity entity : activity.statusEntity.items) {
			entity.selected = false;
		}
		activity.selectedIndex = index;
		activity.statusEntity.items.get(activity.selectedIndex).selected = true;
		activity.url = activity.statusEntity.items.get(activity.selectedIndex).url;
		activity.refreshItems();
	}
}
