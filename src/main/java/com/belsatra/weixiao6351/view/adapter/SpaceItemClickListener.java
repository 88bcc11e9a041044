/*
 * Opens the growth-space screen that matches a menu row: positions 0 to 3 map to the total score,
 * physical, body and footprint list activities. The extras carry the class id, the number and the
 * row title from the adapter that created the listener.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.growthspace.BodyListActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.FootprintsActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.PhysicalListActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.TotalScoreListActivity;

final class SpaceItemClickListener implements View.OnClickListener {
	SpaceItemClickListener(CheckSpaceAdapter adapter, int paramInt) {
		this.adapter = adapter;
		this.position = paramInt;
	}

	public final void onClick(View paramView) {
		Intent intent = null;
		if (this.position == 0) {
			intent = new Intent(adapter.context, TotalScoreListActivity.class);
		} else if (this.position == 1) {
			intent =  new Intent(adapter.context, PhysicalListActivity.class);
		} else if (this.position == 2) {
			intent =  new Intent(adapter.context, BodyListActivity.class);
		}
		else if (this.position == 3) {
			intent = new Intent(adapter.context, FootprintsActivity.class);
		}
		// The title extra is read from the adapter's titles at click time, using the same position
		// that chose the screen.
		intent.putExtra("cid", adapter.classId);
		intent.putExtra("number", adapter.number);
		intent.putExtra("title", adapter.titles[this.position]);
		adapter.context.startActivity(intent);
	}
	
	final CheckSpaceAdapter adapter;
	final int position;
}
