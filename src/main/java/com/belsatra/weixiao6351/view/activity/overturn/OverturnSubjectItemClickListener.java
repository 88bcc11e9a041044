/*
 * Opens OverturnClassListActivity for the tapped subject, passing its grade, school and subject
 * ids, a title and an editable flag as extras.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.model.jentity.OverturnSubjectEntity;

final class OverturnSubjectItemClickListener implements AdapterView.OnItemClickListener {

    final OverturnSchoolActivity activity;

    OverturnSubjectItemClickListener(OverturnSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is used directly as an index into activity.subjects, so it must match
        // the order in which the subjects are shown.
        OverturnSubjectEntity subject = activity.subjects.get(position);
        Intent intent = new Intent(activity, OverturnClassListActivity.class);
        intent.putExtra("grade_id", subject.grade_id);
        intent.putExtra("school_id", subject.school_id);
        intent.putExtra("subject_id", subject.subject_id);
        // A grade name "G" and a subject name "S" give the title "G S".
        intent.putExtra("title", subject.grade_name + " " + subject.subject_name);
        intent.putExtra("isReadOnly", false);
        activity.startActivity(intent);
    }

}
