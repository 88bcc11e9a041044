/*
 * Refreshes the header when the "teacher_apply_result" local broadcast registered in
 * MeFragment.onCreateView arrives, rebuilding the account so the review state updates.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.AccountEntity;

final class TeacherApplyReceiver extends BroadcastReceiver {
  final MeFragment fragment;

  TeacherApplyReceiver(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The holder is null until onCreateView has run.
    if (fragment.headerHolder != null) {
      AccountEntity entity = AppNavigator.buildAccountEntity();
      fragment.updateHeader(entity);
    }
  }
}
