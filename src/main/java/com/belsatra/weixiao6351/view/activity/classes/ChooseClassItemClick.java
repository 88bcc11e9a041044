/*
 * Handles a tap on a class row by opening MultiMsgActivity for that class's tagid, passing along
 * the activity's send type and message, and starting it for a result with request code 0.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.view.activity.contacts.MultiMsgActivity;

final class ChooseClassItemClick implements AdapterView.OnItemClickListener {
    final ChooseClassActivity activity;

    ChooseClassItemClick(ChooseClassActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long resId) {
        // position indexes activity.classes directly, so that list must hold the rows in the order
        // the adapter shows them.
        long cId = activity.classes.get(position).tagid;
        Intent intent = new Intent(activity, MultiMsgActivity.class);
        intent.putExtra("extra_multi_cid", cId);
        intent.putExtra("extra_send_type", activity.sendType);
        intent.putExtra("extra_msg", activity.msg);
        activity.startActivityForResult(intent, 0);
    }
}
