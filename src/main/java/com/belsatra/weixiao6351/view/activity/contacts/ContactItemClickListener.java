/*
 * Opens MsgActivity for the tapped contact, passing its uid, name and avatar as extras.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final ContactsListActivity activity;

    ContactItemClickListener(ContactsListActivity act) {
        activity = act;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.members directly, so adapter positions and members must line
        // up one to one.
        ContactPersonEntity entity = (ContactPersonEntity) activity.members.get(position);
        Intent intent = new Intent(activity, MsgActivity.class);
        intent.putExtra("extra_user_id", entity.getUid());
        intent.putExtra("extra_user_name", entity.getName());
        intent.putExtra("extra_user_avatar", entity.getAvatar());

        activity.startActivity(intent);
    }
}
