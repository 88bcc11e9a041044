/*
 * Runs a once-per-second countdown on ResetPhoneActivity's verify-code button by re-posting an
 * empty message to the activity's handler each second. The first tick, with countdown at 180,
 * disables the button and the phone field. Middle ticks show the remaining count in parentheses
 * and decrement it. At zero the button label is restored, both views are re-enabled and
 * resetCountdown is called.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.R;

final class CountdownHandler extends Handler
{
	final ResetPhoneActivity activity;

	CountdownHandler(ResetPhoneActivity resetphoneactivity)
	{
		activity = resetphoneactivity;
	}

	public final void dispatchMessage(Message message)
	{
		super.dispatchMessage(message);
		// The locking branch runs only when countdown equals exactly 180. For example, the button
		// shows "(180)", countdown drops to 179 and the next tick is scheduled a second later.
		if (activity.countdown == 180)
		{
			activity.verifyCodeButton.setEnabled(false);
			android.widget.Button button = activity.verifyCodeButton;
			StringBuilder stringbuilder = (new StringBuilder()).append("(").append(activity.countdown).append(")");
			button.setText(stringbuilder.toString());
			activity.phoneEdit.setEnabled(false);
			activity.countdown--;
			activity.handler.sendEmptyMessageDelayed(0, 1000L);
		} else
		if (activity.countdown <= 0)
		{
			// No further message is sent here, which ends the chain of ticks.
			activity.verifyCodeButton.setEnabled(true);
			activity.verifyCodeButton.setText(R.string.get_verify_code);
			activity.phoneEdit.setEnabled(true);
			ResetPhoneActivity.resetCountdown(activity);
		} else
		{
			// Intermediate tick. With countdown 5 the button shows "(5)", the value drops to 4 and
			// another message is posted one second later.
			android.widget.Button button1 = activity.verifyCodeButton;
			StringBuilder stringbuilder1 = (new StringBuilder()).append("(").append(activity.countdown).append(")");
			button1.setText(stringbuilder1.toString());
			activity.countdown--;
			activity.handler.sendEmptyMessageDelayed(0, 1000L);
		}
	}
}
