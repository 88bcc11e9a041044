/*
 * When which is 12345 it opens the dialer with a fixed number, then dismisses the activity's
 * stored dialog whatever the button. ACTION_DIAL only fills in the number, and the user still
 * places the call.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DialPhoneListener implements DialogInterface.OnClickListener {
	final ContactUsClickListener owner;
	DialPhoneListener(ContactUsClickListener myActivity){
		this.owner = myActivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == 12345) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
	    	intent.setData(Uri.parse("tel:" + "4000000000"));
	    	owner.activity.startActivity(intent);
		}
		owner.activity.dialog.dismiss();
	}
}
