/*
 * Handles a tap on a history row by returning the chosen broadcast to SchoolRadioActivity as the
 * activity result and closing the history screen.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.SchoolRadioEntity;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final SchoolRadioHistoryActivity activity;

    HistoryItemClickListener(SchoolRadioHistoryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent(this.activity, SchoolRadioActivity.class);
        // The row id, cast to int, is the index into radios; this nid is what onActivityResult
        // compares with the player's current radio id.
        data.putExtra("nid", ((SchoolRadioEntity) activity.radios.get((int) id)).nid);
        data.putExtra("title", activity.title);
        data.putExtra("sid", activity.sid);
        data.putExtra("state", 1);
        // -1 is the value of Activity.RESULT_OK; the receiving side only checks that data is
        // non-null.
        activity.setResult(-1, data);
        activity.finish();
    }
}
