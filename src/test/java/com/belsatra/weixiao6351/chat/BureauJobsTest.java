/*
 * Tests the contacts module for a school whose check answer says bureau. The friends tab lists
 * unit rows, a unit row opens a list of groups, and a group opens its members, loaded by the
 * group's gid. The second test gives an unparseable members answer and checks that typing into the
 * search box leaves the member list without an adapter.
 */
package com.belsatra.weixiao6351.chat;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.contacts.BureauGroupActivity;
import com.belsatra.weixiao6351.view.activity.contacts.BureauMemberActivity;
import com.belsatra.weixiao6351.view.activity.contacts.ContactsActivity;

import org.junit.Test;

public class BureauJobsTest extends ChatJobsCase {

	/** A bureau's teacher: the friends tab's group row, a group, its members (loaded as a group's). */
	@Test
	public void aGroupsMembersAreListed() {
		// Overrides startServer's School/check answer of primary, so the friends tab shows the
		// unit rows asserted below.
		server.answer("School", "check", "{\"result\":true,\"message\":{\"type\":\"bureau\",\"special\":false}}");
		server.answer("Friend", "friend", "{\"result\":true,\"message\":[]}");
		server.answer("Contact", "groups", "{\"result\":true,\"message\":[{\"gid\":31,\"name\":\"教研室\",\"members\":2,\"stick\":0}]}");
		server.answer("Contact", "members", "{\"result\":true,\"message\":[{\"uid\":7,\"name\":\"张三\",\"title\":\"主任\",\"avatar\":\"\",\"friend\":1},{\"uid\":8,\"name\":\"李四\",\"title\":\"\",\"avatar\":\"\",\"friend\":0,\"authority\":1}]}");
		// Type 10 is the module type that opens ContactsActivity.
		ContactsActivity contacts = openModule("通讯录", 10);
		contacts.findViewById(R.id.tv_tab_friends).performClick();
		awaitRequest("Friend", "friend");
		ListView friends = (ListView) contacts.findViewById(R.id.contact_list);
		// the header, then the unit rows: 本单位 (its groups) first
		assertEquals("[本单位, 下属单位]", ContactsJobsTest.names(friends).toString());
		// Position 1 skips the header at 0 and opens the first unit row; the row view is passed as
		// null.
		friends.performItemClick(null, 1, 1);
		BureauGroupActivity groups = next(contacts);
		awaitRequest("Contact", "groups");
		assertTrue(shownTexts(groups).contains("教研室"));
		((ListView) groups.findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
		BureauMemberActivity members = next(groups);
		// The members request carries the gid of the group row that was clicked, 31 here.
		assertEquals("31", awaitRequest("Contact", "members").get("gid"));
		// The title is shown with a leading bar and space, so the expected text includes them.
		assertTrue(shownTexts(members).containsAll(java.util.Arrays.asList("张三", "| 主任", "李四")));
	}

	/** A name typed in the search box after the group's members failed to load: nothing to filter, and no crash. */
	@Test
	public void aNameTypedAfterTheMembersFailedToLoad() {
		server.answer("School", "check", "{\"result\":true,\"message\":{\"type\":\"bureau\",\"special\":false}}");
		server.answer("Friend", "friend", "{\"result\":true,\"message\":[]}");
		server.answer("Contact", "groups", "{\"result\":true,\"message\":[{\"gid\":31,\"name\":\"教研室\",\"members\":2,\"stick\":0}]}");
		ContactsActivity contacts = openModule("通讯录", 10);
		contacts.findViewById(R.id.tv_tab_friends).performClick();
		awaitRequest("Friend", "friend");
		((ListView) contacts.findViewById(R.id.contact_list)).performItemClick(null, 1, 1);
		BureauGroupActivity groups = next(contacts);
		awaitRequest("Contact", "groups");
		((ListView) groups.findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
		// Registered after the group list loaded but before the member screen is built, so only
		// the members request gets the unparseable answer.
		server.answer("Contact", "members", "not json");
		BureauMemberActivity members = next(groups);
		awaitRequest("Contact", "members");
		((EditText) members.findViewById(R.id.edit_text)).setText("张");
		// setText runs the search box's listeners at once, so reaching this line shows filtering
		// did not crash; the failed load left the list with no adapter.
		assertNull(((ListView) members.findViewById(R.id.contact_list)).getAdapter());
	}
}
