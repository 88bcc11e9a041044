/*
 * Drives the education-headline screens against the test server that SchoolJobsCase provides. Each
 * test queues canned JSON answers, signs in, and builds a school tab that holds one headline
 * module. It then walks the screens and checks both the parameters the app sent and the texts it
 * shows. The first test covers the list, narrowing it to one school through the school picker, and
 * opening a detail. The second opens a detail whose load is refused and then uses its copy button.
 */
package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.news.HeadlineDetailActivity;
import com.belsatra.weixiao6351.view.activity.news.HeadlineListActivity;
import com.belsatra.weixiao6351.view.activity.other.SchoolListBureauActivity;

import java.util.Arrays;

import org.junit.Test;

public class HeadlineJobsTest extends SchoolJobsCase {

	/**
	 * Picker answer with one group holding one school, sid 12. That sid is the value the reloaded
	 * list request must carry once the row is picked.
	 */
	private static final String SCHOOLS = "{\"result\":true,\"message\":{\"schools\":[{\"name\":\"小学\",\"list\":[{\"sid\":12,\"name\":\"实验小学\"}]}]}}";

	@Test
	public void headlinesBySchoolAndDetail() {
		signInAs(9, "刘局长");
		server.answer("News", "news4edu", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[{\"newsid\":71,\"title\":\"全区统考安排\",\"updatetime\":1500000000,\"viewnum\":\"30\",\"schoolName\":\"教育局\"}]}}");
		server.answer("Bureau", "schools", SCHOOLS);
		server.answer("News", "viewDetail", "{\"result\":true,\"message\":{\"newsid\":71,\"iscomment\":0,\"name\":\"教研室\",\"title\":\"全区统考安排\",\"message\":\"<p>下周</p>\",\"updatetime\":1500000000,\"viewnum\":30}}");
		server.answer("News", "getCommentCount", "{\"result\":true,\"message\":\"0\"}");
		MainTabActivity main = schoolTab("[" + module(12, "教育头条", 31, "") + "]");

		HeadlineListActivity headlines = openModule(main, "教育头条");
		// Before any school is picked, the list is requested with school "0".
		assertEquals("0", awaitRequest("News", "news4edu").get("school"));
		ListView list = (ListView) headlines.findViewById(R.id.lv_school_news);
		assertTrue(rowTexts(list).toString(), rowTexts(list).contains("全区统考安排"));

		headlines.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		SchoolListBureauActivity picker = next(headlines);
		awaitRequest("Bureau", "schools");
		ListView schools = (ListView) picker.findViewById(R.id.lv_list);
		assertTrue(rowTexts(schools).toString(), rowTexts(schools).contains("实验小学"));
		clickRow(schools, 0);
		assertTrue(picker.isFinishing());
		// The request count is taken before the result is delivered, so awaitSince matches only
		// the reload and not the first news4edu call that carried "0".
		int since = server.getRequests().size();
		// The list is not resumed by the picker finishing here. The result intent the picker set
		// is handed to the list by hand, as if it came back from startActivityForResult.
		shadowOf(headlines).receiveResult(new Intent(headlines, SchoolListBureauActivity.class), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		assertEquals("12", awaitSince(since, "News", "news4edu").get("school"));
		assertTrue(shownTexts(headlines).contains("实验小学"));

		// This is the same ListView looked up before the reload, and its row 0 is still newsid 71.
		// The detail request must therefore name 71.
		clickRow(list, 0);
		HeadlineDetailActivity detail = next(headlines);
		assertEquals("71", awaitRequest("News", "viewDetail").get("newsid"));
		assertTrue(shownTexts(detail).toString(), shownTexts(detail).contains("全区统考安排"));
	}

	@Test
	public void copyOnAHeadlineThatFailedToLoadCopiesNothing() {
		signInAs(9, "刘局长");
		server.answer("News", "news4edu", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[{\"newsid\":72,\"title\":\"已撤回的头条\",\"updatetime\":1500000000,\"viewnum\":\"3\",\"schoolName\":\"教育局\"}]}}");
		// The detail answer has result false, so the detail screen has no loaded headline text to
		// copy.
		server.answer("News", "viewDetail", "{\"result\":false,\"message\":\"新闻不存在\"}");
		server.answer("News", "getCommentCount", "{\"result\":true,\"message\":\"0\"}");
		MainTabActivity main = schoolTab("[" + module(12, "教育头条", 31, "") + "]");
		HeadlineListActivity headlines = openModule(main, "教育头条");
		awaitRequest("News", "news4edu");
		clickRow((ListView) headlines.findViewById(R.id.lv_school_news), 0);
		HeadlineDetailActivity detail = next(headlines);
		awaitRequest("News", "viewDetail");

		// the screen stays after the failed load, with its copy button
		detail.findViewById(R.id.tv_copy).performClick();
		// Nothing was ever loaded, so the copy click must leave the clipboard without any primary
		// clip.
		assertFalse(((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
	}
}
