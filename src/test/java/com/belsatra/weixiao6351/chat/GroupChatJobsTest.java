/*
 * Exercises group chats end to end. Picking teachers creates a group, and the setup reply opens
 * its chat. A send shows in both the chat and the group list. The settings screen then renames the
 * group, turns alerts off, removes a member and finally dissolves it. Each reply is set up before
 * the click that needs it. The settings steps run in order because later ones rely on the members
 * and alert state that earlier ones leave.
 */
package com.belsatra.weixiao6351.chat;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.groupchat.ClassGroupChatActivity;
import com.belsatra.weixiao6351.view.activity.groupchat.EditGroupNameActivity;
import com.belsatra.weixiao6351.view.activity.groupchat.GroupChatSettingActivity;
import com.belsatra.weixiao6351.view.activity.groupchat.GroupMsgActivity;
import com.belsatra.weixiao6351.view.activity.groupchat.SetupGroupActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class GroupChatJobsTest extends ChatJobsCase {

	/**
	 * Shared reply for the avatar and profile ops: group 55, owned by uid 101, with alerts on and
	 * three members listed as 101, 7, 8, the order the grid positions below are checked against.
	 */
	private static final String PROFILE = "{\"result\":true,\"message\":{\"profile\":{\"gid\":55,\"uid\":101,\"cid\":0,\"name\":\"张三、李四\",\"alert\":1,\"member\":3},"
			+ "\"members\":[{\"uid\":101,\"name\":\"王老师\"},{\"uid\":7,\"name\":\"张三\"},{\"uid\":8,\"name\":\"李四\"}]}}";

	/** The school's group chats (a management group of teachers): create one, talk in it, rename it, dissolve it. */
	@Test
	public void createAGroupTalkRenameAndDissolveIt() {
		server.answer("GroupChat", "getSchoolTeachers", "{\"result\":true,\"message\":[{\"role\":\"老师\",\"list\":["
				+ "{\"uid\":7,\"name\":\"张三\",\"avatar\":\"\"},{\"uid\":8,\"name\":\"李四\",\"avatar\":\"\"},{\"uid\":9,\"name\":\"王五\",\"avatar\":\"\"}]}]}");
		// The setup reply carries a first message, which the chat is expected to show once it
		// opens.
		server.answer("GroupChat", "setup", "{\"result\":true,\"message\":{\"gid\":55,\"name\":\"张三、李四\",\"message\":{\"gid\":55,\"cid\":0,\"msgid\":1,\"uid\":101,\"type\":0,\"message\":\"群聊已创建\",\"dateline\":1700000000}}}");
		server.answer("GroupChat", "getGroupAvatar", PROFILE);
		server.answer("GroupChat", "getGroupProfile", PROFILE);
		server.answer("GroupChat", "check", "{\"result\":true,\"message\":\"\"}");
		server.answer("GroupChat", "send", "{\"result\":true,\"message\":{\"gid\":55,\"message\":{\"gid\":55,\"msgid\":2,\"uid\":101,\"type\":0,\"message\":\"大家好\",\"dateline\":1700000000}}}");
		server.answer("GroupChat", "setGroupName", "{\"result\":true,\"message\":\"ok\"}");
		ClassGroupChatActivity groups = openModule("班级群聊", 22);
		groups.findViewById(R.id.sub_title_bar_ll_right).performClick();
		SetupGroupActivity setup = next(groups);
		awaitRequest("GroupChat", "getSchoolTeachers");
		ListView members = (ListView) setup.findViewById(R.id.list_view);
		clickText(members, "张三");
		clickText(members, "李四");
		// The done button counts the picked members, so two picks read 完成(2).
		assertTrue(shownTexts(setup).contains("完成(2)"));
		setup.findViewById(R.id.btn_done).performClick();
		// Members are sent in the order they were picked, joined by commas.
		assertEquals("7,8", awaitRequest("GroupChat", "setup").get("members"));

		GroupMsgActivity chat = next(setup);
		idleFor(300);
		assertTrue(shownTexts(chat).contains("群聊已创建"));
		((EditText) chat.findViewById(R.id.et_reply)).setText("大家好");
		chat.findViewById(R.id.btn_send).performClick();
		Map<String, String> sent = awaitRequest("GroupChat", "send");
		assertEquals("55", sent.get("gid"));
		assertEquals("大家好", sent.get("message"));
		assertTrue(shownTexts(chat).contains("大家好"));
		// one's own message carries no name: the group list shows its text alone
		assertTrue(shownTexts(groups).toString(), shownTexts(groups).contains("大家好"));

		chat.findViewById(R.id.sub_title_bar_ll_right).performClick();
		GroupChatSettingActivity settings = next(chat);
		// The profile must arrive before the member names and group name can be checked.
		awaitRequest("GroupChat", "getGroupProfile");
		assertTrue(shownTexts(settings).containsAll(java.util.Arrays.asList("王老师", "张三", "李四", "张三、李四")));
		settings.findViewById(R.id.ll_set_name).performClick();
		EditGroupNameActivity rename = next(settings);
		((EditText) rename.findViewById(R.id.et_name)).setText("教研组");
		rename.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> renamed = awaitRequest("GroupChat", "setGroupName");
		assertEquals("教研组", renamed.get("groupName"));
		assertEquals("55", renamed.get("gid"));

		// alerts off (the group had them on)
		server.answer("GroupChat", "setGroupAlert", "{\"result\":true,\"message\":\"ok\"}");
		settings.findViewById(R.id.cb_alert).performClick();
		// The group started with alert 1, so one click sends 0.
		assertEquals("0", awaitRequest("GroupChat", "setGroupAlert").get("alert"));
		// getCompoundDrawables returns left, top, right and bottom, so index 2 is the title's
		// right-hand drawable, expected gone once alerts are off.
		assertNull(((android.widget.TextView) settings.findViewById(R.id.sub_title_bar_tv_title)).getCompoundDrawables()[2]);

		// delete mode (the cell after add), then 李四
		server.answer("GroupChat", "remove", "{\"result\":true,\"message\":{\"message\":{\"gid\":55,\"message\":\"李四已被移出群聊\"}}}");
		android.widget.GridView grid = (android.widget.GridView) settings.findViewById(R.id.gv_member);
		// With three members at positions 0 to 2 and the add cell at 3, position 4 is the delete
		// cell; the next click, position 2, is then the third profile member, uid 8.
		grid.performItemClick(null, 4, 4);
		grid.performItemClick(null, 2, 2);
		assertEquals("8", awaitRequest("GroupChat", "remove").get("member"));
		idleFor(100);
		// The toast shows the text nested inside the remove reply's message object.
		assertEquals("李四已被移出群聊", ShadowToast.getTextOfLatestToast());
		assertTrue(shownTexts(settings).contains("张三"));
		assertFalse(shownTexts(settings).contains("李四"));

		// the owner quits: the group is dissolved and leaves the list
		server.answer("GroupChat", "leave", "{\"result\":true,\"message\":{\"message\":{\"gid\":55,\"message\":\"群聊已解散\"}}}");
		settings.findViewById(R.id.btn_quit).performClick();
		// The left button of the confirmation dialog accepts the quit.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertEquals("55", awaitRequest("GroupChat", "leave").get("gid"));
		// The settings screen is expected to close once the leave reply has arrived.
		assertTrue(settings.isFinishing());
		assertEquals("群聊已解散", ShadowToast.getTextOfLatestToast());
	}

	/** A send the server takes with a bare "ok" (no copy of the message to parse) leaves the message in the chat. */
	@Test
	public void aSendAnsweredWithABareOkKeepsTheMessage() {
		// Same creation path as above, but no profile reply is set up because the settings screen
		// is never opened, and the send reply's message is a plain string instead of an object.
		server.answer("GroupChat", "getSchoolTeachers", "{\"result\":true,\"message\":[{\"role\":\"老师\",\"list\":["
				+ "{\"uid\":7,\"name\":\"张三\",\"avatar\":\"\"},{\"uid\":8,\"name\":\"李四\",\"avatar\":\"\"}]}]}");
		server.answer("GroupChat", "setup", "{\"result\":true,\"message\":{\"gid\":55,\"name\":\"张三、李四\",\"message\":{\"gid\":55,\"cid\":0,\"msgid\":1,\"uid\":101,\"type\":0,\"message\":\"群聊已创建\",\"dateline\":1700000000}}}");
		server.answer("GroupChat", "getGroupAvatar", PROFILE);
		server.answer("GroupChat", "check", "{\"result\":true,\"message\":\"\"}");
		server.answer("GroupChat", "send", "{\"result\":true,\"message\":\"ok\"}");
		ClassGroupChatActivity groups = openModule("班级群聊", 22);
		groups.findViewById(R.id.sub_title_bar_ll_right).performClick();
		SetupGroupActivity setup = next(groups);
		awaitRequest("GroupChat", "getSchoolTeachers");
		ListView members = (ListView) setup.findViewById(R.id.list_view);
		clickText(members, "张三");
		clickText(members, "李四");
		setup.findViewById(R.id.btn_done).performClick();
		awaitRequest("GroupChat", "setup");
		GroupMsgActivity chat = next(setup);
		idleFor(300);
		((EditText) chat.findViewById(R.id.et_reply)).setText("大家好");
		chat.findViewById(R.id.btn_send).performClick();
		awaitRequest("GroupChat", "send");
		// The typed message must still be listed after the bare reply is handled.
		assertTrue(shownTexts(chat).contains("大家好"));
	}
}
