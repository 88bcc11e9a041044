/*
 * Opens the multi-message screen for the current bureau's cid and send type.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.Intent;
import android.view.View;

final class BureauMemberSendClickListener implements View.OnClickListener {
    private final BureauMemberActivity activity;

    BureauMemberSendClickListener(BureauMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, MultiMsgActivity.class);
        intent.putExtra("extra_bureau_cid", activity.cid);
        intent.putExtra("extra_send_type", activity.sendType);
        // The screen is started without a result request, unlike the group and list send
        // listeners, so nothing comes back here.
        activity.startActivity(intent);
    }
}
