/*
 * Handles taps on the regions list. If the activity holds a non-empty city list, the tapped city's
 * rid goes to openChooseSchool. Otherwise the tapped province's cities open a new
 * WikiRegionsActivity for a result, with the same region type.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.WikiProvinceEntity;

final class RegionsItemClickListener implements AdapterView.OnItemClickListener {
	final WikiRegionsActivity activity;

	RegionsItemClickListener(WikiRegionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// When cities is null or empty, position indexes the provinces list instead.
		if (activity.cities != null && activity.cities.size() > 0) {
			WikiRegionsActivity.openChooseSchool(activity, activity.cities.get(position).rid);
		} else {
			Intent intent = new Intent(activity, WikiRegionsActivity.class);
			intent.putExtra("type", activity.regionType);
			intent.putExtra("cities", ((WikiProvinceEntity) activity.provinces.get(position)).cities);
			activity.startActivityForResult(intent, 0);
		}
	}
}
