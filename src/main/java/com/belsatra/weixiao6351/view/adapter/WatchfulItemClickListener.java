/*
 * Row click listener that WikiWatchfulAdapter sets on each whole row; it keeps the adapter, and
 * its onClick takes no action.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

final class WatchfulItemClickListener implements View.OnClickListener{

    final WikiWatchfulAdapter adapter;
    WatchfulItemClickListener(WikiWatchfulAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
