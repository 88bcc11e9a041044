package com.belsatra.weixiao6351.explore;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.eduin.EduinActivity;
import com.belsatra.weixiao6351.view.fragment.explore.ExploreFragment;
import com.belsatra.weixiao6351.wiki.ModuleJobsCase;

import org.junit.Test;

import java.util.Arrays;

public class ExploreJobsTest extends ModuleJobsCase {

	static final String GROUPS = "[[{\"type\":9,\"name\":\"知识库\",\"icon\":\"\"},{\"type\":12,\"name\":\"翻转课堂\",\"icon\":\"\"}],[{\"type\":11,\"name\":\"责任督学\",\"icon\":\"\"}]]";

	static View exploreView() {
		return ExploreFragment.getInstance().getView();
	}

	@Test
	public void teacherSeesTheGroupsOpensAModuleAndCanStartAGroupChat() {
		exploreTab(11, 7, GROUPS);
		ListView list = (ListView) exploreView().findViewById(R.id.list_view);
		assertTrue(rowTexts(list).containsAll(Arrays.asList("知识库", "翻转课堂", "责任督学")));
		server.answer("Eduinspector", "interractions", EduinJobsTest.QUESTIONS);
		server.answer("Eduinspector", "information", EduinJobsTest.DOCS);
		EduinActivity eduin = openExplore("责任督学");
		assertEquals("责任督学", eduin.getIntent().getStringExtra("title"));

		View addGroup = exploreView().findViewById(R.id.iv_header_line);
		assertNotNull(addGroup);
		((View) addGroup.getParent()).performClick();
		android.content.Intent setup = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
		assertEquals("com.belsatra.weixiao6351.view.activity.groupchat.SetupGroupActivity", setup.getComponent().getClassName());
		assertEquals(0L, setup.getLongExtra("cid", -1));
	}

	@Test
	public void studentHasNoGroupChats() {
		exploreTab(12, 0, GROUPS);
		assertNull(exploreView().findViewById(R.id.iv_header_line));
	}

	@Test
	public void aFailedLoadLeavesTheTabWorking() {
		signIn(11, 7, "王老师", 5, "一班");
		server.answer("Module", "foundModules", "{\"result\":false,\"message\":\"服务器维护中\"}");
		main = next(launch());
		awaitNew("Module", "foundModules");
		assertEquals(View.GONE, exploreView().findViewById(R.id.rl_loading).getVisibility());
	}
}
