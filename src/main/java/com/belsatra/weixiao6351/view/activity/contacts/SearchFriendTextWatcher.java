/*
 * Filters friends as the search text changes. filteredContacts serves as the full source, and
 * matches by case-insensitive substring are collected into contacts. The adapter gets either list,
 * and its keyword is set or cleared to match; SearchFriendItemClickListener relies on that choice.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

import java.util.ArrayList;

final class SearchFriendTextWatcher implements TextWatcher {
    private final SearchFriendActivity activity;

    SearchFriendTextWatcher(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text shows the whole source list and clears the keyword.
        if (TextUtils.isEmpty(s)) {
            activity.adapter.keyword = null;
            activity.adapter.setPersons(activity.filteredContacts);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter.keyword = s.toString();
            // Each change rebuilds contacts from the full source. For example, typing "zh" and
            // then "zha" filters the full list again for "ZHA".
            activity.contacts = new ArrayList<ContactPersonEntity>();
            for (ContactPersonEntity entity : activity.filteredContacts) {
                if (entity.getName().toUpperCase().contains(s.toString().toUpperCase())) {
                    activity.contacts.add(entity);
                }
            }
            activity.adapter.setPersons(activity.contacts);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
