/*
 * Click handler for a search result's comment button. It copies the result's id, subject, author
 * name and time into a WikiClassDetailEntity and opens the comment screen with it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.WikiClassDetailEntity;
import com.belsatra.weixiao6351.model.jentity.WikiClassEntity;
import com.belsatra.weixiao6351.model.jentity.WikiSearchEntity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiCommentActivity;

/**
 * Opens WikiCommentActivity for the row's item, handed over as the "wikiClass" it reads.
 */
final class SearchCommentClickListener implements View.OnClickListener {

    final WikiSearchAdapter adapter;
    final WikiSearchEntity entity;

    SearchCommentClickListener(WikiSearchAdapter mAdapter, WikiSearchEntity entity) {
        this.adapter = mAdapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, WikiCommentActivity.class);
        // Only the four fields set below are filled in; every other field of the detail and its
        // item keeps whatever its constructor gives it.
        WikiClassDetailEntity detail = new WikiClassDetailEntity();
        detail.item = new WikiClassEntity();
        // Both parseLong calls throw NumberFormatException when the tid or dateline string is null
        // or not a whole number, e.g. "12a".
        detail.item.kid = Long.parseLong(entity.getTid());
        detail.item.title = entity.subject;
        detail.item.name = entity.name;
        detail.item.dateline = Long.parseLong(entity.dateline);
        intent.putExtra("wikiClass", detail);
        adapter.context.startActivity(intent);
    }

}
