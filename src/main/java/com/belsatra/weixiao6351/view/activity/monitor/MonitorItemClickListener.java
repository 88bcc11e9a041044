/*
 * Opens video playback for a tapped monitor row. It passes that entry's url as the "url" extra,
 * which VideoMonitorActivity reads in onCreate. The position indexes the loaded list, the same
 * list that is given to the adapter.
 */
package com.belsatra.weixiao6351.view.activity.monitor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.MonitorEntity;

final class MonitorItemClickListener implements AdapterView.OnItemClickListener {
	final MonitorListActivity activity;

	MonitorItemClickListener(MonitorListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MonitorEntity entity = activity.monitorList.list.get(position);
		Intent intent = new Intent(activity, VideoMonitorActivity.class);
		intent.putExtra("url", entity.url);
		activity.startActivity(intent);
	}
}
