/*
 * Runs RegisterActivity's verify-code countdown as a chain of messages on this handler: 1 locks
 * the code button and phone field and starts counting, 2 ticks once a second, and 3 unlocks both
 * and restores the button label.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.R;

final class RegisterCountdownHandler extends Handler {
    final RegisterActivity activity;

    RegisterCountdownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message message) {
        switch (message.what) {
            case 1:
                this.activity.verifyCodeButton.setEnabled(false);
                this.activity.phoneEdit.setEnabled(false);
                // The value that resetCountdown leaves in countdown is shown at once; if it were
                // 3, the button reads (3), (2), (1), (0) a second apart, and message 3 restores it
                // one second after that.
                RegisterActivity.resetCountdown(this.activity);
                this.activity.verifyCodeButton.setText("(" + this.activity.countdown + ")");
                this.activity.handler.sendEmptyMessageDelayed(2, 1000L);
                break;
            case 2:
                this.activity.countdown--;
                this.activity.verifyCodeButton.setText("(" + this.activity.countdown + ")");
                if (this.activity.countdown <= 0) {
                    this.activity.handler.sendEmptyMessageDelayed(3, 1000L);
                } else {
                    this.activity.handler.sendEmptyMessageDelayed(2, 1000L);
                }
                break;
            case 3:
                this.activity.verifyCodeButton.setEnabled(true);
                this.activity.phoneEdit.setEnabled(true);
                this.activity.verifyCodeButton.setText(R.string.get_verify_code);
                break;
            default:
        }

        // Handler's normal dispatch still runs after the switch.
        super.dispatchMessage(message);
    }
}
