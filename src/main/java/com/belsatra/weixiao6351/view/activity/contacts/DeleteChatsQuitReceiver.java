/*
 * Turns off delete mode in a ContactsActivity when a broadcast arrives whose action is
 * ACTION_DELETE_CHATS_QUIT.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DeleteChatsQuitReceiver extends BroadcastReceiver {

    final ContactsActivity activity;

    private DeleteChatsQuitReceiver(ContactsActivity act) {
        activity = act;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    DeleteChatsQuitReceiver(ContactsActivity act, byte unused) {
        this(act);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Null intents and any other action are ignored.
        if ((intent != null) && "ACTION_DELETE_CHATS_QUIT".equals(intent.getAction())) {
            ContactsActivity.setDeleteMode(activity, false);
        }
    }
}
