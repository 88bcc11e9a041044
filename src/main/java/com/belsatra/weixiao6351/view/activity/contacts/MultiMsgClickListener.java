/*
 * Opens MultiMsgActivity to send one message to the listed contacts. It maps the activity's type
 * to a send type, reports a usage event for that type and passes the activity's cid.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.analytics.UsageReporter;

final class MultiMsgClickListener implements View.OnClickListener {

    final ContactsListActivity activity;

    MultiMsgClickListener(ContactsListActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing while members is null or empty.
        if (null == activity.members || activity.members.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, MultiMsgActivity.class);
        // Type 1 becomes send type 2, type 2 becomes 4 and type 3 becomes 3; any other type adds
        // no send type and reports nothing, but still starts the activity.
        switch (activity.type) {
            case 1:
                intent.putExtra("extra_send_type", 2);
                UsageReporter.getInstance().report(9004);
                break;
            case 2:
                intent.putExtra("extra_send_type", 4);
                UsageReporter.getInstance().report(9005);
                break;
            case 3:
                intent.putExtra("extra_send_type", 3);
                UsageReporter.getInstance().report(9006);
                break;
            default:
                break;
        }
        // The cid is added for every type.
        intent.putExtra("extra_multi_cid", activity.cid);
        activity.startActivity(intent);
    }
}
