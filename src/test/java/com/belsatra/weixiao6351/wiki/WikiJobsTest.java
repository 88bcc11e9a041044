/*
 * Drives the wiki screens end to end under Robolectric and checks both what the app sends and what
 * it shows. Each test registers a canned JSON answer for an ac/op pair on the shared server before
 * the tap or screen start that sends that request. It then reads the request's parameters through
 * awaitNew and asserts on the texts, dialogs, toasts and started activities that follow. The
 * static builders wikiClass, FILTERS, classList and teachers compose those answers, and wikiHome
 * and freeClassDetail are the setup paths most tests start from. Several tests chain screens, so a
 * later answer is registered only after the earlier request has been awaited.
 */
package com.belsatra.weixiao6351.wiki;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.wiki.WikiClassActivity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiDetailActivity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belsatra.weixiao6351.view.activity.wiki.*;

import java.util.Arrays;
import java.util.Map;

public class WikiJobsTest extends ModuleJobsCase {

	/**
	 * Builds one wiki item's JSON, and free chooses the payment text: "" when free, "20元"
	 * otherwise. For example, wikiClass(31, "分数的加法", true, 50) gives kid 31, content
	 * "<p>分数的加法内容</p>", payment "", uid 50, good 3 and bad 1. Title is spliced in unescaped, so it
	 * must hold no quote or backslash.
	 */
	static String wikiClass(long kid, String title, boolean free, long uid) {
		return "{\"kid\":" + kid + ",\"title\":\"" + title + "\",\"school\":\"一中\",\"name\":\"李老师\",\"avatar\":\"\",\"content\":\"<p>" + title
				+ "内容</p>\",\"pics\":[],\"payment\":\"" + (free ? "" : "20元") + "\",\"free\":" + free + ",\"dateline\":1500000000,\"subscribed\":false,\"uid\":"
				+ uid + ",\"good\":3,\"bad\":1}";
	}

	/**
	 * Each filter group starts with id 0 "全部". Row 1 of the course menu is therefore id 7 "数学",
	 * which browseClassesWithTheFilterMenu taps and expects back as course=7.
	 */
	static final String FILTERS = "{\"categories\":[{\"id\":0,\"name\":\"全部\"},{\"id\":4,\"name\":\"教案\"}],\"courses\":[{\"id\":0,\"name\":\"全部\"},{\"id\":7,\"name\":\"数学\"}],\"grades\":[{\"id\":0,\"name\":\"全部\"},{\"id\":2,\"name\":\"二年级\"}]}";

	/**
	 * Wraps items into a single-page list answer (page 0, hasNext false) whose count is the number
	 * of items. With no items, String.join yields "" and the list is empty.
	 */
	static String classList(String... items) {
		return "{\"result\":true,\"message\":{\"page\":0,\"count\":" + items.length + ",\"size\":20,\"last\":0,\"hasNext\":false,\"filters\":" + FILTERS
				+ ",\"list\":[" + String.join(",", items) + "]}}";
	}

	/** The wiki home of a teacher, opened from the explore tab, with one free and one paid class. */
	WikiMainActivity wikiHome() {
		// Both items belong to uid 50, the one teacher listed. The shop test relies on this to
		// expect tid 50. The tags 分数 and 古诗 are the ones the search screen later shows.
		server.answer("Wiki", "home", "{\"result\":true,\"message\":{\"subscribedWikiCount\":2,\"subscriberCount\":1,\"tags\":{\"list\":[\"分数\",\"古诗\"]},"
				+ "\"items\":{\"list\":[" + wikiClass(31, "分数的加法", true, 50) + "," + wikiClass(32, "古诗鉴赏", false, 50) + "]},"
				+ "\"teachers\":{\"list\":[{\"uid\":50,\"name\":\"李老师\",\"avatar\":\"\",\"school\":\"一中\",\"special\":\"数学\",\"subscribed\":false,\"free\":false,\"end_time\":0}]}}}");
		WikiMainActivity wiki = openModule(11, 7, "知识库", 9);
		// Awaiting Wiki/home before returning means callers inspect a screen that has its home
		// answer.
		awaitNew("Wiki", "home");
		return wiki;
	}

	@Test
	public void wikiHomeShowsPreviewsAndOpensAFreeClass() {
		WikiMainActivity wiki = wikiHome();
		assertTrue(shownTexts(wiki).containsAll(java.util.Arrays.asList("知识库", "分数的加法", "古诗鉴赏", "李老师", "一中")));
		assertEquals(View.VISIBLE, wiki.findViewById(R.id.sub_title_bar_img_new).getVisibility());
		// The detail answer is registered before the tap because opening the detail sends
		// Wiki/wikiItem for the row's kid.
		server.answer("Wiki", "wikiItem", "{\"result\":true,\"message\":{\"item\":" + wikiClass(31, "分数的加法", true, 50)
				+ ",\"comment_count\":0,\"review_good_count\":3,\"review_bad_count\":1}}");
		// a tap on the point's title, where the user taps
		tap(wiki, ((android.view.ViewGroup) wiki.findViewById(R.id.lv_classes)).getChildAt(0).findViewById(R.id.tv_title));
		WikiDetailActivity detail = next(wiki);
		// Row 0 is item 31, so the detail asks for kid "31".
		assertEquals("31", awaitNew("Wiki", "wikiItem").get("kid"));
		assertTrue(shownTexts(detail).contains("分数的加法"));
	}

	/**
	 * Walks up from the course list to the enclosing SlidingMenu. If no ancestor is one, the loop
	 * runs off the top of the hierarchy and throws instead of returning null.
	 */
	static com.slidingmenu.lib.SlidingMenu menuOf(android.app.Activity activity) {
		View view = activity.findViewById(R.id.lv_menu_course);
		while (!(view instanceof com.slidingmenu.lib.SlidingMenu)) {
			view = (View) view.getParent();
		}
		return (com.slidingmenu.lib.SlidingMenu) view;
	}

	@Test
	public void browseClassesWithTheFilterMenu() {
		WikiMainActivity wiki = wikiHome();
		server.answer("Wiki", "wikiItems", classList(wikiClass(31, "分数的加法", true, 50)));
		WikiClassActivity classes = click(wiki, R.id.ll_classes);
		awaitNew("Wiki", "wikiItems");
		// Besides the item, the filter headers 类型, 科目 and 年级 must be shown.
		assertTrue(shownTexts(classes).containsAll(java.util.Arrays.asList("分数的加法", "类型", "科目", "年级")));
		classes.findViewById(R.id.ll_course).performClick();
		// idleFor gives the menu time to open before its state is read.
		idleFor(500);
		assertTrue(menuOf(classes).isMenuShowing());
		ListView courses = (ListView) classes.findViewById(R.id.lv_menu_course);
		assertEquals(View.VISIBLE, courses.getVisibility());
		// The next list answer is registered before the menu tap, because choosing a course
		// reloads the list.
		server.answer("Wiki", "wikiItems", classList(wikiClass(33, "几何入门", true, 50)));
		// Position 1 is 数学 (id 7), so the reload carries course=7, the menu closes, and the header
		// shows the chosen name.
		courses.performItemClick(courses.getChildAt(1), 1, 1);
		idleFor(500);
		assertFalse(menuOf(classes).isMenuShowing());
		assertEquals("7", awaitNew("Wiki", "wikiItems").get("course"));
		assertTrue(shownTexts(classes).containsAll(java.util.Arrays.asList("几何入门", "数学")));
	}

	@Test
	public void searchClassesByKeyword() {
		WikiMainActivity wiki = wikiHome();
		WikiSearchClassActivity search = click(wiki, R.id.ll_search);
		// These are the tags from the home answer.
		assertTrue(shownTexts(search).containsAll(Arrays.asList("分数", "古诗")));
		((EditText) search.findViewById(R.id.et_wiki_search)).setText("分");
		search.findViewById(R.id.iv_wiki_search_btn).performClick();
		// A one-character keyword starts no results screen, while the two-character one below
		// does.
		assertNull(shadowOf(search).getNextStartedActivity());
		server.answer("Wiki", "wikiItems", classList(wikiClass(31, "分数的加法", true, 50)));
		((EditText) search.findViewById(R.id.et_wiki_search)).setText("分数");
		WikiClassResultsActivity results = click(search, R.id.iv_wiki_search_btn);
		assertEquals("分数", awaitNew("Wiki", "wikiItems").get("keyword"));
		assertTrue(shownTexts(results).contains("分数的加法"));
	}

	/** A free class's detail, opened from the wiki home. */
	WikiDetailActivity freeClassDetail() {
		WikiMainActivity wiki = wikiHome();
		// Unlike the first test, comment_count is 1 here.
		server.answer("Wiki", "wikiItem", "{\"result\":true,\"message\":{\"item\":" + wikiClass(31, "分数的加法", true, 50)
				+ ",\"comment_count\":1,\"review_good_count\":3,\"review_bad_count\":1}}");
		((ViewGroup) wiki.findViewById(R.id.lv_classes)).getChildAt(0).findViewById(R.id.ll_wiki_class).performClick();
		WikiDetailActivity detail = next(wiki);
		awaitNew("Wiki", "wikiItem");
		return detail;
	}

	@Test
	public void readAPointThankCollectAndComment() {
		WikiDetailActivity detail = freeClassDetail();
		// "3" and "1" are the good and bad review counts from the answer.
		assertTrue(shownTexts(detail).containsAll(Arrays.asList("分数的加法", "李老师", "一中", "3", "1")));
		server.answer("MyWiki", "reviewWiki", "{\"result\":true,\"message\":\"感谢成功\"}");
		// Thanks sends review=1 for kid 31, and the shown count moves from 3 to 4.
		tap(detail, detail.findViewById(R.id.tv_wd_thanks));
		Map<String, String> review = awaitNew("MyWiki", "reviewWiki");
		assertEquals("31", review.get("kid"));
		assertEquals("1", review.get("review"));
		assertEquals("4", ((TextView) detail.findViewById(R.id.tv_wd_thanks)).getText().toString());
		server.answer("MyWiki", "addFavoriteWiki", "{\"result\":true,\"message\":\"收藏成功\"}");
		detail.findViewById(R.id.ll_detail_collect).performClick();
		assertEquals("31", awaitNew("MyWiki", "addFavoriteWiki").get("kid"));
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		server.answer("Wiki", "teacher", "{\"result\":true,\"message\":{\"profile\":{\"uid\":50,\"name\":\"李老师\",\"school\":\"一中\",\"special\":\"数学\"},\"items\":{\"count\":0,\"list\":[]}}}");
		// The author row asks for the teacher with tid 50, the item's uid.
		WikiTeacherSpaceActivity author = click(detail, R.id.ll_detail_wapper);
		assertEquals("50", awaitNew("Wiki", "teacher").get("tid"));
		assertTrue(shownTexts(author).contains("李老师"));

		// The first comment, pid 71, is the one deleted at the end of this test.
		server.answer("Wiki", "wikiItemComments", "{\"result\":true,\"message\":{\"count\":2,\"list\":["
				+ "{\"pid\":71,\"uid\":11,\"name\":\"王老师\",\"avatar\":\"\",\"message\":\"我的评论\",\"dateline\":1500000000},"
				+ "{\"pid\":72,\"uid\":60,\"name\":\"赵老师\",\"avatar\":\"\",\"message\":\"很有用\",\"dateline\":1500000000}]}}");
		WikiCommentActivity comments = click(detail, R.id.ll_detail_talk);
		assertEquals("31", awaitNew("Wiki", "wikiItemComments").get("kid"));
		assertTrue(shownTexts(comments).contains("分数的加法"));
		assertTrue(rowTexts(comments, R.id.lv_wiki_comment).containsAll(Arrays.asList("我的评论", "很有用")));
		tap(comments, comments.findViewById(R.id.tv_comment_ths));
		// On the comment screen the thanks label becomes "感谢 4": the good count 3 plus one.
		assertEquals("1", awaitNew("MyWiki", "reviewWiki").get("review"));
		assertEquals("感谢 4", ((TextView) comments.findViewById(R.id.tv_comment_ths)).getText().toString());
		server.answer("MyWiki", "commentWiki", "{\"result\":true,\"message\":\"评论成功\"}");
		((EditText) comments.findViewById(R.id.et_reply)).setText("讲得清楚");
		// Sending posts the reply with the item's kid, and then the comments are requested again
		// (awaited below).
		comments.findViewById(R.id.btn_send).performClick();
		Map<String, String> post = awaitNew("MyWiki", "commentWiki");
		assertEquals("讲得清楚", post.get("message"));
		assertEquals("31", post.get("kid"));
		awaitNew("Wiki", "wikiItemComments");
		ListView list = (ListView) comments.findViewById(R.id.lv_wiki_comment);
		// Clicking position 2 leads to deleting pid 71, the first comment in the answer.
		list.performItemClick(null, 2, list.getAdapter().getItemId(2));
		idleFor(100);
		server.answer("MyWiki", "deleteWikiComment", "{\"result\":true,\"message\":\"删除成功\"}");
		// btn_left confirms the delete dialog, so the deleteWikiComment answer is registered just
		// before it.
		clickDialog(R.id.btn_left);
		assertEquals("71", awaitNew("MyWiki", "deleteWikiComment").get("pid"));
		// The row disappears even though the registered comments answer still lists pid 71.
		assertFalse(rowTexts(comments, R.id.lv_wiki_comment).contains("我的评论"));
	}

	@Test
	public void teachersPagedSearchedFilteredAndTheirSpace() {
		WikiMainActivity wiki = wikiHome();
		server.answer("Wiki", "teachers", teachers("李老师", "张老师"));
		WikiTeacherListActivity list = click(wiki, R.id.ll_teachers);
		// The first page asked for is page 0.
		assertEquals("0", awaitNew("Wiki", "teachers").get("page"));
		assertTrue(shownTexts(list).containsAll(Arrays.asList("李老师", "张老师")));
		// The search reply replaces the list, so 李老师 must no longer be shown.
		server.answer("Wiki", "teachers", teachers("张老师"));
		((EditText) list.findViewById(R.id.et_wiki_search)).setText("张老");
		list.findViewById(R.id.iv_wiki_search_btn).performClick();
		assertEquals("张老", awaitNew("Wiki", "teachers").get("keyword"));
		assertFalse(shownTexts(list).contains("李老师"));

		// One province 江苏 holding one city 南京 (rid 320100). Provinces and cities use the same
		// activity class, one level each.
		server.answer("Wiki", "regions", "{\"result\":true,\"message\":[{\"province\":\"江苏\",\"cities\":[{\"rid\":320100,\"name\":\"南京\"}]}]}");
		WikiRegionsActivity provinces = click(list, R.id.sub_title_bar_ll_right);
		awaitNew("Wiki", "regions");
		WikiRegionsActivity cities = clickRow(provinces, R.id.lv_wiki, 0);
		assertTrue(shownTexts(cities).contains("南京"));
		server.answer("Wiki", "schools", "{\"result\":true,\"message\":[{\"sid\":\"8801\",\"name\":\"南京一中\",\"note\":\"\",\"avatar\":\"\"}]}");
		WikiChooseSchoolActivity schools = clickRow(cities, R.id.lv_wiki, 0);
		// Picking the city asks for its schools by that rid.
		assertEquals("320100", awaitNew("Wiki", "schools").get("rid"));
		clickRow(schools, R.id.lv_wiki, 0, false);
		server.answer("Wiki", "teachers", teachers("孙老师"));
		// Results are handed back down the chain in reverse order: schools to cities, cities to
		// provinces, provinces to the teacher list. Only then does the list reload with
		// school=8801, the chosen school's sid.
		returnResult(schools, cities);
		returnResult(cities, provinces);
		returnResult(provinces, list);
		assertEquals("8801", awaitNew("Wiki", "teachers").get("school"));
		assertTrue(shownTexts(list).contains("孙老师"));

		server.answer("Wiki", "teacher", "{\"result\":true,\"message\":{\"profile\":{\"uid\":50,\"name\":\"孙老师\",\"school\":\"南京一中\",\"special\":\"数学\",\"subscribed\":false,\"free\":false},"
				+ "\"items\":{\"count\":1,\"hasNext\":false,\"list\":[" + wikiClass(41, "方程", true, 50) + "]}}}");
		// Position 2 opens the only teacher in the last answer. Tid is 50 because teachers() gives
		// every entry uid 50.
		WikiTeacherSpaceActivity space = clickRow(list, R.id.lv_wiki, 2);
		assertEquals("50", awaitNew("Wiki", "teacher").get("tid"));
		// "擅长科目：数学" comes from special, "1条知识点" from the items count 1, and "订阅" from subscribed
		// being false.
		assertTrue(shownTexts(space).containsAll(Arrays.asList("孙老师", "南京一中", "擅长科目：数学", "1条知识点", "方程", "订阅")));
	}

	/**
	 * Builds a teacher page answer with count set to the number of names. Every teacher gets uid
	 * 50 and free true.
	 */
	static String teachers(String... names) {
		StringBuilder list = new StringBuilder();
		for (String name : names) {
			// The comma goes only between entries. For example, teachers("李老师", "张老师") yields two
			// objects joined by one comma.
			list.append(list.length() == 0 ? "" : ",").append("{\"uid\":50,\"name\":\"").append(name)
					.append("\",\"avatar\":\"\",\"school\":\"一中\",\"special\":\"数学\",\"subscribed\":false,\"free\":true,\"end_time\":0}");
		}
		return "{\"result\":true,\"message\":{\"count\":" + names.length + ",\"hasNext\":false,\"last\":0,\"page\":0,\"size\":20,\"list\":[" + list + "]}}";
	}

	@Test
	public void shopOrderIsPaidOnlyWhenTheServerSaysSo() {
		WikiMainActivity wiki = wikiHome();
		server.answer("WikiShop", "item", "{\"result\":true,\"message\":{\"teacher\":{\"title\":\"李老师的知识库\",\"description\":\"全年数学\"},"
				+ "\"items\":[{\"iid\":81,\"title\":\"包月\",\"price\":\"20元\",\"discount\":\"9折\"}]}}");
		((ViewGroup) wiki.findViewById(R.id.lv_classes)).getChildAt(1).findViewById(R.id.ll_wiki_class).performClick();
		WikiShopTeacherActivity shop = next(wiki);
		assertEquals("50", awaitNew("WikiShop", "item").get("tid"));
		assertTrue(shownTexts(shop).containsAll(Arrays.asList("李老师的知识库", "全年数学", "包月", "20元")));
		// %d is pay_status. The test fills in 1 for an order the app must not treat as paid, and 2
		// for the one it does.
		String order = "{\"oid\":91,\"item\":\"包月\",\"price\":\"20元\",\"status\":true,\"pay_status\":%d}";
		server.answer("WikiShop", "order", "{\"result\":true,\"message\":{\"order\":" + String.format(order, 1)
				+ ",\"payment\":[{\"name\":\"支付宝\",\"url\":\"http://pay.example/91\",\"payment\":\"alipay\"}]}}");
		clickRow(shop, R.id.lv_wiki, 1, false);
		// The order screen is built from the intent the shop started, so the test holds its
		// controller and can pause and resume it.
		ActivityController<WikiShopOrderActivity> payScreen = Robolectric.buildActivity(WikiShopOrderActivity.class,
				shadowOf(shop).peekNextStartedActivity()).setup();
		WikiShopOrderActivity pay = payScreen.get();
		Map<String, String> asked = awaitNew("WikiShop", "order");
		assertEquals("81", asked.get("iid"));
		assertTrue(shownTexts(pay).containsAll(Arrays.asList("包月", "20元", "支付宝")));

		// Paying opens the payment entry's url as an ACTION_VIEW intent.
		pay.findViewById(R.id.btn_play).performClick();
		Intent link = shadowOf(pay).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://pay.example/91", link.getDataString());
		server.answer("WikiShop", "check", "{\"result\":true,\"message\":{\"order\":" + String.format(order, 1) + "}}");
		// Pausing and resuming the screen sends a check for oid 91. With pay_status 1 the screen
		// stays open and shows no success dialog.
		payScreen.pause().resume();
		assertEquals("91", awaitNew("WikiShop", "check").get("oid"));
		assertFalse(pay.isFinishing());
		assertFalse(shownDialogTexts().contains("支付成功"));

		server.answer("WikiShop", "check", "{\"result\":true,\"message\":{\"order\":" + String.format(order, 2) + "}}");
		// The request count is taken first, to prove that the second resume sends a fresh check.
		int checks = server.getRequests().size();
		payScreen.pause().resume();
		awaitNew("WikiShop", "check");
		assertTrue(server.getRequests().size() > checks);
		assertTrue(shownDialogTexts().contains("支付成功"));
		// Confirming the success dialog finishes the screen with RESULT_OK.
		clickDialog(R.id.btn_left);
		assertTrue(pay.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
		// The result is fed back to the shop, which then starts the detail for item 32. That start
		// is read from the application's shadow, not the shop's.
		shadowOf(shop).receiveResult(shadowOf(shop).getNextStartedActivity(), Activity.RESULT_OK, null);
		idleFor(100);
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WikiDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("32", opened.getStringExtra("extra_wiki_detail_id"));
	}

	@Test
	public void myWikiListsAndCancellingAFavourite() {
		WikiMainActivity wiki = wikiHome();
		server.answer("MyWiki", "home", "{\"result\":true,\"message\":{\"subscribedWikiCount\":2,\"subscriberCount\":1}}");
		WikiMineActivity mine = click(wiki, R.id.sub_title_bar_ll_right);
		awaitNew("MyWiki", "home");
		// The counts 2 and 1 come from the MyWiki home answer.
		assertTrue(rowTexts(mine, R.id.lv_my_wiki).containsAll(Arrays.asList("我订阅的知识", "2", "我收藏的知识", "我订阅的老师", "订阅我的人", "1", "我发布的知识")));
		server.answer("MyWiki", "subscribedWiki", classList(wikiClass(32, "古诗鉴赏", false, 50)));
		// Rows 0, 1, 2 and 4 open subscribed items, favourites, subscribed teachers and published
		// items; row 3 is not opened.
		WikiMySubscribedClassActivity subscribed = clickRow(mine, R.id.lv_my_wiki, 0);
		awaitNew("MyWiki", "subscribedWiki");
		assertTrue(shownTexts(subscribed).contains("古诗鉴赏"));
		server.answer("MyWiki", "favoriteWiki", classList(wikiClass(31, "分数的加法", true, 50)));
		WikiMyFavoriteClassActivity favourites = clickRow(mine, R.id.lv_my_wiki, 1);
		awaitNew("MyWiki", "favoriteWiki");
		assertTrue(shownTexts(favourites).contains("分数的加法"));
		server.answer("MyWiki", "delFavoriteWiki", "{\"result\":true,\"message\":\"已取消收藏\"}");
		ListView list = (ListView) favourites.findViewById(R.id.lv_wiki);
		// Row 1 is built straight from the adapter rather than read from a laid-out child. A long
		// press on it opens the cancel dialog confirmed below.
		list.getAdapter().getView(1, null, list).findViewById(R.id.ll_wiki_class).performLongClick();
		clickDialog(R.id.btn_left);
		assertEquals("31", awaitNew("MyWiki", "delFavoriteWiki").get("kid"));
		assertFalse(rowTexts(favourites, R.id.lv_wiki).contains("分数的加法"));
		server.answer("MyWiki", "subscribedTeachers", teachers("李老师"));
		WikiMySubscribedTeachersActivity teachers = clickRow(mine, R.id.lv_my_wiki, 2);
		awaitNew("MyWiki", "subscribedTeachers");
		assertTrue(shownTexts(teachers).contains("李老师"));
		// Published items carry uid 11.
		server.answer("MyWiki", "publishedWiki", classList(wikiClass(35, "我的教案", true, 11)));
		WikiMyPublishedClassActivity published = clickRow(mine, R.id.lv_my_wiki, 4);
		awaitNew("MyWiki", "publishedWiki");
		assertTrue(shownTexts(published).contains("我的教案"));
	}

	@Test
	public void aPointThatFailsToLoadShowsTheServersMessage() {
		WikiMainActivity wiki = wikiHome();
		// A false result carries the server's message, which the detail shows as a toast while
		// hiding its content block.
		server.answer("Wiki", "wikiItem", "{\"result\":false,\"message\":\"该知识点已删除\"}");
		((ViewGroup) wiki.findViewById(R.id.lv_classes)).getChildAt(0).findViewById(R.id.ll_wiki_class).performClick();
		WikiDetailActivity detail = next(wiki);
		awaitNew("Wiki", "wikiItem");
		assertEquals("该知识点已删除", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, detail.findViewById(R.id.ll_wiki_detail_).getVisibility());
	}

	/** Thanks and no-help on a point that failed to load still go out; collect and comments wait for the point. */
	@Test
	public void aPointThatFailsToLoadStillTakesTaps() {
		WikiMainActivity wiki = wikiHome();
		server.answer("Wiki", "wikiItem", "{\"result\":false,\"message\":\"该知识点已删除\"}");
		((ViewGroup) wiki.findViewById(R.id.lv_classes)).getChildAt(0).findViewById(R.id.ll_wiki_class).performClick();
		WikiDetailActivity detail = next(wiki);
		awaitNew("Wiki", "wikiItem");
		server.answer("MyWiki", "reviewWiki", "{\"result\":true,\"message\":\"感谢成功\"}");
		// Thanks sends review=1 and no-help sends review=0, even though the item never loaded.
		detail.findViewById(R.id.ll_detail_ths).performClick();
		assertEquals("1", awaitNew("MyWiki", "reviewWiki").get("review"));
		assertEquals("感谢成功", ShadowToast.getTextOfLatestToast());
		server.answer("MyWiki", "reviewWiki", "{\"result\":true,\"message\":\"已反馈\"}");
		detail.findViewById(R.id.ll_detail_nohelp).performClick();
		assertEquals("0", awaitNew("MyWiki", "reviewWiki").get("review"));
		assertEquals("已反馈", ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.ll_detail_collect).performClick();
		detail.findViewById(R.id.ll_detail_talk).performClick();
		// Collect and talk have had time to act, yet neither started a screen nor closed the
		// detail.
		idleFor(300);
		assertNull(shadowOf(detail).getNextStartedActivity());
		assertFalse(detail.isFinishing());
	}

	/** A teacher whose space comes without its items list: the space still opens. */
	@Test
	public void aTeacherSpaceWithoutItemsOpens() {
		WikiDetailActivity detail = freeClassDetail();
		// The answer has a profile but no items key.
		server.answer("Wiki", "teacher", "{\"result\":true,\"message\":{\"profile\":{\"uid\":50,\"name\":\"李老师\",\"school\":\"一中\",\"special\":\"数学\"}}}");
		WikiTeacherSpaceActivity author = click(detail, R.id.ll_detail_wapper);
		assertEquals("50", awaitNew("Wiki", "teacher").get("tid"));
		assertTrue(shownTexts(author).contains("作者空间"));
		assertFalse(author.isFinishing());
	}

	/** The knowledge screen's guide layer covers its pages for a teacher's first visit only; a touch hides it (nothing in the app opens this screen, so the test does, after the app's start). */
	@Test
	public void knowledgeGuideShowsOnceForATeacher() {
		exploreTab(11, 7, "[]");
		// The screen is built directly after exploreTab sets up the app.
		WikiActivity first = Robolectric.buildActivity(WikiActivity.class).setup().get();
		View layer = first.findViewById(R.id.ll_wiki_masking);
		assertEquals(View.VISIBLE, layer.getVisibility());
		tap(first, first.findViewById(R.id.pager));
		assertEquals(View.GONE, layer.getVisibility());
		// A second instance starts with the layer hidden, so the first visit's dismissal outlives
		// the activity.
		WikiActivity again = Robolectric.buildActivity(WikiActivity.class).setup().get();
		assertEquals(View.GONE, again.findViewById(R.id.ll_wiki_masking).getVisibility());
	}
}
