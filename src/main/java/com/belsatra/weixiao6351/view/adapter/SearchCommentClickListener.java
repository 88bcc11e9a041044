package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.wiki.WikiCommentActivity;

/**
 * Opens WikiCommentActivity with no extras, so that screen gets no item identifier from here.
 */
final class SearchCommentClickListener implements View.OnClickListener {

    final WikiSearchAdapter adapter;

    SearchCommentClickListener(WikiSearchAdapter mAdapter) {
        this.adapter = mAdapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, WikiCommentActivity.class);
        adapter.context.startActivity(intent);
    }

}
