/*
 * On any click of its view, asks SetAddFriendActivity to save its add-friend type through
 * saveAddFriendType.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

final class SetAddFriendClickListener implements View.OnClickListener {
    final SetAddFriendActivity activity;

    SetAddFriendClickListener(SetAddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SetAddFriendActivity.saveAddFriendType(this.activity);
    }
}
