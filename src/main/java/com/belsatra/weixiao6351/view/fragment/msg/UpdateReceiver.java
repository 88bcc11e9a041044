/*
 * Reloads the contacts list when a local broadcast reports an accepted friend request or a name or
 * avatar update; only the former also shows the loading overlay.
 */
package com.belsatra.weixiao6351.view.fragment.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class UpdateReceiver extends BroadcastReceiver {
    final MsgContactsFragment fragment;

    UpdateReceiver(MsgContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("ACTION_ACCEPT".equals(action)) {
            fragment.loadContacts();
            fragment.loadingLayout.setVisibility(View.VISIBLE);
        } else if ("update_name_and_avatar".equals(action)) {
            // Refreshes without covering the list.
            fragment.loadContacts();
        }
    }
}
