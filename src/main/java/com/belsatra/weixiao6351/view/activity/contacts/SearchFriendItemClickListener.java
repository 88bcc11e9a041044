/*
 * Opens a chat with the tapped friend. It picks the friend from whichever list
 * SearchFriendTextWatcher last gave the adapter and sends the uid, name and avatar to MsgActivity.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

final class SearchFriendItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchFriendActivity activity;

    SearchFriendItemClickListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // filteredContacts is the list shown when there is no keyword, so it is the default
        // source.
        ContactPersonEntity entity = activity.filteredContacts.get(position);
        // With a keyword set, the adapter shows contacts, the matches, so position is read from
        // that list instead. If contacts is null or empty, the default list is used.
        if (!StringUtils.isEmpty(activity.adapter.keyword) && activity.contacts != null && activity.contacts.size() > 0) {
            entity = activity.contacts.get(position);
        }

        Intent intent = new Intent(activity, MsgActivity.class);
        intent.putExtra("extra_user_id", entity.getUid());
        intent.putExtra("extra_user_name", entity.getName());
        intent.putExtra("extra_user_avatar", entity.getAvatar());
        activity.startActivity(intent);
    }
}
