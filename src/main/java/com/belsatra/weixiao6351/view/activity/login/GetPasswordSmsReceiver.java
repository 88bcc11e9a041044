/*
 * Fills GetPasswordActivity's code field from an incoming SMS that contains both the bracketed tag
 * and the 验证码 marker.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.text.TextUtils;

import com.belsatra.weixiao6351.controller.receiver.SmsListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GetPasswordSmsReceiver implements SmsListener {
    final GetPasswordActivity activity;

    GetPasswordSmsReceiver(GetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSmsReceived(String message) {
        if(message.contains("【知校】") && message.contains("验证码")) {
            Pattern pattern = Pattern.compile("[0-9]{4}");
            // Matching starts at the first 验证码, so earlier digits are ignored; for "验证码：5821" the
            // first four-digit run, "5821", is used, and with no such run the field is left
            // unchanged.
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
