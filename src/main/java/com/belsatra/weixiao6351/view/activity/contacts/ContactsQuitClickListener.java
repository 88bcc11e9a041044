/*
 * Sends the local broadcast that ends delete-chats mode when the quit control is clicked.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

final class ContactsQuitClickListener implements View.OnClickListener {
    private final ContactsActivity activity;

    ContactsQuitClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Leaving delete mode is handled by whatever receives this action; this listener does not
        // call setDeleteMode.
        Intent intent = new Intent("ACTION_DELETE_CHATS_QUIT");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
}
