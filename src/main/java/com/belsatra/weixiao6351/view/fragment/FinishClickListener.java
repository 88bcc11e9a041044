/*
 * Finishes the activity hosting the given BaseFragment on click; BaseFragment.setupTitleBar puts
 * it on the left area.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.view.View;

/**
 * 点击后关闭当前 Activity
 */
final class FinishClickListener implements View.OnClickListener {

    final BaseFragment fragment;

    FinishClickListener(BaseFragment mBaseFragment) {
        this.fragment = mBaseFragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getActivity().finish();
    }
}
