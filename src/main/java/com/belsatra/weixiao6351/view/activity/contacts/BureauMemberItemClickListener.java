/*
 * Opens a chat with the tapped member, sending the member's uid, name and avatar to MsgActivity.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

final class BureauMemberItemClickListener implements AdapterView.OnItemClickListener {
    private final BureauMemberActivity activity;

    BureauMemberItemClickListener(BureauMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactPersonEntity entity;
        // The list is chosen the same way BureauMemberSearchWatcher fills the adapter: empty
        // search text means members is shown, otherwise filteredMembers is. That keeps position
        // pointing at the row that was tapped. For example, with the text "wa", position 0 is the
        // first filtered match.
        if (TextUtils.isEmpty(activity.searchEdit.getText())) {
            entity = activity.members.get(position);
        } else {
            entity = activity.filteredMembers.get(position);
        }

        Intent intent = new Intent(activity, MsgActivity.class);
        intent.putExtra("extra_user_id", entity.getUid());
        intent.putExtra("extra_user_name", entity.getName());
        intent.putExtra("extra_user_avatar", entity.getAvatar());
        activity.startActivity(intent);
    }
}
