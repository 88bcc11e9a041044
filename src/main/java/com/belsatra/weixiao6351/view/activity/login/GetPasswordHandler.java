/*
 * Runs GetPasswordActivity's verify-code countdown as a three-message sequence on the activity's
 * handler. Message 1 locks the button and phone field, resets the countdown and shows it. Message
 * 2 decrements and re-shows the count each second. Message 3 is sent one second after the count
 * reaches zero; it unlocks both views and restores the button label.
 */
package com.belsatra.weixiao6351.view.activity.login;

import android.os.Handler;
import android.os.Message;

import com.belsatra.weixiao6351.R;

final class GetPasswordHandler extends Handler
{
	final GetPasswordActivity activity;

	GetPasswordHandler(GetPasswordActivity getpasswordactivity)
	{
		activity = getpasswordactivity;
	}

	public final void dispatchMessage(Message message)
	{
		switch (message.what)
		{
		// Case 1 ends by falling into default, which breaks, so none of case 2's code runs for
		// this message.
		case 1:
			activity.verifyCodeButton.setEnabled(false);
			activity.phoneEdit.setEnabled(false);
			GetPasswordActivity.resetCountdown(activity);
			android.widget.Button button = activity.verifyCodeButton;
			StringBuilder stringbuilder = (new StringBuilder()).append("(").append(activity.countdown).append(")");
			button.setText(stringbuilder.toString());
			activity.handler.sendEmptyMessageDelayed(2, 1000L);

		default:
			break;
		case 2:
			activity.countdown--;
			android.widget.Button button1 = activity.verifyCodeButton;
			StringBuilder stringbuilder1 = (new StringBuilder()).append("(").append(activity.countdown).append(")");
			button1.setText(stringbuilder1.toString());
			// For example, from 1 the button shows "(0)", and message 3 follows a second later
			// instead of another tick.
			if (activity.countdown <= 0)
			{
				activity.handler.sendEmptyMessageDelayed(3, 1000L);
			} else
			{
				activity.handler.sendEmptyMessageDelayed(2, 1000L);
			}
			break;

		case 3:
			activity.verifyCodeButton.setEnabled(true);
			activity.phoneEdit.setEnabled(true);
			activity.verifyCodeButton.setText(R.string.get_verify_code);
		}
		// The base dispatch runs after the switch, once for every message whatever its what value.
		super.dispatchMessage(message);
	}
}
