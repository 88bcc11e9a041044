/*
 * Opens the school filter screen for a result, seeded with the list screen's current province and
 * city ids.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.view.View;

final class SiftSchoolsClickListener implements View.OnClickListener {
    final JoinInvertedSchoolListActivity activity;
    SiftSchoolsClickListener(JoinInvertedSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SiftSchoolsActivity.class);
        intent.putExtra("provinceId", activity.provinceId);
        intent.putExtra("cityId", activity.cityId);
        // Uses request code 0; the answer comes back to the list screen's onActivityResult.
        intent.putExtra("type", 0);

        activity.startActivityForResult(intent, 0);
    }
}
