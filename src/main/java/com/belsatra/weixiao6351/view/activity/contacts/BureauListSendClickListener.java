/*
 * Opens the multi-message screen for a tapped department, passing its cid, the send type and the
 * pending msg, and expects a result back.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class BureauListSendClickListener implements AdapterView.OnItemClickListener {
    private final BureauListActivity activity;

    BureauListSendClickListener(BureauListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MultiMsgActivity.class);
        // The department is looked up by row id, so adapter ids must be list indexes.
        intent.putExtra("extra_bureau_cid", activity.departments.get((int) id).cid);
        intent.putExtra("extra_send_type", activity.sendType);
        intent.putExtra("extra_msg", activity.msg);
        // Request code 0 lets the result come back; MultiMsgFinishReceiver answers with RESULT_OK
        // once the send finishes.
        activity.startActivityForResult(intent, 0);
    }
}
