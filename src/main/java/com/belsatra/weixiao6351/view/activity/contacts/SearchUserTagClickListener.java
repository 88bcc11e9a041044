/*
 * Passes the contact stored as the clicked view's tag to the user search screen's selection
 * handler.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;

final class SearchUserTagClickListener implements View.OnClickListener {
    private final SearchUserActivity activity;

    SearchUserTagClickListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be a ContactPersonEntity, or this cast throws.
        ContactPersonEntity entity = (ContactPersonEntity) view.getTag();
        SearchUserActivity.onUserSelected(activity, entity);
    }
}
