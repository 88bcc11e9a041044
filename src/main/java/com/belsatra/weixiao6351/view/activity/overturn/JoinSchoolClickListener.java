/*
 * Opens JoinInvertedSchoolListActivity when the join button is clicked, starting it for a result
 * with request code 0 so its answer returns to OverturnSchoolActivity.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.view.View;

final class JoinSchoolClickListener implements View.OnClickListener {

    final OverturnSchoolActivity activity;

    JoinSchoolClickListener(OverturnSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, JoinInvertedSchoolListActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
