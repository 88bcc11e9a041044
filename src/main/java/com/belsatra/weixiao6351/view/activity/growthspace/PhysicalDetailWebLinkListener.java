/*
 * Handles a tap on the physical detail page's web link. It records a usage event, then opens
 * WebViewActivity on the loaded entity's url with the right-hand button hidden.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.content.Intent;
import android.view.View;

import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;

final class PhysicalDetailWebLinkListener implements View.OnClickListener
{
	final PhysicalDetailActivity activity;

	PhysicalDetailWebLinkListener(PhysicalDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		UsageReporter.getInstance();
		UsageReporter.report(23024);
		Intent intent = new Intent(activity, WebViewActivity.class);
		// Reads physicalEntity when the tap happens, so the detail entity must already be loaded
		// by the time this view can be tapped.
		intent.putExtra("url", activity.physicalEntity.url);
		intent.putExtra("hiderightbutton", true);
		activity.startActivity(intent);
	}
}
