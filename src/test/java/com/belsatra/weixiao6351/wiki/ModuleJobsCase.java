/*
 * Base for module tests that reach screens the way a user does. A test signs in, answers the
 * explore groups, starts the app and clicks a row on the explore tab, then clicks views, list rows
 * and dialog buttons to go deeper. Each step idles so posted work and server answers land, and
 * next builds the activity the last screen started. main holds the main tabs from exploreTab and
 * must be set before openExplore runs. awaitNew and the text collectors read back requests and
 * visible texts, never returning the same request twice.
 */
package com.belsatra.weixiao6351.wiki;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.ExploreModuleEntity;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.fragment.explore.ExploreFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Opens a module the way the user does: the app's start, then its row on the explore tab. */
public abstract class ModuleJobsCase extends AppTestCase {

	/**
	 * Set by exploreTab and used by openExplore, so it is null until exploreTab runs.
	 */
	protected MainTabActivity main;

	/** Signs in, starts the app with these explore groups (a JSON array of arrays of modules). */
	protected MainTabActivity exploreTab(long uid, int userType, String groups) {
		signIn(uid, userType, "王老师", 5, "一班");
		// groups is put unchanged into the foundModules answer as its message.
		server.answer("Module", "foundModules", "{\"result\":true,\"message\":" + groups + "}");
		main = next(launch());
		// Waiting for the groups request means the explore list is filled before openExplore reads
		// it.
		awaitRequest("Module", "foundModules");
		return main;
	}

	/** Starts the app with one explore module of this type and opens it. */
	protected <T extends Activity> T openModule(long uid, int userType, String name, int type) {
		// Builds one group holding one module with an empty icon; name is spliced into the JSON as
		// it is, so it must not contain quotes or backslashes.
		exploreTab(uid, userType, "[[{\"type\":" + type + ",\"name\":\"" + name + "\",\"icon\":\"\"}]]");
		return openExplore(name);
	}

	/** Clicks the explore row of this name and builds the screen it starts. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T openExplore(String name) {
		ListView list = (ListView) ExploreFragment.getInstance().getView().findViewById(R.id.list_view);
		ListAdapter adapter = list.getAdapter();
		// Only items that are ExploreModuleEntity with an equal name match; every other item is
		// skipped.
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item instanceof ExploreModuleEntity && name.equals(((ExploreModuleEntity) item).name)) {
				// performItemClick is given a freshly built row view for that position.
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
		// A missing id fails with the resource entry name and screen class instead of a
		// NullPointerException.
		if (view == null) {
			throw new AssertionError("no view " + on.getResources().getResourceEntryName(id) + " on " + on.getClass().getSimpleName());
		}
		view.performClick();
		// Idling first lets a start posted by the click be recorded before next looks for it.
		idleFor(100);
		T screen = next(on);
		idleFor(300);
		return screen;
	}

	/** Taps the middle of the view on the activity's screen, as a finger does (the touch goes to what lies there). */
	protected void tap(Activity on, View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Centre in window coordinates: a 100×40 view at (20, 300) gives (70, 320); dispatching to
		// the activity lets whatever lies on top at that point take the touch.
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		on.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up comes 50 ms after the down at the same point.
		on.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idleFor(100);
	}

	/** Clicks row `position` (headers counted) of the list of this id and builds the screen it starts. */
	protected <T extends Activity> T clickRow(Activity on, int listId, int position) {
		return clickRow(on, listId, position, true);
	}

	protected <T extends Activity> T clickRow(Activity on, int listId, int position, boolean opens) {
		ListView list = (ListView) on.findViewById(listId);
		// The row is built fresh by the adapter, not taken from the laid-out list.
		View row = list.getAdapter().getView(position, null, list);
		// Rows with their own click listener are clicked directly; otherwise the list's item click
		// runs with that row.
		if (row.hasOnClickListeners()) {
			row.performClick();
		} else {
			list.performItemClick(row, position, list.getAdapter().getItemId(position));
		}
		idleFor(100);
		// With opens false nothing is built and null is returned, for clicks that start no screen.
		if (!opens) {
			return null;
		}
		T screen = next(on);
		idleFor(300);
		return screen;
	}

	/** Hands the result that `from` set back to `to`, which started it for a result. */
	protected void returnResult(Activity from, Activity to) {
		// Passes from's own intent as the request, with the result code and data it set, so to
		// handles the result as if from had finished.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		idleFor(100);
	}

	/** The texts of the dialog shown last, if it is still showing. */
	protected static List<String> shownDialogTexts() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Empty when no dialog was shown or the last one is no longer showing.
		return dialog != null && dialog.isShowing() ? shownTexts(dialog) : new ArrayList<String>();
	}

	private static void collect(View view, List<String> texts) {
		// A view that is not VISIBLE is skipped with all its children; empty texts are left out.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/**
	 * An identity set, so two requests with equal fields are still told apart and each recorded
	 * request is returned once.
	 */
	private final Set<Map<String, String>> seen = Collections.newSetFromMap(new IdentityHashMap<Map<String, String>, Boolean>());

	/** Waits for the oldest request with this ac and op not yet returned here, and returns it. */
	protected Map<String, String> awaitNew(String ac, String op) {
		// Polls for up to 5 s of wall time, idling 20 ms between passes; the first unseen match in
		// recorded order is taken and marked seen.
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			for (Map<String, String> request : server.getRequests()) {
				if (ac.equals(request.get("ac")) && op.equals(request.get("op")) && seen.add(request)) {
					awaitAnswer();
					return request;
				}
			}
			idleFor(20);
		}
		throw new AssertionError("no new request " + ac + "/" + op + " in " + server.getRequests());
	}

	/** The texts of every row of the list of this id, headers and footers counted. */
	protected static List<String> rowTexts(Activity on, int listId) {
		return rowTexts((ListView) on.findViewById(listId));
	}

	protected static List<String> rowTexts(ListView list) {
		List<String> texts = new ArrayList<String>();
		// Every adapter position, headers and footers included, is built fresh with getView, so
		// rows outside the visible area count too.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			collect(list.getAdapter().getView(i, null, list), texts);
		}
		return texts;
	}

	/** The texts of a view and its children that are not hidden, whether laid out or not. */
	protected static List<String> rowTexts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	/** Clicks a view of the dialog shown last. */
	protected void clickDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		idleFor(100);
	}
}
