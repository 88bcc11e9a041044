/*
 * Opens the detail screen for a tapped class, passing the class id, its subject as the title and
 * the list screen's read-only flag.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.OverturnClassEntity;

final class ClassItemClickListener implements AdapterView.OnItemClickListener {
    final OverturnClassListActivity activity;

    ClassItemClickListener(OverturnClassListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.classes directly, so the list view must show exactly that
        // list with no header rows.
        OverturnClassEntity overturnClass = (OverturnClassEntity) activity.classes.get(position);
        long classId = overturnClass.id;

        Intent intent = new Intent(activity, OverturnClassDetailActivity.class);
        intent.putExtra("id", classId);
        intent.putExtra("title", ((OverturnClassEntity) activity.classes.get(position)).subject);
        intent.putExtra("isReadOnly", activity.readOnly);

        activity.startActivity(intent);
    }
}
