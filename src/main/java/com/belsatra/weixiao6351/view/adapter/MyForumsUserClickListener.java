/*
 * Opens UserProfileActivity for the author of a post in a MyForumsAdapter row. It passes the uid
 * captured at bind time under the extra key "extra_uid_prifile" and starts the activity from the
 * adapter's context.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class MyForumsUserClickListener implements View.OnClickListener {

    final MyForumsAdapter adapter;
    final long uid;

    MyForumsUserClickListener(MyForumsAdapter adapter, long uid) {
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
