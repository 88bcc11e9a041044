/*
 * Stores a non-null result as the activity's member list, shows it with showMembers and hides the
 * loading view; a null result only shows a network or server error toast.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;

import java.util.List;

final class ContactListLoadCallback implements ResultCallback {

    final ContactsListActivity activity;

    ContactListLoadCallback(ContactsListActivity act) {
        activity = act;
    }

    @Override
    public final void onResult(Object result) {
        if (null != result) {
            // Replaces the whole list rather than appending, using an unchecked cast of the raw
            // result.
            activity.members = (List) result;
            ContactsListActivity.showMembers(activity);
            activity.loadingView.setVisibility(View.GONE);
        } else {
            // The loading view is left as it was on this path.
            ToastUtils.showToast(R.string.network_or_server_error);
        }

    }
}
