/*
 * Keeps a single selected title in SetJobActivity: a tap clears the selected flag on the previous
 * choice, marks the tapped entry of titles and refreshes the adapter. The tap position indexes
 * titles directly, so the list rows must match that list one to one.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.TitleEntity;

final class SetJobItemClickListener implements AdapterView.OnItemClickListener {
    final SetJobActivity activity;

    SetJobItemClickListener(SetJobActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        if (this.activity.selectedTitle != null) {
            this.activity.selectedTitle.selected = false;
        }

        this.activity.selectedTitle = ((TitleEntity) this.activity.titles.get(paramInt));
        this.activity.selectedTitle.selected = true;
        this.activity.adapter.notifyDataSetChanged();
    }

}
