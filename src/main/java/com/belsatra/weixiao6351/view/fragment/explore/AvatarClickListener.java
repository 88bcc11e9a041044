/*
 * Opens the full-size image viewer for the current user's avatar when the header avatar is tapped.
 * It passes the stored avatar URL as a one-element "image_urls" array.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.customview.viewpager.ImagePagerActivity;

final class AvatarClickListener implements View.OnClickListener {
  final MeFragment fragment;

  AvatarClickListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), ImagePagerActivity.class);
    String[] urls = new String[1];
    // Appending with "&" assumes the stored URL already has a query string, and the added
    // parameter asks for the original image.
    String avatarUrl = PreferenceStore.getInstance().getAvatarUrl() + "&original=1";
    urls[0] = avatarUrl;
    intent.putExtra("image_urls", urls);
    fragment.startActivity(intent);
  }
}
