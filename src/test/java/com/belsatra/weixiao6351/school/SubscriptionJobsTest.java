/*
 * Drives the subscription module opened from the school tab. The first test goes from the account
 * list to one account's articles, then to a single article and its menu of copy, open and share.
 * Back on the article list, it opens the account's profile. Each request must name the account or
 * article that was clicked. The second test checks that a next-page answer without a list keeps
 * the rows already shown. All answers are registered before the launch, since each screen asks for
 * its data as it opens.
 */
package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.subscription.SubscriptionActivity;
import com.belsatra.weixiao6351.view.activity.subscription.SubscriptionArticleListActivity;
import com.belsatra.weixiao6351.view.activity.subscription.SubscriptionProfileActivity;
import com.belsatra.weixiao6351.view.activity.subscription.SubscriptionViewArticleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SubscriptionJobsTest extends SchoolJobsCase {

	@Test
	public void accountsArticlesPageAndProfile() {
		signInAs(0, "小明");
		server.answer("SchoolSubscription", "numbers", "{\"result\":true,\"message\":{\"count\":1,\"hasNext\":false,\"list\":["
				+ "{\"type\":1,\"number\":88,\"name\":\"区教育局\",\"article\":{\"dateline\":1500000000,\"title\":\"开学须知\",\"count\":2}}]}}");
		server.answer("SchoolSubscription", "articles", "{\"result\":true,\"message\":{\"count\":1,\"hasNext\":false,\"list\":["
				+ "{\"aid\":501,\"number\":88,\"title\":\"开学须知\",\"content\":\"九月一日报到\",\"dateline\":1500000000}]}}");
		server.answer("SchoolSubscription", "viewArticle", "{\"result\":true,\"message\":{\"aid\":501,\"number\":88,\"title\":\"开学须知\",\"url\":\"http://news.example/501.html\",\"dateline\":1500000000}}");
		server.answer("SchoolSubscription", "profile", "{\"result\":true,\"message\":{\"number\":88,\"name\":\"区教育局\",\"type\":1,\"company\":\"某区教育局\",\"note\":\"发布教育资讯\",\"auth_status\":1,\"auth_dateline\":1500000000,\"auth_desc\":\"已认证\"}}");
		MainTabActivity main = schoolTab("[" + module(9, "订阅号", 21, "") + "]");

		SubscriptionActivity accounts = openModule(main, "订阅号");
		awaitRequest("SchoolSubscription", "numbers");
		ListView list = (ListView) accounts.findViewById(R.id.list_view);
		// The account row shows the account name and the title taken from the account's article
		// object.
		assertTrue(rowTexts(list).toString(), rowTexts(list).containsAll(java.util.Arrays.asList("区教育局", "开学须知")));

		clickRow(list, 0);
		SubscriptionArticleListActivity articles = next(accounts);
		// The articles request names the account that was clicked, number 88.
		assertEquals("88", awaitRequest("SchoolSubscription", "articles").get("number"));
		ListView articleList = (ListView) articles.findViewById(R.id.list_view);
		assertTrue(rowTexts(articleList).toString(), rowTexts(articleList).contains("开学须知"));

		clickRow(articleList, 0);
		SubscriptionViewArticleActivity page = next(articles);
		// aid 501 comes from the article row that was clicked.
		assertEquals("501", awaitRequest("SchoolSubscription", "viewArticle").get("aid"));
		page.findViewById(R.id.sub_title_bar_ll_right).performClick();
		// The content view is read only once; later items are clicked on this same view after the
		// menu is reopened, which holds only while the page keeps one popup window.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.ll_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copy puts the url from the viewArticle answer on the clipboard.
		assertEquals("http://news.example/501.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		page.findViewById(R.id.sub_title_bar_ll_right).performClick();
		popup.findViewById(R.id.ll_open).performClick();
		Intent browser = shadowOf(page).getNextStartedActivity();
		// Open starts a view intent for the article's url.
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://news.example/501.html", browser.getDataString());
		page.findViewById(R.id.sub_title_bar_ll_right).performClick();
		popup.findViewById(R.id.ll_share).performClick();
		Intent share = shadowOf(page).getNextStartedActivity();
		// Share starts the post screen by class name, passing the url and the article title as the
		// share text.
		assertEquals("com.belsatra.weixiao6351.view.activity.circle.CircleUpdateStatusActivity", share.getComponent().getClassName());
		assertEquals("http://news.example/501.html", share.getStringExtra("url"));
		assertEquals("开学须知", share.getStringExtra("shareContent"));

		// The right button of the article list's title bar opens the account's profile.
		articles.findViewById(R.id.sub_title_bar_ll_right).performClick();
		SubscriptionProfileActivity profile = next(articles);
		assertEquals("88", awaitRequest("SchoolSubscription", "profile").get("number"));
		// 认证详情 is a label of the screen; the other texts come from the profile answer's name,
		// company, note and auth_desc.
		assertTrue(shownTexts(profile).toString(), shownTexts(profile).containsAll(java.util.Arrays.asList("认证详情", "区教育局", "某区教育局", "发布教育资讯", "已认证")));
	}

	@Test
	public void morePagesAnswerWithoutAList() {
		signInAs(0, "小明");
		server.answer("SchoolSubscription", "numbers", "{\"result\":true,\"message\":{\"count\":1,\"hasNext\":false,\"list\":["
				+ "{\"type\":1,\"number\":88,\"name\":\"区教育局\",\"article\":{\"dateline\":1500000000,\"title\":\"开学须知\",\"count\":2}}]}}");
		// count 2 with hasNext true and only one row gives the list a last row for the next page,
		// which is clicked below.
		server.answer("SchoolSubscription", "articles", "{\"result\":true,\"message\":{\"count\":2,\"hasNext\":true,\"list\":["
				+ "{\"aid\":501,\"number\":88,\"title\":\"开学须知\",\"content\":\"九月一日报到\",\"dateline\":1500000000}]}}");
		MainTabActivity main = schoolTab("[" + module(9, "订阅号", 21, "") + "]");
		SubscriptionActivity accounts = openModule(main, "订阅号");
		awaitRequest("SchoolSubscription", "numbers");
		clickRow((ListView) accounts.findViewById(R.id.list_view), 0);
		SubscriptionArticleListActivity articles = next(accounts);
		awaitRequest("SchoolSubscription", "articles");
		ListView articleList = (ListView) articles.findViewById(R.id.list_view);

		// the next page's answer lacks its list
		server.answer("SchoolSubscription", "articles", "{\"result\":true,\"message\":{\"count\":2,\"hasNext\":false}}");
		int since = server.getRequests().size();
		// The last adapter row is built fresh and its first child is clicked, which asks for the
		// next page.
		View footer = articleList.getAdapter().getView(articleList.getAdapter().getCount() - 1, null, articleList);
		((ViewGroup) footer).getChildAt(0).performClick();
		awaitSince(since, "SchoolSubscription", "articles");
		// The first page's row is kept.
		assertTrue(rowTexts(articleList).toString(), rowTexts(articleList).contains("开学须知"));
	}
}
