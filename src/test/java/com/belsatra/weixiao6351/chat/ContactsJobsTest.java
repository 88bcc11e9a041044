/*
 * Tests the contacts screen's friends list and chats list against the stub. Friends are ordered
 * and sectioned by first letter, and an unnamed friend goes under #. A friend is removed by a long
 * press and a dialog, the letter bar still works when a second visit cannot reach the server, and
 * chats are picked and deleted in the menu's delete mode. names() reads only the adapter's
 * ContactPersonEntity items, group rows included. The header is skipped, so adapter positions here
 * run one ahead of names() indexes.
 */
package com.belsatra.weixiao6351.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.model.jentity.TChat;
import com.belsatra.weixiao6351.view.activity.contacts.ContactsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class ContactsJobsTest extends ChatJobsCase {

	@Test
	public void friendsSortedByPinyinAndOneRemoved() {
		// The answer gives uid 7 before uid 8; the list is expected to reorder them.
		server.answer("Friend", "friend", "{\"result\":true,\"message\":[{\"uid\":7,\"name\":\"张三\",\"avatar\":\"\",\"friend\":1},{\"uid\":8,\"name\":\"李四\",\"avatar\":\"\",\"friend\":1}]}");
		server.answer("Friend", "del", "{\"result\":true,\"message\":\"已删除\"}");
		ContactsActivity contacts = openModule("通讯录", 10);
		contacts.findViewById(R.id.tv_tab_friends).performClick();
		awaitRequest("Friend", "friend");
		ListView list = (ListView) contacts.findViewById(R.id.contact_list);
		// the three group rows, then 李四 (L) before 张三 (Z), each starting its letter's section
		assertEquals("[我的同学, 老师, 家长, 李四, 张三]", names(list).toString());
		ListAdapter adapter = list.getAdapter();
		// Adapter positions 4 and 5 are names() indexes 3 and 4 plus one for the header.
		assertEquals("L", ((TextView) adapter.getView(4, null, list).findViewById(R.id.catalog)).getText().toString());
		assertEquals("Z", ((TextView) adapter.getView(5, null, list).findViewById(R.id.catalog)).getText().toString());

		// Calls the long-click listener directly with position 4, the first friend after sorting,
		// which is uid 8.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 4, 4);
		// btn_left of the newest dialog confirms the removal.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals("8", awaitRequest("Friend", "del").get("fuid"));
		// Only uid 8's row is gone; the group rows and the other friend stay.
		assertEquals("[我的同学, 老师, 家长, 张三]", names(list).toString());
	}

	/** A friend whose name the server leaves empty is listed under "#", after the named ones. */
	@Test
	public void friendWithoutANameIsListedUnderHash() {
		// The unnamed friend comes first in the answer, yet is expected last in the list.
		server.answer("Friend", "friend", "{\"result\":true,\"message\":[{\"uid\":9,\"name\":\"\",\"avatar\":\"\",\"friend\":1},{\"uid\":7,\"name\":\"张三\",\"avatar\":\"\",\"friend\":1}]}");
		ContactsActivity contacts = openModule("通讯录", 10);
		contacts.findViewById(R.id.tv_tab_friends).performClick();
		awaitRequest("Friend", "friend");
		ListView list = (ListView) contacts.findViewById(R.id.contact_list);
		// subList(3, 5) skips the three group rows; the empty name is listed as an empty string.
		assertEquals("[张三, ]", names(list).subList(3, 5).toString());
		// Position 5 is the unnamed friend, names() index 4 plus one for the header.
		assertEquals("#", ((TextView) list.getAdapter().getView(5, null, list).findViewById(R.id.catalog)).getText().toString());
	}

	/**
	 * Contacts opened a second time, and its friends cannot load (the server is out of reach): the
	 * friends of the first visit are still held, and a touch on the letter bar leaves the screen standing.
	 */
	@Test
	public void letterBarTouchedBeforeTheFriendsLoadAgain() {
		server.answer("Friend", "friend", "{\"result\":true,\"message\":[{\"uid\":7,\"name\":\"张三\",\"avatar\":\"\",\"friend\":1},{\"uid\":8,\"name\":\"李四\",\"avatar\":\"\",\"friend\":1}]}");
		ContactsActivity contacts = openModule("通讯录", 10);
		// The first visit's friends load here, before the stub is stopped.
		awaitRequest("Friend", "friend");
		// With the stub stopped, the second visit's requests cannot be answered.
		server.stop();
		// A second ContactsActivity built from the first one's intent; it is not added to built,
		// so stopServer does not destroy it.
		ContactsActivity again = Robolectric.buildActivity(ContactsActivity.class, contacts.getIntent()).setup().get();
		again.findViewById(R.id.tv_tab_friends).performClick();
		idleFor(300);
		View bar = again.findViewById(R.id.sidrbar);
		long t = SystemClock.uptimeMillis();
		// the slot of "L", the 13th of the bar's 28 letters
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 12.5f / 28, 0));
		// The letter popup shows the letter whose slot was touched.
		assertEquals("L", ((TextView) again.findViewById(R.id.dialog)).getText().toString());
	}

	/** The menu's "delete": chats are picked in the chats list and deleted; the title bar comes back. */
	@Test
	public void chatsArePickedAndDeleted() {
		ContactsActivity contacts = openModule("通讯录", 10);
		receive(950, "周五开会");
		assertTrue(shownTexts(contacts).contains("周五开会"));

		// The right button of the sub title bar opens a popup menu.
		contacts.findViewById(R.id.sub_title_bar_ll_right).performClick();
		// ll_delete in the newest popup window starts pick mode, in which a cancel button is
		// shown.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_delete).performClick();
		idleFor(100);
		assertTrue(shownTexts(contacts).contains("取消"));
		ListView chats = (ListView) contacts.findViewById(R.id.lv_chats);
		// Every row whose chat's latest text matches is clicked, which picks it.
		for (int i = 0; i < chats.getCount(); i++) {
			if ("周五开会".equals(((TChat) chats.getItemAtPosition(i)).latestMsg)) {
				chats.performItemClick(chats.getChildAt(i), i, i);
			}
		}
		// Deletes the picked chats and leaves pick mode.
		contacts.findViewById(R.id.btn_delete_chats).performClick();
		idleFor(300);
		List<String> texts = shownTexts(contacts);
		assertFalse(texts.toString(), texts.contains("周五开会") || texts.contains("取消"));
	}

	/**
	 * Names of the adapter's ContactPersonEntity items in list order; other items, such as the
	 * header, are skipped. It is package-private so BureauJobsTest can use it.
	 */
	static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof ContactPersonEntity) {
				names.add(((ContactPersonEntity) item).getName());
			}
		}
		return names;
	}
}
