/*
 * Opens SiftClassMasterActivity for a result with request code 0 when clicked, passing the
 * activity's current role as the "role" extra.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Intent;
import android.view.View;

final class ClassMasterSiftClickListener implements View.OnClickListener {
    final ClassMasterActivity activity;

    ClassMasterSiftClickListener(ClassMasterActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SiftClassMasterActivity.class);
        intent.putExtra("role", activity.role);
        activity.startActivityForResult(intent, 0);
    }
}
