/*
 * Opens EventDetailActivity for a tapped row of the event list, passing the chosen event's fields
 * as Intent extras.
 */
package com.belsatra.weixiao6351.view.activity.event;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.model.jentity.EventEntity;

final class EventItemClickListener implements AdapterView.OnItemClickListener {

	final EventListActivity activity;

	EventItemClickListener(EventListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(activity, EventDetailActivity.class);
		// The row id, cast to int, indexes the activity's events list.
		EventEntity eve = activity.events.get((int) id);
		// eventid is turned into a string by concatenation; the detail screen parses it back with
		// Integer.parseInt.
		i.putExtra("eventid", "" + eve.eventid);
		i.putExtra("event_title", eve.title);
		i.putExtra("is_over", eve.status);
		i.putExtra("url", eve.poster);
		i.putExtra("title", activity.title);
		i.putExtra("event_status", eve.status);
		i.putExtra("event_location", eve.location);
		i.putExtra("event_mtagtype", eve.mtagtype);
		// Each time is multiplied by 1000 in long arithmetic before formatting, so 1000 becomes
		// 1000000, and the two formatted times are joined with a hyphen.
		i.putExtra("event_start_end_time", DateUtils.formatDateTime(eve.starttime * 1000l) + "-" + DateUtils.formatDateTime(eve.endtime * 1000l));
		activity.startActivity(i);
	}
}
