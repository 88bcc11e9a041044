/*
 * Covers module screens that are mostly web content: a web page with a title-bar menu, a file
 * download from a web page, an HTML module with pictures and an attachment, and a bureau's list of
 * schools. Robolectric's WebView loads nothing, so the tests play the page's side by hand through
 * the shadow's chrome client, download listener and JavaScript interface. They then check the
 * intents, clipboard content and texts that result. Downloads complete off the main thread, so two
 * tests poll with idleFor until the outcome appears or five seconds pass.
 */
package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.webview.WebViewJsBridge;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleUpdateStatusActivity;
import com.belsatra.weixiao6351.view.activity.other.HtmlActivity;
import com.belsatra.weixiao6351.view.activity.other.SchoolListBureauActivity;
import com.belsatra.weixiao6351.view.activity.other.WebViewActivity;
import com.belsatra.weixiao6351.view.activity.school2school.OtherSchoolNewsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class PagesJobsTest extends SchoolJobsCase {

	@Test
	public void webPageWithMenu() {
		signInAs(0, "小明");
		// The fourth argument to module() is spliced into the module JSON, so the module here
		// carries its page address as url.
		MainTabActivity main = schoolTab("[" + module(13, "校园地图", 23, ",\"url\":\"http://map.example/school.html\"") + "]");

		WebViewActivity page = openModule(main, "校园地图");
		WebView web = (WebView) page.findViewById(R.id.web_view);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("http://map.example/school.html", shadow.getLastLoadedUrl());
		// No page really loads, so the title the page would report is passed to the chrome client
		// directly. idleFor then lets the posted title update run.
		shadow.getWebChromeClient().onReceivedTitle(web, "学校平面图");
		idleFor(100);
		assertTrue(shownTexts(page).toString(), shownTexts(page).contains("学校平面图"));

		page.findViewById(R.id.sub_title_bar_ll_right).performClick();
		// The popup's content view is fetched once, and its items are clicked again after each
		// reopening of the menu.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.ll_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("http://map.example/school.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		page.findViewById(R.id.sub_title_bar_ll_right).performClick();
		popup.findViewById(R.id.ll_open).performClick();
		Intent browser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://map.example/school.html", browser.getDataString());
		page.findViewById(R.id.sub_title_bar_ll_right).performClick();
		popup.findViewById(R.id.ll_share).performClick();
		Intent share = shadowOf(page).getNextStartedActivity();
		// Sharing opens the status-update screen with the page address and the received page title
		// as extras.
		assertEquals(CircleUpdateStatusActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("http://map.example/school.html", share.getStringExtra("url"));
		assertEquals("学校平面图", share.getStringExtra("shareContent"));
	}

	@Test
	public void pageDownloadIsSavedUnderTheServersFileName() {
		signInAs(0, "小明");
		server.serve("/files/get", "%PDF-1.4 plan".getBytes());
		MainTabActivity main = schoolTab("[" + module(13, "校园地图", 23, ",\"url\":\"http://map.example/school.html\"") + "]");
		WebViewActivity page = openModule(main, "校园地图");
		WebView web = (WebView) page.findViewById(R.id.web_view);
		// The URL's path ends in "get", but the Content-Disposition header names calendar.pdf. The
		// saved file must be named after the header.
		shadowOf(web).getDownloadListener().onDownloadStart(server.getUrl() + "/files/get", "", "attachment; filename=\"calendar.pdf\"; size=13", "application/pdf", 13);
		Intent open = null;
		// The download runs off the main thread, so started activities are polled every 50 ms for
		// up to 5 s. If none starts, open stays null and the next line fails.
		for (long end = System.currentTimeMillis() + 5000; open == null && System.currentTimeMillis() < end; open = shadowOf(page).getNextStartedActivity()) {
			idleFor(50);
		}
		assertEquals("calendar.pdf", open.getData().getLastPathSegment());
	}

	@Test
	public void htmlPagePicturesAndFile() {
		signInAs(0, "小明");
		// The HTML module's content comes from innerLinkModule: a message plus a list of two
		// picture URLs.
		server.answer("News", "innerLinkModule", "{\"result\":true,\"message\":{\"message\":\"<p>本学期校历</p>\",\"pics\":[\"http://pic.example/1.jpg\",\"http://pic.example/2.jpg\"]}}");
		server.serve("/files/plan.pdf", "%PDF-1.4 plan".getBytes());
		MainTabActivity main = schoolTab("[" + module(14, "校历", 24, ",\"html\":\"calendar\"") + "]");

		HtmlActivity page = openModule(main, "校历");
		awaitRequest("News", "innerLinkModule");
		WebView web = (WebView) page.findViewById(R.id.web_view);
		// The page is loaded through loadDataWithBaseURL, so its HTML is checked in the data the
		// shadow recorded.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("本学期校历"));

		// a tap on the page's second picture, through the page's JavaScript bridge
		WebViewJsBridge bridge = (WebViewJsBridge) shadowOf(web).getJavascriptInterface("imageListener");
		// The JavaScript bridge registered as imageListener is called directly, as the page's own
		// script would call it.
		bridge.openImage("http://pic.example/2.jpg");
		Activity pager = next(page);
		// The tapped URL is the second of the two pictures, so the viewer opens at index 1 with
		// both URLs.
		assertEquals(1, pager.getIntent().getIntExtra("image_index", -1));
		assertEquals(2, pager.getIntent().getStringArrayExtra("image_urls").length);

		// openFile opens a download screen that shows the given file name.
		bridge.openFile(server.getUrl() + "/files/plan.pdf", "plan.pdf");
		Activity download = next(page);
		assertTrue(shownTexts(download).toString(), shownTexts(download).contains("plan.pdf"));
		download.findViewById(R.id.btn_open).performClick();
		long end = System.currentTimeMillis() + 5000;
		// The open button's label changes to the open-file label only once the download is done,
		// so the loop waits for that label for up to 5 s.
		while (!download.getString(R.string.btn_download_open).equals(((android.widget.Button) download.findViewById(R.id.btn_open)).getText().toString())
				&& System.currentTimeMillis() < end) {
			idleFor(50);
		}
		assertEquals(download.getString(R.string.btn_download_open), ((android.widget.Button) download.findViewById(R.id.btn_open)).getText().toString());
	}

	@Test
	public void bureauSchoolsOpenASchoolsModules() {
		signInAs(7, "刘老师");
		server.answer("Bureau", "schools", "{\"result\":true,\"message\":{\"schools\":[{\"name\":\"中学\",\"list\":[{\"sid\":15,\"name\":\"第三中学\"}]}]}}");
		server.answer("Module", "otherSchoolModules", "{\"result\":true,\"message\":{\"favorite\":false,\"list\":[" + module(62, "三中论坛", 2, "") + "]}}");
		MainTabActivity main = schoolTab("[" + module(15, "下属学校", 27, "") + "]");

		SchoolListBureauActivity schools = openModule(main, "下属学校");
		awaitRequest("Bureau", "schools");
		ListView list = (ListView) schools.findViewById(R.id.lv_list);
		assertTrue(rowTexts(list).toString(), rowTexts(list).containsAll(java.util.Arrays.asList("第三中学")));
		clickRow(list, 0);
		OtherSchoolNewsActivity page = next(schools);
		// Picking the school passes its sid 15 as other when that school's modules are requested.
		assertEquals("15", awaitRequest("Module", "otherSchoolModules").get("other"));
		assertTrue(rowTexts((ListView) page.findViewById(R.id.lv_other_school_news)).contains("三中论坛"));
		assertTrue(shownTexts(page).contains("第三中学"));
	}
}
