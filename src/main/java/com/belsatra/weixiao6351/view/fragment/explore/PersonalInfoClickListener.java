/*
 * Opens the personal-info screen when the header's whole layout is tapped, as bound in
 * MeFragment.onCreateView.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.me.PersonalInfoActivity;

final class PersonalInfoClickListener implements View.OnClickListener {
  final MeFragment fragment;

  PersonalInfoClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), PersonalInfoActivity.class);
    // The title goes in as an int resource id rather than a string, so the receiving screen must
    // read it as an int.
    intent.putExtra("title", R.string.personal_info);
    fragment.startActivity(intent);
  }
}
