/*
 * Opens ClassThreadSendActivity for a result with request code 0 when the new-thread control is
 * clicked, passing the class id as the "cid" extra.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

final class ClassThreadNewClickListener implements View.OnClickListener {
    final ClassThreadActivity activity;

    ClassThreadNewClickListener(ClassThreadActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(activity, ClassThreadSendActivity.class);
        it.putExtra("cid", activity.classId);
        activity.startActivityForResult(it, 0);
    }
}
