/*
 * Closes the space status screen from a dialog button and returns the activity's position as a
 * RESULT_OK extra. The which value is ignored, so every button does the same.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class SpaceStatusDialogClickListener implements DialogInterface.OnClickListener
{
	final SpaceStatusActivity activity;

	SpaceStatusDialogClickListener(SpaceStatusActivity activity)
	{
		this.activity = activity;
	}

	@Override	
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent();
		intent.putExtra("position", activity.position);
		// setResult comes before finish, so the caller receives the extra.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
