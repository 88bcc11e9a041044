/*
 * Adapter item click handler for the status editor. It passes only the tapped position to
 * onPhotoClick and ignores the parent, the item view and the row id.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    private final CircleUpdateStatusActivity activity;

    ItemClickListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onPhotoClick(position);
    }
}
