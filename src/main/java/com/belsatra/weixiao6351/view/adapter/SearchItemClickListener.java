/*
 * Row click handler for a search result that opens WikiDetailActivity for that result, passing its
 * tid string under "extra_wiki_detail_id", the same key WikiHomeClickListener uses.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.WikiSearchEntity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiDetailActivity;

final class SearchItemClickListener implements View.OnClickListener{

    final WikiSearchAdapter adapter;
    final WikiSearchEntity entity;

    SearchItemClickListener(WikiSearchAdapter adapter, WikiSearchEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // The entity is captured when the row is bound, so a recycled row opens the item it
        // currently shows.
        Intent intent = new Intent(adapter.context,WikiDetailActivity.class);
        intent.putExtra("extra_wiki_detail_id",entity.getTid());
        adapter.context.startActivity(intent);
    }
}
