/*
 * Handles the two entries of the questions screen's popup menu, opening either the inspector
 * profile editor or the answer list for a result, and closes the popup after any click.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

final class EduinMenuClickListener implements View.OnClickListener {
    final EduinActivity activity;
    EduinMenuClickListener(EduinActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_set_profile) {
            Intent intent = new Intent(activity, EduInspectorEditActivity.class);
            // The stored uid is a long but goes into the intent as an int; parseInt throws if the
            // value lies outside int range.
            intent.putExtra("uid", Integer.parseInt(String.valueOf(PreferenceStore.getInstance().getUidLong())));
            activity.startActivityForResult(intent, 0);
        } else if (id == R.id.ll_answer_questions) {
            Intent intent = new Intent(activity, EduInspectorAnswerListActivity.class);
            intent.putExtra("title", activity.title);
            activity.startActivityForResult(intent, 0);
        }
        // Runs for every click, including views matching neither id.
        activity.popupWindow.dismiss();
    }
}
