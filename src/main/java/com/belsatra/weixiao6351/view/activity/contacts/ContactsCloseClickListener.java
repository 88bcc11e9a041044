package com.belsatra.weixiao6351.view.activity.contacts;

import android.view.View;

/**
 * Leaves all closing logic to closeContacts and holds no state of its own.
 */
final class ContactsCloseClickListener implements View.OnClickListener {
    private final ContactsActivity activity;

    ContactsCloseClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ContactsActivity.showPopupMenu(activity);
    }
}
