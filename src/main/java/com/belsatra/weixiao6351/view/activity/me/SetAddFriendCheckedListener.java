/*
 * Maps the three add-friend radio buttons to the codes 1, 2 and 3 in
 * SetAddFriendActivity.addFriendType, then refreshes the tip text for the current code.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.widget.RadioGroup;

import com.belsatra.weixiao6351.R;

final class SetAddFriendCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final SetAddFriendActivity activity;

    SetAddFriendCheckedListener(SetAddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_free) {
            this.activity.addFriendType = 1;
        } else if (checkedId == R.id.rb_task) {
            this.activity.addFriendType = 2;
        } else if (checkedId == R.id.rb_never) {
            this.activity.addFriendType = 3;
        }

        // This runs for every checked change, so an unknown id still refreshes the tip, using the
        // previous code.
        this.activity.updateTip(this.activity.addFriendType);
    }

}
