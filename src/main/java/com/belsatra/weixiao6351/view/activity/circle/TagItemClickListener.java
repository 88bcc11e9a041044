/*
 * When a tag is tapped in the tag grid, its id becomes sendMode and uploadPhotos starts the send,
 * so the status goes out under that tag.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.CircleTagsItemEntity;

final class TagItemClickListener implements AdapterView.OnItemClickListener {

    private final CircleUpdateStatusActivity activity;

    TagItemClickListener(CircleUpdateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.tags, which TagsDisplayCallback sets from the same list it
        // gives the grid adapter.
        activity.sendMode = ((CircleTagsItemEntity) activity.tags.get(position)).id;
        activity.uploadPhotos();
    }
}
