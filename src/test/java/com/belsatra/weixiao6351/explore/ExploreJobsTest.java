/*
 * Drives the explore tab through the shared module test base. Each test queues canned server
 * answers, opens the tab with the GROUPS module layout, then inspects the fragment's view and the
 * intents it starts. exploreView reads ExploreFragment.getInstance() on every call, so each check
 * sees the fragment that is attached at that moment. In the group-chat test, the receive and
 * getGroupAvatar answers are queued before the tab opens, because the tab consumes them while it
 * loads.
 */
package com.belsatra.weixiao6351.explore;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.view.activity.eduin.EduinActivity;
import com.belsatra.weixiao6351.view.activity.groupchat.GroupMsgActivity;
import com.belsatra.weixiao6351.view.activity.groupchat.SetupGroupActivity;
import com.belsatra.weixiao6351.view.fragment.explore.ExploreFragment;
import com.belsatra.weixiao6351.wiki.ModuleJobsCase;

import org.junit.Test;

import java.util.Arrays;

public class ExploreJobsTest extends ModuleJobsCase {

	/**
	 * Module groups as the server sends them: an outer array of sections, each an array of entries
	 * with a type, a display name and an empty icon. The three names are the row texts the first
	 * test looks for.
	 */
	static final String GROUPS = "[[{\"type\":9,\"name\":\"知识库\",\"icon\":\"\"},{\"type\":12,\"name\":\"翻转课堂\",\"icon\":\"\"}],[{\"type\":11,\"name\":\"责任督学\",\"icon\":\"\"}]]";

	static View exploreView() {
		return ExploreFragment.getInstance().getView();
	}

	@Test
	public void teacherSeesTheGroupsAndOpensAModule() {
		exploreTab(11, 7, GROUPS);
		ListView list = (ListView) exploreView().findViewById(R.id.list_view);
		assertTrue(rowTexts(list).containsAll(Arrays.asList("知识库", "翻转课堂", "责任督学")));
		// Both Eduinspector answers are queued before the tap so the activity finds them when it
		// loads; they reuse the fixtures of EduinJobsTest.
		server.answer("Eduinspector", "interractions", EduinJobsTest.QUESTIONS);
		server.answer("Eduinspector", "information", EduinJobsTest.DOCS);
		EduinActivity eduin = openExplore("责任督学");
		assertEquals("责任督学", eduin.getIntent().getStringExtra("title"));
	}

	@Test
	public void teacherStartsEntersAndDeletesGroupChats() {
		server.answer("GroupChat", "receive", "{\"result\":true,\"message\":[{\"mid\":1,\"gid\":301,\"cid\":0,\"msgid\":9001,\"uid\":55,\"type\":1,\"status\":0,"
				+ "\"message\":\"大家好\",\"name\":\"赵老师\",\"dateline\":1500000000,\"unreadCount\":1}]}");
		server.answer("GroupChat", "getGroupAvatar", "{\"result\":true,\"message\":{\"profile\":{\"gid\":301,\"uid\":55,\"cid\":0,\"name\":\"二年级老师群\",\"alert\":1,\"member\":2},"
				+ "\"members\":[{\"uid\":55,\"name\":\"赵老师\",\"avatar\":\"\"},{\"uid\":11,\"name\":\"王老师\",\"avatar\":\"\"}]}}");
		exploreTab(11, 7, GROUPS);
		awaitNew("GroupChat", "getGroupAvatar");
		idleFor(500);
		// The footer is found two levels above the header line. It holds one child for starting a
		// group plus one per chat, so 2 means the single chat from the receive answer.
		ViewGroup footer = (ViewGroup) exploreView().findViewById(R.id.iv_header_line).getParent().getParent();
		assertEquals(2, footer.getChildCount());
		footer.getChildAt(0).performClick();
		Intent setup = shadowOf(main).getNextStartedActivity();
		assertEquals(SetupGroupActivity.class.getName(), setup.getComponent().getClassName());
		// The fallback is -1, so 0 proves the extra was set to zero rather than left out.
		assertEquals(0L, setup.getLongExtra("cid", -1));
		View chat = footer.getChildAt(1);
		assertTrue(rowTexts(footer).contains("二年级老师群"));
		chat.performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(GroupMsgActivity.class.getName(), open.getComponent().getClassName());
		// 301 is the gid of the receive answer's message, carried through into the serialized
		// entity.
		assertEquals(301, ((GroupChatEntity) open.getSerializableExtra("entity")).gid);
		chat.performLongClick();
		assertTrue(shownDialogTexts().contains("删除群将删除里面的聊天记录"));
		// The left button confirms the delete, after which only the start child remains.
		clickDialog(R.id.btn_left);
		idleFor(300);
		assertEquals(1, footer.getChildCount());
	}

	@Test
	public void studentHasNoGroupChats() {
		exploreTab(12, 0, GROUPS);
		// With arguments 12 and 0 no header line is inflated, so the whole group-chat footer is
		// absent.
		assertNull(exploreView().findViewById(R.id.iv_header_line));
	}

	@Test
	public void aFailedLoadLeavesTheTabWorking() {
		signIn(11, 7, "王老师", 5, "一班");
		server.answer("Module", "foundModules", "{\"result\":false,\"message\":\"服务器维护中\"}");
		main = next(launch());
		awaitNew("Module", "foundModules");
		// Even when foundModules answers result false, the loading view must end up hidden.
		assertEquals(View.GONE, exploreView().findViewById(R.id.rl_loading).getVisibility());
	}
}
