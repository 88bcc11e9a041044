package com.belsatra.weixiao6351.view.activity.contacts;

import android.view.View;

/**
 * The title bar's right button: leaves the menu to showPopupMenu and holds no state of its own.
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
