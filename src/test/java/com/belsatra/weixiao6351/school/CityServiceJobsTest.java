/*
 * Opens the city service module from the explore tab and checks its WebView page. The address from
 * the module's extra field loads with __api appended. Ordinary links load in the same view, and
 * tel: links start the dialer instead of loading.
 */
package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.other.CityServiceActivity;
import com.belsatra.weixiao6351.wiki.ModuleJobsCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** City service (type 10004) is a module of the explore tab. */
public class CityServiceJobsTest extends ModuleJobsCase {

	@Test
	public void cityPageDialsPhoneLinks() {
		exploreTab(70501, 6, "[[{\"type\":10004,\"name\":\"城市服务\",\"icon\":\"\",\"extra\":\"http://city.example/index\"}]]");
		CityServiceActivity page = openExplore("城市服务");
		WebView web = (WebView) page.findViewById(R.id.web_view);
		ShadowWebView shadow = shadowOf(web);
		// The loaded address is the module's extra url with ?__api= added to it.
		assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith("http://city.example/index?__api="));
		assertTrue(shownTexts(page).contains("城市服务"));

		shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://city.example/bus");
		assertEquals("http://city.example/bus", shadow.getLastLoadedUrl());
		// A tel: link is not loaded. It becomes an ACTION_DIAL intent carrying the same data
		// string.
		shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel:12345");
		Intent dial = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:12345", dial.getDataString());
	}
}
