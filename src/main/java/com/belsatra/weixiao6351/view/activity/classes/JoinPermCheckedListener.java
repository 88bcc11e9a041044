/*
 * Keeps the join permission in step with the radio buttons: the everyone button sets joinPerm to 0
 * and the public button sets it to 1, each showing its own intro text.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.widget.RadioGroup;

import com.belsatra.weixiao6351.R;

final class JoinPermCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ChooseClassJoinPermActivity activity;

    JoinPermCheckedListener(ChooseClassJoinPermActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves joinPerm and the text unchanged.
        if (checkedId == R.id.rb_everyone) {
            activity.joinPerm = 0;
            activity.introView.setText(R.string.class_join_everyone_intro);
        } else if (checkedId == R.id.rb_public) {
            activity.joinPerm = 1;
            activity.introView.setText(R.string.class_join_public_intro);
        }
    }
}
