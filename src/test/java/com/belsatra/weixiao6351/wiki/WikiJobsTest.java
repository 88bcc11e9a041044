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

public class WikiJobsTest extends ModuleJobsCase {

	static String wikiClass(long kid, String title, boolean free, long uid) {
		return "{\"kid\":" + kid + ",\"title\":\"" + title + "\",\"school\":\"一中\",\"name\":\"李老师\",\"avatar\":\"\",\"content\":\"<p>" + title
				+ "内容</p>\",\"pics\":[],\"payment\":\"" + (free ? "" : "20元") + "\",\"free\":" + free + ",\"dateline\":1500000000,\"subscribed\":false,\"uid\":"
				+ uid + ",\"good\":3,\"bad\":1}";
	}

	static final String FILTERS = "{\"categories\":[{\"id\":0,\"name\":\"全部\"},{\"id\":4,\"name\":\"教案\"}],\"courses\":[{\"id\":0,\"name\":\"全部\"},{\"id\":7,\"name\":\"数学\"}],\"grades\":[{\"id\":0,\"name\":\"全部\"},{\"id\":2,\"name\":\"二年级\"}]}";

	static String classList(String... items) {
		return "{\"result\":true,\"message\":{\"page\":0,\"count\":" + items.length + ",\"size\":20,\"last\":0,\"hasNext\":false,\"filters\":" + FILTERS
				+ ",\"list\":[" + String.join(",", items) + "]}}";
	}

	/** The wiki home of a teacher, opened from the explore tab, with one free and one paid class. */
	WikiMainActivity wikiHome() {
		server.answer("Wiki", "home", "{\"result\":true,\"message\":{\"subscribedWikiCount\":2,\"subscriberCount\":1,\"tags\":{\"list\":[\"分数\",\"古诗\"]},"
				+ "\"items\":{\"list\":[" + wikiClass(31, "分数的加法", true, 50) + "," + wikiClass(32, "古诗鉴赏", false, 50) + "]},"
				+ "\"teachers\":{\"list\":[{\"uid\":50,\"name\":\"李老师\",\"avatar\":\"\",\"school\":\"一中\",\"special\":\"数学\",\"subscribed\":false,\"free\":false,\"end_time\":0}]}}}");
		WikiMainActivity wiki = openModule(11, 7, "知识库", 9);
		awaitRequest("Wiki", "home");
		return wiki;
	}

	@Test
	public void wikiHomeShowsPreviewsAndOpensAFreeClass() {
		WikiMainActivity wiki = wikiHome();
		assertTrue(shownTexts(wiki).containsAll(java.util.Arrays.asList("知识库", "分数的加法", "古诗鉴赏", "李老师", "一中")));
		assertEquals(View.VISIBLE, wiki.findViewById(R.id.sub_title_bar_img_new).getVisibility());
		server.answer("Wiki", "wikiItem", "{\"result\":true,\"message\":{\"item\":" + wikiClass(31, "分数的加法", true, 50)
				+ ",\"comment_count\":0,\"review_good_count\":3,\"review_bad_count\":1}}");
		((android.view.ViewGroup) wiki.findViewById(R.id.lv_classes)).getChildAt(0).findViewById(R.id.ll_wiki_class).performClick();
		WikiDetailActivity detail = next(wiki);
		assertEquals("31", awaitRequest("Wiki", "wikiItem").get("kid"));
		dump(detail);
		assertTrue(shownTexts(detail).contains("分数的加法"));
	}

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
		awaitRequest("Wiki", "wikiItems");
		assertTrue(shownTexts(classes).containsAll(java.util.Arrays.asList("分数的加法", "类型", "科目", "年级")));
		classes.findViewById(R.id.ll_course).performClick();
		idleFor(500);
		assertTrue(menuOf(classes).isMenuShowing());
		ListView courses = (ListView) classes.findViewById(R.id.lv_menu_course);
		assertEquals(View.VISIBLE, courses.getVisibility());
		server.answer("Wiki", "wikiItems", classList(wikiClass(33, "几何入门", true, 50)));
		courses.performItemClick(courses.getChildAt(1), 1, 1);
		idleFor(500);
		assertFalse(menuOf(classes).isMenuShowing());
		assertEquals("7", awaitRequest("Wiki", "wikiItems").get("course"));
		dump(classes);
		assertTrue(shownTexts(classes).containsAll(java.util.Arrays.asList("几何入门", "数学")));
	}
}
