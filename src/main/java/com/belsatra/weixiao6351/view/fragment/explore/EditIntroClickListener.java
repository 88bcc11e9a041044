/*
 * Opens the one-line intro editor with the field key "spacenote", the current text, and a
 * localized title and hint.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.AccountEntity;
import com.belsatra.weixiao6351.view.activity.me.EditPersonalIntroActivity;

final class EditIntroClickListener implements View.OnClickListener {
  final MeFragment fragment;
  /**
   * Captured when updateHeader binds the listener; because updateHeader makes a new listener on
   * every call, the value sent reflects the latest rebuild.
   */
  final AccountEntity entity;

  EditIntroClickListener(MeFragment fragment, AccountEntity entity) {
    this.fragment = fragment;
    this.entity = entity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), EditPersonalIntroActivity.class);
    intent.putExtra("title", fragment.getString(R.string.personal_intro));
    intent.putExtra("field", "spacenote");
    intent.putExtra("value", entity.whatsUp);
    intent.putExtra("hint", fragment.getString(R.string.personal_intro_hint));
    // Request code 0 routes the result to MeFragment.onActivityResult, which redraws the menu list
    // on RESULT_OK.
    fragment.startActivityForResult(intent, 0);
  }
}
