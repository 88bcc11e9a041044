/*
 * Opens ClassNewsSendActivity for a result with request code 0 when the new-post control is
 * clicked, passing the class id as the "cid" extra.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

final class ClassNewsNewClickListener implements View.OnClickListener {
    final ClassNewsActivity activity;

    ClassNewsNewClickListener(ClassNewsActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View v) {
        Intent iota = new Intent(activity, ClassNewsSendActivity.class);
        iota.putExtra("cid", activity.classId);
        activity.startActivityForResult(iota, 0);
    }
}
