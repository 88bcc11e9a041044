/*
 * Fills RegisterActivity's code field from an incoming SMS that contains both the bracketed tag
 * and the 验证码 marker, using the first four consecutive digits found after that marker.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.text.TextUtils;

import com.belsatra.weixiao6351.controller.receiver.SmsListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RegisterSmsReceiver implements SmsListener {
    final RegisterActivity activity;

    RegisterSmsReceiver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSmsReceived(String message) {
        if(message.contains("【知校】") && message.contains("验证码")) {
            Pattern pattern = Pattern.compile("[0-9]{4}");
            // The search begins at the first 验证码, so for "验证码：5821" the code is "5821"; if no four
            // digits follow, the field is left unchanged.
            Matcher matcher = pattern.matcher(message.substring(message.indexOf("验证码")));
            String code = "";
            if(matcher.find()) {
                code = matcher.group();
            }

            if(!TextUtils.isEmpty(code)) {
                this.activity.codeEdit.setText(code);
            }
        }

    }
}
