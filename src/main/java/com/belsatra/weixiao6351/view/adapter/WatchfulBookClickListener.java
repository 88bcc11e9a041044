/*
 * Click handler for the book button on a followed person's row. It passes that person's uid and
 * the adapter's fragment to WatchfulPeopleFragment.onBookClick, which does the handling.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.WikiPeopleEntity;
import com.belsatra.weixiao6351.view.fragment.WatchfulPeopleFragment;

final class WatchfulBookClickListener implements View.OnClickListener {


    final WikiWatchfulAdapter adapter;
    final WikiPeopleEntity entity;

    WatchfulBookClickListener(WikiWatchfulAdapter mAdapter, WikiPeopleEntity entity) {
        this.adapter = mAdapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        WatchfulPeopleFragment.onBookClick(adapter.fragment, entity.getUid());
    }

}
