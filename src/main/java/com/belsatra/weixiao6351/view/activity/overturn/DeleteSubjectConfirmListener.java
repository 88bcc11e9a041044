/*
 * Handles the buttons of the delete-subject dialog. It deletes the stored subject through the
 * activity only when the button code equals 12345; every other code just closes the dialog.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.content.DialogInterface;

final class DeleteSubjectConfirmListener implements DialogInterface.OnClickListener {

    final DeleteSubjectClickListener parent;
    final long subjectId;

    DeleteSubjectConfirmListener(DeleteSubjectClickListener parent, long subject_id) {
        this.parent = parent;
        this.subjectId = subject_id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 12345) {
            OverturnSchoolActivity.deleteSubject(parent.activity, subjectId);
        }
        // Dismissed on every path, whether or not a deletion was started.
        dialog.dismiss();
    }
}
