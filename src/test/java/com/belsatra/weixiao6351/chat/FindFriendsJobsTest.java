/*
 * Drives the contacts screen's add-friend path end to end: the title bar's popup opens a user
 * search, and the search request carries the typed key. The result rows show an add button or an
 * added mark according to each user's friend flag. The add screen then sends the chosen uid with
 * the typed note. Both replies are set up before any screen opens, since the search and add
 * requests are awaited later.
 */
package com.belsatra.weixiao6351.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.contacts.AddFriendActivity;
import com.belsatra.weixiao6351.view.activity.contacts.ContactsActivity;
import com.belsatra.weixiao6351.view.activity.contacts.SearchUserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class FindFriendsJobsTest extends ChatJobsCase {

	/** Contacts' menu, "add friend": a search, then a request with a note to one who must accept it. */
	@Test
	public void searchAUserAndAskToBeFriends() {
		// The first hit has friend 0 and the second friend 1, which is why the list is expected to
		// show both an add button and an added mark.
		server.answer("Friend", "findByMobileOrName", "{\"result\":true,\"message\":[{\"uid\":7,\"name\":\"张三\",\"avatar\":\"\",\"friend\":0,\"authority\":2},"
				+ "{\"uid\":8,\"name\":\"张三丰\",\"avatar\":\"\",\"friend\":1,\"authority\":1}]}");
		server.answer("Friend", "add", "{\"result\":true,\"message\":\"请求已发送\"}");
		ContactsActivity contacts = openModule("通讯录", 10);
		contacts.findViewById(R.id.sub_title_bar_ll_right).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_add_friend).performClick();
		SearchUserActivity search = next(contacts);
		((EditText) search.findViewById(R.id.edit_text)).setText("张三");
		search.findViewById(R.id.btn_search).performClick();
		assertEquals("张三", awaitRequest("Friend", "findByMobileOrName").get("key"));
		assertTrue(shownTexts(search).containsAll(java.util.Arrays.asList("张三", "加好友", "张三丰", "已添加")));

		clickText(search.findViewById(R.id.list_view), "加好友");
		AddFriendActivity add = next(search);
		((EditText) add.findViewById(R.id.et_message)).setText("我是王老师");
		add.findViewById(R.id.btn_add).performClick();
		Map<String, String> request = awaitRequest("Friend", "add");
		// Only the row with friend 0 offers the add button, so the request must name uid 7.
		assertEquals("7", request.get("fuid"));
		assertEquals("我是王老师", request.get("note"));
	}
}
