/*
 * Walks the school tab for a teacher: the module rows and new-message badge, a pull-down reload
 * that succeeds and one the server refuses, a module type that opens nothing, and the forum module
 * with the extras it passes.
 */
package com.belsatra.weixiao6351.school;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.forums.ForumsListActivity;
import com.belsatra.weixiao6351.view.fragment.explore.SchoolFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SchoolTabJobsTest extends SchoolJobsCase {

	@Test
	public void modulesBadgeAndOpenByType() {
		signInAs(7, "王老师");
		// a returning user: the newest system message seen was 5; the server now has 3 new
		SettingStore.getInstance().setSystemMessageNewId(5);
		MainTabActivity main = schoolTab("[" + module(5, "学校新闻", 1, "") + "," + module(6, "校园论坛", 2, "") + "," + module(16, "新功能", 999, "") + "]");
		// The request sends the stored id 5 as last, which is why the id is set before schoolTab
		// launches the app.
		assertEquals("5", server.lastRequest("MessageCenter", "checkNewMessage").get("last"));
		assertTrue(rowTexts(moduleList()).toString(), rowTexts(moduleList()).containsAll(Arrays.asList("学校新闻", "学校新闻说明", "校园论坛", "新功能")));
		TextView badge = (TextView) SchoolFragment.getInstance().getView().findViewById(R.id.tv_new_count);
		assertEquals(View.VISIBLE, badge.getVisibility());
		// 3 is the count in schoolTab's canned checkNewMessage answer.
		assertEquals("3", badge.getText().toString());

		// a pull-down reloads the modules (ACTION_MODULE_CHANGED)
		server.answer("Module", "schoolModules", "{\"result\":true,\"message\":[" + module(5, "学校新闻", 1, "") + "," + module(6, "校园论坛", 2, "") + ","
				+ module(16, "新功能", 999, "") + "," + module(17, "校园广播", 20, "") + "]}");
		// Counting the requests first keeps awaitSince from matching the schoolModules request
		// made at launch.
		int since = server.getRequests().size();
		pullDown(moduleList());
		awaitSince(since, "Module", "schoolModules");
		assertTrue(rowTexts(moduleList()).toString(), rowTexts(moduleList()).contains("校园广播"));
		// a refusal, whose message is plain text, leaves the list as it was
		server.answer("Module", "schoolModules", "{\"result\":false,\"message\":\"登录已过期\"}");
		since = server.getRequests().size();
		pullDown(moduleList());
		awaitSince(since, "Module", "schoolModules");
		// The row added by the earlier reload is still there.
		assertTrue(rowTexts(moduleList()).toString(), rowTexts(moduleList()).contains("校园广播"));

		// a type without a screen
		int index = rowOf(moduleList(), "新功能");
		clickRow(moduleList(), index);
		// Type 999 starts no screen and only shows the please-wait toast.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(main.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());

		ForumsListActivity forums = openModule(main, "校园论坛");
		// The forum screen gets the module's name as title, its id as mid and its type as type.
		assertEquals("校园论坛", forums.getIntent().getStringExtra("title"));
		assertEquals(6, forums.getIntent().getLongExtra("mid", 0));
		assertEquals(2, forums.getIntent().getIntExtra("type", 0));
	}
}
