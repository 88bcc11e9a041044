/*
 * Asks for confirmation before deleting a subject. The subject id comes from the clicked view's
 * tag and goes to DeleteSubjectConfirmListener, which deletes it through the activity.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.belsatra.weixiao6351.view.customview.CustomDialogs;

final class DeleteSubjectClickListener implements View.OnClickListener {

    final OverturnSchoolActivity activity;

    DeleteSubjectClickListener(OverturnSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The tag must hold a Long; a view without a tag fails the unboxing here.
        long subject_id = (Long) v.getTag();
        DialogInterface.OnClickListener listener = new DeleteSubjectConfirmListener(this, subject_id);
        Dialog dialog = CustomDialogs.createCommonDialog(activity, "删除这个科目？", "删除", "取消", listener);
        dialog.show();
    }
}
