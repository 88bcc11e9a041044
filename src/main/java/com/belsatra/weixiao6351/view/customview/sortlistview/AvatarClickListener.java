/*
 * Handles taps on a contact avatar by starting UserProfileActivity through the owning adapter's
 * context, passing the row's uid as an extra.
 */
package com.belsatra.weixiao6351.view.customview.sortlistview;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class AvatarClickListener implements View.OnClickListener {
    final long uid;

    AvatarClickListener(ContactAdapter mContactAdapter, long uid) {
        adapter = mContactAdapter;
        this.uid = uid;
    }

    @Override
    public final void onClick(View view) {
        // Uids of zero or below mean there is no profile, so the tap is ignored.
        if (uid > 0) {
            Intent i = new Intent(adapter.context, UserProfileActivity.class);
            i.putExtra("extra_uid_prifile", uid);
            adapter.context.startActivity(i);
        }
    }

    final ContactAdapter adapter;
}
