/*
 * Opens the profile screen of the reply's author when the avatar is clicked, passing the uid as an
 * extra. The entity is captured at bind time. Replies whose uid is zero or negative open nothing.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ReplyEntity;
import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class ReplyAvatarClickListener2 implements View.OnClickListener {

    final ReplyAdapter adapter;
    final ReplyEntity reply;

    ReplyAvatarClickListener2(ReplyAdapter adapter, ReplyEntity reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public final void onClick(View v) {
        if (reply.uid > 0) {
            Intent intent = new Intent(adapter.context, UserProfileActivity.class);
            intent.putExtra("extra_uid_prifile", reply.uid);
            adapter.context.startActivity(intent);
        }
    }

}
