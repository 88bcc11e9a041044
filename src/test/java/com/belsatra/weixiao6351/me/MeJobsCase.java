/*
 * Base for the me-tab tests: meTab signs in, starts the app and turns to the me page, keeping the
 * main activity in main, which openMenu then needs to read the menu titles and to catch the screen
 * a row opens. rowTexts and collect read the visible texts an adapter draws for one row, whether
 * or not the list has laid that row out.
 */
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

	/**
	 * Set by meTab and read by openMenu, so meTab must run before openMenu.
	 */
	protected MainTabActivity main;

	/** Signs in as teacher 101 of class 5 and shows the me tab. */
	protected MainTabActivity meTab() {
		signIn(101, 7, "王老师", 5, "一班");
		// Answers the start-up modules request with an empty list so the main tabs can load.
		server.answer("Module", "foundModules", "{\"result\":true,\"message\":[]}");
		main = next(launch());
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
		// Page 3 of the pager is the me tab; the wait lets its fragment build its view before
		// MeFragment.getInstance is used.
		idleFor(300);
		return main;
	}

	/** Clicks the me tab's menu row with this title and builds the screen it opens. */
	protected <T extends Activity> T openMenu(String title) {
		ListView list = (ListView) MeFragment.getInstance().getView().findViewById(R.id.list_view);
		List<String> titles = Arrays.asList(main.getResources().getStringArray(R.array.me_fragment_list));
		// The row is found by its title in the string array, so a missing title gives -1 and the
		// click goes to position 0, the header.
		int index = titles.indexOf(title);
		// the header is row 0
		list.performItemClick(null, index + 1, index);
		T screen = next(main);
		idleFor(300);
		return screen;
	}

	/** The texts of the list's row at this position, as its adapter draws it. */
	protected static List<String> rowTexts(ListView list, int position) {
		// A fresh row is built by the adapter with no recycled view and measured with zero specs,
		// so the texts read are the ones the adapter sets.
		android.view.View row = list.getAdapter().getView(position, null, list);
		row.measure(0, 0);
		List<String> texts = new java.util.ArrayList<String>();
		collect(row, texts);
		return texts;
	}

	/**
	 * Walks the view tree depth-first in child order, skipping any view that is not VISIBLE
	 * together with all its children, and adds the text of every TextView it reaches.
	 */
	private static void collect(android.view.View view, List<String> texts) {
		if (view.getVisibility() != android.view.View.VISIBLE) {
			return;
		}
		if (view instanceof android.widget.TextView) {
			texts.add(((android.widget.TextView) view).getText().toString());
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				collect(((android.view.ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

}
