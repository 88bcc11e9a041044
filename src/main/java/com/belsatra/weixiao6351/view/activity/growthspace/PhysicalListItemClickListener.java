/*
 * Opens the detail page for a tapped row of the physical list. It then marks that row read and
 * refreshes the adapter, so the list shows the new read state as soon as the user comes back.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PhysicalListItemClickListener implements AdapterView.OnItemClickListener
{
	final PhysicalListActivity activity;

	PhysicalListItemClickListener(PhysicalListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
	                              long id)
	{
		Intent intent = new Intent(activity, PhysicalDetailActivity.class);
		intent.putExtra("cid", activity.classId);
		intent.putExtra("number", activity.numberId);
		// The row is looked up by the adapter id, not by position, so the adapter's ids must match
		// indexes into listEntity.list.
		intent.putExtra("pid", activity.listEntity.list.get((int) id).pid);
		activity.startActivity(intent);
		// markRead runs before refresh and notifyDataSetChanged, so the redraw already sees the
		// row as read.
		activity.physicalController.markRead(activity.numberId, activity.listEntity.list.get((int) id).pid);
		activity.physicalAdapter.refresh();
		activity.physicalAdapter.notifyDataSetChanged();
	}
}
