/*
 * Applies the option picked in the privacy dialog. The tapped view carries the field entity as its
 * tag, and its id selects the value sent: 0, 1 or 3 for the first, second or third option.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.UserProfileFieldEntity;

final class PrivacyOptionClickListener implements View.OnClickListener {
    final MyPrivacySettingActivity activity;

    PrivacyOptionClickListener(MyPrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any other view id keeps this default of 0, the same value as the first option.
        int privacyValue = 0;
        UserProfileFieldEntity entity = (UserProfileFieldEntity) v.getTag();
        switch (v.getId()) {
            case R.id.tv_privacy_1:
                privacyValue = 0;
                break;
            case R.id.tv_privacy_2:
                privacyValue = 1;
                break;
            case R.id.tv_privacy_3:
                privacyValue = 3;
                break;
        }
        MyPrivacySettingActivity.updatePrivacy(activity, entity, privacyValue);
        // The dialog is closed once updatePrivacy returns.
        activity.privacyDialog.dismiss();
    }

}
