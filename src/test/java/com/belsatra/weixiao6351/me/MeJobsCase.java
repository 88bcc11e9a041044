package com.belsatra.weixiao6351.me;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.fragment.explore.MeFragment;

import java.util.Arrays;
import java.util.List;

/** The me tab of MainTabActivity, from the app's start, and its menu rows. */
abstract class MeJobsCase extends AppTestCase {

	protected MainTabActivity main;

	/** Signs in as teacher 101 of class 5 and shows the me tab. */
	protected MainTabActivity meTab() {
		signIn(101, 7, "王老师", 5, "一班");
		server.answer("Module", "foundModules", "{\"result\":true,\"message\":[]}");
		main = next(launch());
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
		idleFor(300);
		return main;
	}

	/** Clicks the me tab's menu row with this title and builds the screen it opens. */
	protected <T extends Activity> T openMenu(String title) {
		ListView list = (ListView) MeFragment.getInstance().getView().findViewById(R.id.list_view);
		List<String> titles = Arrays.asList(main.getResources().getStringArray(R.array.me_fragment_list));
		int index = titles.indexOf(title);
		// the header is row 0
		list.performItemClick(null, index + 1, index);
		T screen = next(main);
		idleFor(300);
		return screen;
	}

	protected void printRequests() {
		for (java.util.Map<String, String> r : server.getRequests()) {
			System.out.println("REQ " + r);
		}
	}
}
