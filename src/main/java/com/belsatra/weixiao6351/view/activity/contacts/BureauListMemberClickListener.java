/*
 * Opens the member screen for a tapped department, sending its cid, its tagname as "title", the
 * screen's type, and a send type derived from the activity's fields.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class BureauListMemberClickListener implements AdapterView.OnItemClickListener {
    private final BureauListActivity activity;

    BureauListMemberClickListener(BureauListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, BureauMemberActivity.class);
        // The row id, not the position, indexes departments, so the adapter's item ids must equal
        // list indexes.
        intent.putExtra("cid", activity.departments.get((int) id).cid);
        intent.putExtra("title", activity.departments.get((int) id).tagname);
        intent.putExtra("type", activity.type);
        // With sendType 0 the type decides: type 1 gives 5 and any other type gives 6. A nonzero
        // sendType, such as 2, goes through as 2.
        if (activity.sendType == 0) {
            if (activity.type == 1) {
                intent.putExtra("extra_send_type", 5);
            } else {
                intent.putExtra("extra_send_type", 6);
            }
        } else {
            intent.putExtra("extra_send_type", activity.sendType);
        }
        activity.startActivity(intent);
    }
}
