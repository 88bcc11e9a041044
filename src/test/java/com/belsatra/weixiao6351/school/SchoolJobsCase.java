/*
 * Helpers for tests that start the app on the school tab and work its lists, dialogs and requests.
 * schoolTab registers canned answers for the modules and the message check, then launches the app.
 * moduleList and openModule work on the list that launch builds. The row helpers build every row
 * through the adapter's getView, so they also see rows below the screen. awaitSince takes a
 * request count the caller read before acting, so it only matches requests made after that count.
 */
package com.belsatra.weixiao6351.school;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.fragment.explore.SchoolFragment;

/** Opens the school tab's modules the way the user does: the app's start, then a row of the list. */
abstract class SchoolJobsCase extends AppTestCase {

	/**
	 * Shared by every test in the run and never reset; the first call to signInAs gives 70001.
	 */
	private static long lastUid = 70000;

	/**
	 * Signs in as a new user of this type: ModuleManager keeps one list a uid for the whole run,
	 * so each test's user gets its own uid and its own modules answer.
	 */
	protected long signInAs(int userType, String realName) {
		long uid = ++lastUid;
		signIn(uid, userType, realName, 0, "");
		return uid;
	}

	/** The school tab's list, with the modules answered as this JSON array, from the app's start. */
	protected MainTabActivity schoolTab(String modules) {
		// The modules text is spliced in unquoted, so it must already be a JSON array, such as
		// module() entries joined with commas inside brackets.
		server.answer("Module", "schoolModules", "{\"result\":true,\"message\":" + modules + "}");
		// The count 3 in this answer is the number a test expects on the tab's new-message badge.
		server.answer("MessageCenter", "checkNewMessage", "{\"result\":true,\"message\":{\"count\":3,\"last\":8}}");
		MainTabActivity main = next(launch());
		idleFor(500);
		return main;
	}

	/**
	 * Reads the fragment singleton's view, so it only works after schoolTab has built the main
	 * tab.
	 */
	protected ListView moduleList() {
		return (ListView) SchoolFragment.getInstance().getView().findViewById(R.id.list_view);
	}

	/** Clicks the module row of this name and builds the screen it starts. */
	protected <T extends Activity> T openModule(MainTabActivity main, String name) {
		ListView list = moduleList();
		ListAdapter adapter = list.getAdapter();
		// getAdapter includes any header rows, so i is already a list position for
		// performItemClick; rows whose item is not a module entity are passed over.
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item instanceof com.belsatra.weixiao6351.model.jentity.ModuleEntity
					&& name.equals(((com.belsatra.weixiao6351.model.jentity.ModuleEntity) item).name)) {
				list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
				return next(main);
			}
		}
		throw new AssertionError("no module " + name + " on the school tab");
	}

	/** Clicks the row of this adapter index (headers not counted). */
	protected static void clickRow(ListView list, int index) {
		// Example: with one header, index 0 becomes position 1, the first data row.
		int position = index + list.getHeaderViewsCount();
		ListAdapter adapter = list.getAdapter();
		list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
	}

	/** Clicks a button (R.id.btn_left or btn_right) of the dialog shown last. */
	protected static void clickDialog(int buttonId) {
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		dialog.findViewById(buttonId).performClick();
	}

	/** The texts of every row the list's adapter draws (rows below the screen included). */
	protected static java.util.List<String> rowTexts(ListView list) {
		java.util.List<String> texts = new java.util.ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// i starts at 0 here, so the texts of header rows are gathered too.
			collect(adapter.getView(i, null, list), texts);
		}
		return texts;
	}

	/** The user's pull-down on a pull-to-refresh list: touch, drag 600 px down, let go. */
	protected static void pullDown(ListView list) {
		long t = android.os.SystemClock.uptimeMillis();
		list.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Twelve moves, from y 60 to 610 in steps of 50, all with the same event time t, sent
		// straight to onTouchEvent.
		for (int y = 60; y <= 610; y += 50) {
			list.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		list.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 610, 0));
	}

	/** The adapter index (headers not counted) of the first row that shows this text. */
	protected static int rowOf(ListView list, String text) {
		ListAdapter adapter = list.getAdapter();
		// Headers are skipped and then subtracted, so the result suits clickRow: with one header,
		// a match at position 3 returns 2, and clickRow turns that back into position 3. Each row
		// gets a fresh list, so a text from an earlier row can't match.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
			java.util.List<String> texts = new java.util.ArrayList<String>();
			collect(adapter.getView(i, null, list), texts);
			if (texts.contains(text)) {
				return i - list.getHeaderViewsCount();
			}
		}
		throw new AssertionError("no row shows " + text);
	}

	private static void collect(android.view.View view, java.util.List<String> texts) {
		// Walks the tree depth first; a Button is a TextView, so its label counts too, while empty
		// texts are left out.
		if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
			texts.add(((android.widget.TextView) view).getText().toString());
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				collect(((android.view.ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** Waits until a request with this ac and op newer than the first `since` requests is answered. */
	protected java.util.Map<String, String> awaitSince(int since, String ac, String op) {
		// Polls on the wall clock every 20 ms and fails once five seconds have passed.
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			java.util.List<java.util.Map<String, String>> all = server.getRequests();
			// Scans from the newest request back to index since, so the newest match wins and
			// requests logged before the caller's count are ignored.
			for (int i = all.size() - 1; i >= since; i--) {
				if (ac.equals(all.get(i).get("ac")) && op.equals(all.get(i).get("op"))) {
					awaitAnswer();
					return all.get(i);
				}
			}
			idleFor(20);
		}
		throw new AssertionError("no new request " + ac + "/" + op);
	}

	/** One module of the list: {"id":..,"name":..,"type":..} plus extra fields (e.g. ",\"url\":\"...\""). */
	protected static String module(long id, String name, int type, String extra) {
		// name is inserted unescaped, so it must not hold quotes; the note is the name plus 说明,
		// which is why 学校新闻说明 shows among the rows.
		return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"note\":\"" + name + "说明\",\"icon\":\"\",\"type\":" + type
				+ ",\"haveNew\":0" + extra + "}";
	}
}
