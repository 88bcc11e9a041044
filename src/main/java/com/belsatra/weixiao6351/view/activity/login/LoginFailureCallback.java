/*
 * Ends a login attempt for LoginActivity by dismissing its progress dialog and calling
 * AppNavigator.navigateByUserType with false; the result object passed in is ignored.
 */
package com.belsatra.weixiao6351.view.activity.login;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;

final class LoginFailureCallback implements ResultCallback {
    final LoginActivity activity;

    LoginFailureCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        this.activity.progressDialog.dismiss();
        AppNavigator.navigateByUserType(this.activity, false);
    }
}
