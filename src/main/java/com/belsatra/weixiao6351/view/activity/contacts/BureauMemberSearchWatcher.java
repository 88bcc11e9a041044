/*
 * Filters the member list as the search text changes. It matches names by case-insensitive
 * substring, keeps the matches in filteredMembers and swaps them into the adapter, giving
 * BureauMemberItemClickListener the list it then indexes.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

import java.util.ArrayList;

final class BureauMemberSearchWatcher implements TextWatcher {
    private final BureauMemberActivity activity;

    BureauMemberSearchWatcher(BureauMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null adapter means the members have not been shown yet, so typing before then is
        // ignored.
        if (activity.adapter == null) {
            return;
        }
        // Cleared text restores the full members list and drops the keyword.
        if (TextUtils.isEmpty(s)) {
            activity.adapter.filterKeyword = null;
            activity.adapter.setContacts(activity.members);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter.filterKeyword = s.toString();
            activity.filteredMembers = new ArrayList<ContactPersonEntity>();
            for (ContactPersonEntity entity : activity.members) {
                // Both sides are upper-cased, so "li" matches "Li Na". Each change rebuilds
                // filteredMembers from the full members list rather than narrowing the previous
                // result.
                if (entity.getName().toUpperCase().contains(s.toString().toUpperCase())) {
                    activity.filteredMembers.add(entity);
                }
            }
            activity.adapter.setContacts(activity.filteredMembers);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
