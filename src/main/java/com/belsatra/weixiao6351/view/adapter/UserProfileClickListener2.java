/*
 * Opens the user profile screen for the uid stored in the clicked view's tag, as LinkClickSpan
 * does. The screen is started from the SpaceReplyAdapter's context.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

// 用户详情点击事件
final class UserProfileClickListener2 implements View.OnClickListener {

    final SpaceReplyAdapter adapter;

    UserProfileClickListener2(SpaceReplyAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {

        // The tag must be a Long: a null tag throws on unboxing, and a tag of any other type fails
        // the cast.
        long uid = (Long) view.getTag();

        Intent intent = new Intent(adapter.context, UserProfileActivity.class);
        // CLEAR_TOP makes an existing UserProfileActivity in the task take the intent after the
        // activities above it are closed, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_uid_prifile", uid);
        adapter.context.startActivity(intent);

    }

}
