/*
 * Records the gender picked in a radio group on ChooseGenderActivity: the female button stores 2
 * in gender and the male button stores 1.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.widget.RadioGroup;

import com.belsatra.weixiao6351.R;

final class ChooseGenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ChooseGenderActivity activity;

    ChooseGenderCheckedListener(ChooseGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves the stored gender
        // unchanged.
        if (checkedId == R.id.rb_female) {
            this.activity.gender = 2;
        } else if (checkedId == R.id.rb_male) {
            this.activity.gender = 1;
        }
    }

}
