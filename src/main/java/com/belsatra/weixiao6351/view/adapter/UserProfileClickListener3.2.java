/*
 * Opens the user profile screen for the user id stored as a Long in the clicked view's tag,
 * starting the activity from the owning reply adapter's context.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class UserProfileClickListener3 implements View.OnClickListener
{
    final ReplyListAdapter owner;

    UserProfileClickListener3(ReplyListAdapter replylistadapter)
    {
        owner = replylistadapter;
    }

    public final void onClick(View view)
    {
        // The tag must hold a Long; any other tag makes the cast fail.
        long l = ((Long)view.getTag()).longValue();
        Intent intent = new Intent(owner.context, UserProfileActivity.class);
        // 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing profile activity in the task
        // is brought forward and the activities above it are closed.
        intent.setFlags(0x4000000);
        intent.putExtra("extra_uid_prifile", l);
        owner.context.startActivity(intent);
    }
}
