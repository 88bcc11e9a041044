/*
 * Opens the profile screen of the user behind a tapped row in the likes list, passing that entry's
 * uid under the profile extra key.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.CircleLoveEntity;
import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class CircleLoveItemClickListener implements AdapterView.OnItemClickListener {

    final CircleLoveTimeLineActivity activity;
    CircleLoveItemClickListener(CircleLoveTimeLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is looked up through the adapter by position, so positions must follow the
        // adapter's own ordering.
        CircleLoveEntity item = (CircleLoveEntity) activity.adapter.getItem(position);
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra("extra_uid_prifile", item.uid);
        activity.startActivity(intent);
    }
}
