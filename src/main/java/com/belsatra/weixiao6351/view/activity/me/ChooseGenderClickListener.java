package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

/**
 * Description: 选择性别监听事件
 */
final class ChooseGenderClickListener implements View.OnClickListener {

    final ChooseGenderActivity activity;

    ChooseGenderClickListener(ChooseGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click only calls saveGender. Which view was clicked is ignored.
        ChooseGenderActivity.saveGender(activity);
    }
}
