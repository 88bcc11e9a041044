/*
 * Caches the views of the header_me_fragment layout so MeFragment.updateHeader can rebind them on
 * each refresh without searching the view tree again. MeFragment creates it once in onCreateView,
 * and TeacherApplyReceiver checks it for null before using it.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class HeaderViewHolder {
  NetworkImageView avatarView;
  ImageView genderView;
  TextView whatsUpView;
  TextView classView;
  TextView realNameView;
  LinearLayout allLayout;
  LinearLayout checkedLayout;
  /**
   * Made visible only for a teacher whose review failed (checked == 2); updateHeader hides it in
   * every other case.
   */
  LinearLayout checkFailLayout;
  TextView checkView;
  ImageView newView;

  /**
   * Each cast must match the view type in the layout, or construction fails with a
   * ClassCastException.
   */
  public HeaderViewHolder(View rootView) {
    avatarView = (NetworkImageView) rootView.findViewById(R.id.iv_avatar);
    genderView = (ImageView) rootView.findViewById(R.id.iv_gander);
    whatsUpView = (TextView) rootView.findViewById(R.id.tv_whats_up);
    classView = (TextView) rootView.findViewById(R.id.tv_class);
    realNameView = (TextView) rootView.findViewById(R.id.tv_real_name);
    allLayout = (LinearLayout) rootView.findViewById(R.id.ll_all);
    checkedLayout = (LinearLayout) rootView.findViewById(R.id.ll_checked);
    checkFailLayout = (LinearLayout) rootView.findViewById(R.id.ll_check_fail);
    checkView = (TextView) rootView.findViewById(R.id.tv_check);
    newView = (ImageView) rootView.findViewById(R.id.iv_new);
  }
}
