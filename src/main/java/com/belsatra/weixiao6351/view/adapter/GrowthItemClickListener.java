/*
 * Forwards a tap on a growth-space row to GrowthMainAdapter.openItem, passing the row position
 * captured when getView bound the listener.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

final class GrowthItemClickListener implements View.OnClickListener {

    final GrowthMainAdapter adapter;
    final int position;

    GrowthItemClickListener(GrowthMainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        GrowthMainAdapter.openItem(adapter, position);
    }
}
