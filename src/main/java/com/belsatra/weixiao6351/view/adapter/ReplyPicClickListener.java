/*
 * Opens the image pager on a reply's picture when it is clicked. It passes a one-element array
 * holding pic as the URL list, and an index of -1 as given. The entity is captured at bind time,
 * so each bind attaches a fresh listener carrying its own reply.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ReplyEntity;
import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

final class ReplyPicClickListener implements View.OnClickListener {

    final ReplyAdapter adapter;
    final ReplyEntity reply;

    ReplyPicClickListener(ReplyAdapter adapter, ReplyEntity reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImagePagerActivity.class);
        intent.putExtra("image_urls", new String[] {
            reply.pic
        });
        intent.putExtra("image_index", -1);
        adapter.context.startActivity(intent);
    }

}
