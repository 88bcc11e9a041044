/*
 * Opens UserProfileActivity when a member's avatar is clicked, passing that member's uid as a long
 * extra under the key "extra_uid_prifile". It uses the adapter's context both to build and to
 * start the intent.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class EventMemberClickListener implements View.OnClickListener {
    final EventMemberAdapter adapter;
    final long uid;

    EventMemberClickListener(EventMemberAdapter adapter, long uid) {
        this.adapter = adapter;
        this.uid = uid;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, UserProfileActivity.class);
        intent.putExtra("extra_uid_prifile", uid);
        adapter.context.startActivity(intent);
    }
}
