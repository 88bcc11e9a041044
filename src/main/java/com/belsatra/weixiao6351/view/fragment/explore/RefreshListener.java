/*
 * Turns any async result, including null, into message 102 on the fragment's handler, which
 * redraws the menu.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

final class RefreshListener implements ResultCallback {
  final MeFragment fragment;

  RefreshListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(Object object) {
    fragment.handler.sendEmptyMessage(102);
  }
}
