/*
 * Walks the school-to-school contact screens. These are a favourites list, a school's module page
 * whose title-bar button removes or adds the school as a favourite, and a path of province, city
 * and school list for reaching a school that is not yet a favourite. A search screen is opened
 * from the favourites list. The answers for OtherSchool and Module calls are queued up front and,
 * where a later step needs a different reply, queued again just before that step. Changing a
 * favourite makes the favourites list reload.
 */
package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.school2school.OtherSchoolNewsActivity;
import com.belsatra.weixiao6351.view.activity.school2school.SchoolContactListActivity;
import com.belsatra.weixiao6351.view.activity.school2school.SchoolContactSearchActivity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiChooseSchoolActivity;
import com.belsatra.weixiao6351.view.activity.wiki.WikiRegionsActivity;

import java.util.Arrays;

import org.junit.Test;

public class SchoolContactJobsTest extends SchoolJobsCase {

	@Test
	public void favouritesSchoolPageAndSearch() {
		signInAs(7, "王老师");
		// The favourites answer's message is a bare array of schools, not an object with a list.
		server.answer("OtherSchool", "favorites", "{\"result\":true,\"message\":[{\"sid\":4001,\"name\":\"实验小学\",\"province\":\"浙江\",\"favorite\":true}]}");
		server.answer("Module", "otherSchoolModules", "{\"result\":true,\"message\":{\"favorite\":true,\"list\":[" + module(61, "实验小学新闻", 1, "") + "]}}");
		server.answer("OtherSchool", "remove", "{\"result\":true,\"message\":\"已取消收藏\"}");
		server.answer("OtherSchool", "add", "{\"result\":true,\"message\":\"已收藏\"}");
		server.answer("OtherSchool", "regions", "{\"result\":true,\"message\":[{\"province\":\"浙江\",\"cities\":[{\"rid\":330100,\"name\":\"杭州\"}]}]}");
		server.answer("OtherSchool", "search", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[{\"sid\":4002,\"name\":\"第二中学\",\"favorite\":false}]}}");
		MainTabActivity main = schoolTab("[" + module(11, "校校通", 10002, "") + "]");

		SchoolContactListActivity schools = openModule(main, "校校通");
		awaitRequest("OtherSchool", "favorites");
		ListView list = (ListView) schools.findViewById(R.id.list_view);
		assertTrue(rowTexts(list).toString(), rowTexts(list).contains("实验小学"));

		clickRow(list, 0);
		OtherSchoolNewsActivity page = next(schools);
		assertEquals("4001", awaitRequest("Module", "otherSchoolModules").get("other"));
		ListView modules = (ListView) page.findViewById(R.id.lv_other_school_news);
		assertTrue(rowTexts(modules).toString(), rowTexts(modules).contains("实验小学新闻"));

		page.findViewById(R.id.sub_title_bar_ll_right).performClick();
		// The school is already a favourite, so the title-bar button asks for confirmation, and
		// its left button confirms the removal of sid 4001.
		clickDialog(R.id.btn_left);
		assertEquals("4001", awaitRequest("OtherSchool", "remove").get("school"));

		// add a school by region: province, city, school, favourite
		schools.findViewById(R.id.sub_title_bar_ll_right).performClick();
		WikiRegionsActivity provinces = next(schools);
		awaitRequest("OtherSchool", "regions");
		clickRow((ListView) provinces.findViewById(R.id.lv_wiki), 0);
		WikiRegionsActivity cities = next(provinces);
		assertTrue(rowTexts((ListView) cities.findViewById(R.id.lv_wiki)).contains("杭州"));
		clickRow((ListView) cities.findViewById(R.id.lv_wiki), 0);
		WikiChooseSchoolActivity choose = next(cities);
		assertEquals("330100", awaitRequest("OtherSchool", "search").get("city"));
		ListView inCity = (ListView) choose.findViewById(R.id.xlv_wiki);
		assertTrue(rowTexts(inCity).toString(), rowTexts(inCity).contains("第二中学"));
		// Queued again with favorite false, so that the next school page offers adding and not
		// removing.
		server.answer("Module", "otherSchoolModules", "{\"result\":true,\"message\":{\"favorite\":false,\"list\":[]}}");
		clickRow(inCity, 0);
		OtherSchoolNewsActivity second = next(choose);
		awaitRequest("Module", "otherSchoolModules");
		int since = server.getRequests().size();
		second.findViewById(R.id.sub_title_bar_ll_right).performClick();
		assertEquals("4002", awaitSince(since, "OtherSchool", "add").get("school"));
		// the favourites reload on the change
		awaitSince(since, "OtherSchool", "favorites");

		// The favourites list's first child is the row that opens the school search screen.
		list.getChildAt(0).performClick();
		SchoolContactSearchActivity search = next(schools);
		((EditText) search.findViewById(R.id.et_school_search)).setText("二中");
		since = server.getRequests().size();
		search.findViewById(R.id.iv_school_search_btn).performClick();
		assertEquals("二中", awaitSince(since, "OtherSchool", "search").get("keyword"));
		ListView found = (ListView) search.findViewById(R.id.xlv_school);
		assertTrue(rowTexts(found).toString(), rowTexts(found).contains("第二中学"));
	}

	@Test
	public void tapOnTheSearchRowOpensNothing() {
		signInAs(7, "王老师");
		server.answer("OtherSchool", "favorites", "{\"result\":true,\"message\":[{\"sid\":4001,\"name\":\"实验小学\",\"province\":\"浙江\",\"favorite\":true}]}");
		server.answer("OtherSchool", "search", "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[{\"sid\":4002,\"name\":\"第二中学\",\"favorite\":false}]}}");
		MainTabActivity main = schoolTab("[" + module(11, "校校通", 10002, "") + "]");
		SchoolContactListActivity schools = openModule(main, "校校通");
		awaitRequest("OtherSchool", "favorites");
		((ListView) schools.findViewById(R.id.list_view)).getChildAt(0).performClick();
		SchoolContactSearchActivity search = next(schools);
		ListView found = (ListView) search.findViewById(R.id.xlv_school);
		// the search row is the list's last header: a tap on it, before and after a search
		int row = found.getHeaderViewsCount() - 1;
		// performItemClick is given the row built by the adapter at that position, as a real tap
		// would supply it.
		found.performItemClick(found.getAdapter().getView(row, null, found), row, found.getAdapter().getItemId(row));
		// A null next started activity shows that the tap opened no screen.
		assertNull(shadowOf(search).getNextStartedActivity());
		((EditText) search.findViewById(R.id.et_school_search)).setText("二中");
		search.findViewById(R.id.iv_school_search_btn).performClick();
		awaitRequest("OtherSchool", "search");
		found.performItemClick(found.getAdapter().getView(row, null, found), row, found.getAdapter().getItemId(row));
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	/** A city's next page of schools that comes without a list keeps the first page and tells of the error. */
	@Test
	public void aLaterPageOfSchoolsWithoutAList() {
		signInAs(7, "王老师");
		server.answer("OtherSchool", "favorites", "{\"result\":true,\"message\":[{\"sid\":4001,\"name\":\"实验小学\",\"province\":\"浙江\",\"favorite\":true}]}");
		server.answer("OtherSchool", "regions", "{\"result\":true,\"message\":[{\"province\":\"浙江\",\"cities\":[{\"rid\":330100,\"name\":\"杭州\"}]}]}");
		// The first page answers hasNext true, so the list shows a footer for loading more.
		server.answer("OtherSchool", "search", "{\"result\":true,\"message\":{\"hasNext\":true,\"list\":[{\"sid\":4002,\"name\":\"第二中学\",\"favorite\":false}]}}");
		MainTabActivity main = schoolTab("[" + module(11, "校校通", 10002, "") + "]");
		SchoolContactListActivity schools = openModule(main, "校校通");
		awaitRequest("OtherSchool", "favorites");
		schools.findViewById(R.id.sub_title_bar_ll_right).performClick();
		WikiRegionsActivity provinces = next(schools);
		awaitRequest("OtherSchool", "regions");
		clickRow((ListView) provinces.findViewById(R.id.lv_wiki), 0);
		WikiRegionsActivity cities = next(provinces);
		clickRow((ListView) cities.findViewById(R.id.lv_wiki), 0);
		WikiChooseSchoolActivity choose = next(cities);
		awaitRequest("OtherSchool", "search");
		ListView inCity = (ListView) choose.findViewById(R.id.xlv_wiki);

		// The next page answer has no list at all.
		server.answer("OtherSchool", "search", "{\"result\":true,\"message\":{\"hasNext\":false}}");
		int since = server.getRequests().size();
		// a tap on the list's footer, "查看更多"
		((ViewGroup) inCity.getAdapter().getView(inCity.getAdapter().getCount() - 1, null, inCity)).getChildAt(0).performClick();
		// The follow-up request for the city asks for page "1".
		assertEquals("1", awaitSince(since, "OtherSchool", "search").get("page"));
		assertTrue(rowTexts(inCity).toString(), rowTexts(inCity).contains("第二中学"));
		// The already shown school stays in the list, and the network-or-server error text is
		// shown.
		assertTrue(shownTexts(choose).contains(choose.getString(R.string.network_or_server_error)));
	}
}
