package com.belsatra.weixiao6351.wiki;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.ExploreModuleEntity;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.fragment.explore.ExploreFragment;

/** Opens a module the way the user does: the app's start, then its row on the explore tab. */
public abstract class ModuleJobsCase extends AppTestCase {

	protected MainTabActivity main;

	/** Signs in, starts the app with these explore groups (a JSON array of arrays of modules). */
	protected MainTabActivity exploreTab(long uid, int userType, String groups) {
		signIn(uid, userType, "王老师", 5, "一班");
		server.answer("Module", "foundModules", "{\"result\":true,\"message\":" + groups + "}");
		main = next(launch());
		awaitRequest("Module", "foundModules");
		return main;
	}

	/** Starts the app with one explore module of this type and opens it. */
	protected <T extends Activity> T openModule(long uid, int userType, String name, int type) {
		exploreTab(uid, userType, "[[{\"type\":" + type + ",\"name\":\"" + name + "\",\"icon\":\"\"}]]");
		return openExplore(name);
	}

	/** Clicks the explore row of this name and builds the screen it starts. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T openExplore(String name) {
		ListView list = (ListView) ExploreFragment.getInstance().getView().findViewById(R.id.list_view);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item instanceof ExploreModuleEntity && name.equals(((ExploreModuleEntity) item).name)) {
				list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
				T screen = (T) next(main);
				idleFor(300);
				return screen;
			}
		}
		throw new AssertionError("no module " + name + " on the explore tab");
	}

	/** Clicks the view of this id and builds the screen it starts. */
	protected <T extends Activity> T click(Activity on, int id) {
		View view = on.findViewById(id);
		if (view == null) {
			throw new AssertionError("no view " + on.getResources().getResourceEntryName(id) + " on " + on.getClass().getSimpleName());
		}
		view.performClick();
		idleFor(100);
		T screen = next(on);
		idleFor(300);
		return screen;
	}

	protected void dump(Activity a) {
		System.out.println("SHOWS " + a.getClass().getSimpleName() + " " + shownTexts(a));
		for (java.util.Map<String, String> r : server.getRequests()) {
			System.out.println("REQ " + r.get("ac") + "/" + r.get("op") + " " + r);
		}
	}
}
