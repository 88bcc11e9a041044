/*
 * Hands a tap on the save view to the static saveJoinPerm, passing the activity whose joinPerm
 * holds the selected value.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

final class JoinPermSaveClick implements View.OnClickListener {
    final ChooseClassJoinPermActivity activity;

    JoinPermSaveClick(ChooseClassJoinPermActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChooseClassJoinPermActivity.saveJoinPerm(activity);
    }
}
