package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.view.activity.login.TeacherJoinActivity;

final class TeacherJoinClickListener implements View.OnClickListener {
  final MeFragment fragment;

  TeacherJoinClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Bound to the header's checkView in updateHeader. The "isChange" extra, which puts the
    // screen in reset mode, is always true from here.
    Intent intent = new Intent(fragment.getActivity(), TeacherJoinActivity.class);
    intent.putExtra("isChange", true);
    fragment.startActivity(intent);
  }
}
