package com.belsatra.weixiao6351.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.service.CommonIntentService;
import com.belsatra.weixiao6351.model.jentity.ModuleEntity;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.fragment.explore.SchoolFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens a module of the school tab (contacts 10, group chat 22) the way the user does, from the app's start. */
public abstract class ChatJobsCase extends AppTestCase {

	/** Signs in as a teacher of class 5 and opens the school tab's only module, of this type. */
	protected <T extends Activity> T openModule(String name, int type) {
		signIn(101, 7, "王老师", 5, "一班");
		server.answer("Module", "schoolModules", "{\"result\":true,\"message\":[{\"id\":3,\"name\":\"" + name
				+ "\",\"note\":\"n\",\"icon\":\"\",\"haveNew\":0,\"type\":" + type + "}]}");
		server.answer("Module", "foundModules", "{\"result\":true,\"message\":[]}");
		MainTabActivity main = next(launch());
		runStartedServices();
		idleFor(500);
		ListView list = (ListView) SchoolFragment.getInstance().getView().findViewById(R.id.list_view);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) instanceof ModuleEntity) {
				list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
				T screen = next(main);
				idleFor(300);
				return screen;
			}
		}
		throw new AssertionError("no module on the school tab");
	}

	/** Runs the services that the app started meanwhile (MainTabActivity's CommonIntentService). */
	protected void runStartedServices() {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if (CommonIntentService.class.getName().equals(intent.getComponent().getClassName())) {
				Robolectric.buildIntentService(CommonIntentService.class, intent).create().handleIntent();
			}
		}
	}

	protected void printRequests() {
		for (java.util.Map<String, String> r : server.getRequests()) {
			System.out.println("REQ " + r);
		}
	}
}
