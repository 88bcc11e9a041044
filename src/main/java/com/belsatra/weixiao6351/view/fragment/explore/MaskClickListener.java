package com.belsatra.weixiao6351.view.fragment.explore;

import android.view.View;

/**
 * Set on the mask layout, so taps on the mask never reach the list beneath.
 */
final class MaskClickListener implements View.OnClickListener {
  final SchoolFragment fragment;

  MaskClickListener(SchoolFragment fragment) {
    this.fragment = fragment;
  }

  // Swallows clicks so they do not reach the views under the mask
  @Override
  public void onClick(View v) {
  }
}
