/*
 * Click handler that opens WikiDetailActivity for one WikiHomeEntity. It sends the entity's tid
 * under "extra_wiki_detail_id" and launches from the context of the WikiFavoriteAdapter it holds.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.WikiHomeEntity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiDetailActivity;

final class WikiHomeClickListener implements View.OnClickListener {

    final WikiFavoriteAdapter host;
    final WikiHomeEntity entity;

    WikiHomeClickListener(WikiFavoriteAdapter host, WikiHomeEntity entity) {
        this.host = host;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // SearchItemClickListener sends the same extra key, so both open the detail screen the
        // same way.
        Intent intent = new Intent(host.context, WikiDetailActivity.class);
        intent.putExtra("extra_wiki_detail_id", entity.getTid());
        host.context.startActivity(intent);
    }

}
