/*
 * Reads the ContactPersonEntity stored as the clicked view's tag and passes it to
 * ContactsListActivity.requestAddFriend.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

final class ContactTagClickListener implements View.OnClickListener {

    final ContactsListActivity activity;

    ContactTagClickListener(ContactsListActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View view) {
        // A tag of any other type makes this cast throw.
        ContactPersonEntity cpe = (ContactPersonEntity)view.getTag();
        ContactsListActivity.requestAddFriend(activity, cpe);
    }
}
