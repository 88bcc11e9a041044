/*
 * Opens a user's profile screen when a name span in a comment row is tapped. The user id comes
 * from the clicked view's tag, which ReplyLinkSpan sets just before it calls this listener.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class AvatarClickListener implements View.OnClickListener {
    final CircleDetailCommentAdapter adapter;

    AvatarClickListener(CircleDetailCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The tag must hold a boxed Long, or this unboxing cast fails.
        long uid = (Long) view.getTag();
        Intent userProfile = new Intent(adapter.context, UserProfileActivity.class);
        // With CLEAR_TOP, an existing UserProfileActivity in the task is reused and any activities
        // above it are closed.
        userProfile.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        userProfile.putExtra("extra_uid_prifile", uid);
        adapter.context.startActivity(userProfile);
    }
}
