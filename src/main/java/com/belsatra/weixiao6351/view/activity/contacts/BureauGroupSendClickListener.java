/*
 * Opens the multi-message screen for a tapped group, passing the group's gid, the activity's send
 * type and its pending msg, and waits for a result.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class BureauGroupSendClickListener implements AdapterView.OnItemClickListener {
    private final BureauGroupActivity activity;

    BureauGroupSendClickListener(BureauGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MultiMsgActivity.class);
        // The row id indexes groups, so the adapter's item ids must match list indexes.
        intent.putExtra("extra_bureau_cid", activity.groups.get((int) id).gid);
        intent.putExtra("extra_send_type", activity.sendType);
        intent.putExtra("extra_msg", activity.msg);
        // The request code is 0, and MultiMsgFinishReceiver sets RESULT_OK before finishing, so
        // this screen learns when a send completed.
        activity.startActivityForResult(intent, 0);
    }
}
