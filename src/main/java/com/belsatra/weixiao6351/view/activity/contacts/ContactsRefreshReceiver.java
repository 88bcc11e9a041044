/*
 * Reloads the contact list of the given ContactsListActivity whenever a broadcast reaches this
 * receiver, whatever the intent's action or extras.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ContactsRefreshReceiver extends BroadcastReceiver {

    final ContactsListActivity listActivity;

    ContactsRefreshReceiver(ContactsListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listActivity.loadContacts();
    }
}
