/*
 * Click handler that opens UserProfileActivity for the user id captured at construction, launching
 * it from the application context rather than from the clicked view's context.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

final class UserProfileClickListener implements View.OnClickListener {
    final long userId;

    UserProfileClickListener(long userId) {
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(MainApplication.getAppContext(), UserProfileActivity.class);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(335544320);
        // The id is stored as a long extra, and the clicked view itself is not used.
        intent.putExtra("extra_uid_prifile", this.userId);
        MainApplication.getAppContext().startActivity(intent);
    }
}
