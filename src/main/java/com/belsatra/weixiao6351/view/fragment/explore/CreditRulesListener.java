/*
 * Receives the credit-rules load started in MeFragment.onCreateView and saves the user's credit
 * into PreferenceStore.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.CreditRulesEntity;

final class CreditRulesListener implements ResultCallback {
  final MeFragment fragment;

  CreditRulesListener(MeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(Object object) {
    // A null result is ignored, so the credit stored earlier is kept; a non-null result must be a
    // CreditRulesEntity or the cast throws.
    if (object != null) {
      CreditRulesEntity entity = (CreditRulesEntity) object;
      PreferenceStore.getInstance().setUserCredit(entity.credit);
    }
  }
}
