/*
 * Shared helpers for Robolectric screen tests: they open a module as a user would, find and click
 * views by their shown text, and wait for requests recorded by the test server. Text lookups walk
 * the view tree depth first and skip hidden views. Clicks climb to the nearest clickable ancestor
 * or adapter row. awaitNew keeps per-test state in seen and consumed, so repeated waits for the
 * same ac and op each return a different, later request.
 */
package com.belsatra.weixiao6351.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A tall screen, so that whole lists are laid out. Opens a module the way the user does: signed in, from the app's start, clicked in the school tab. */
@Config(qualifiers = "h2000dp")
public abstract class ModuleTestCase extends AppTestCase {

	/** Signs in, launches the app and clicks the school tab's one module of this type; returns the module's screen. */
	protected <T extends Activity> T openModule(long uid, int userType, String name, int type) {
		signIn(uid, userType, name, 5, "一班");
		server.answer("Module", "schoolModules", "{\"result\":true,\"message\":[{\"id\":3,\"name\":\"模块" + type
				+ "\",\"note\":\"\",\"type\":" + type + "}]}");
		Activity main = next(launch());
		idleFor(300);
		ListView list = (ListView) main.findViewById(R.id.list_view);
		// Header rows come first in a ListView, so the header count is the position of the first
		// module row (with one header, position 1). getChildAt uses the same index, which holds
		// while the list is scrolled to the top.
		int position = list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(position), position, 0);
		T screen = next(main);
		idleFor(300);
		return screen;
	}

	/** Like next(from), but hands back the controller, so that the test can close the screen itself. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> ActivityController<T> nextController(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			// The target class is read from the started intent, so a missing class fails the test
			// as an assertion rather than a checked exception.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the shown view with this text, or the nearest clickable view holding it. */
	protected static void clickText(Activity activity, String text) {
		clickText(activity.getWindow().getDecorView(), text);
	}

	/** Clicks the row of a shown list or grid that holds this text, the way a tap on a list row does. */
	protected static void clickRow(Activity activity, String text) {
		View row = findText(activity.getWindow().getDecorView(), text);
		if (row == null) {
			throw new AssertionError("no view shows " + text + " in " + shownTexts(activity));
		}
		// The text must sit inside a row of an AdapterView; the climb stops at the row, which is
		// the view whose direct parent is the list.
		while (!(row.getParent() instanceof AdapterView)) {
			row = (View) row.getParent();
		}
		AdapterView<?> list = (AdapterView<?>) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** Clicks the view with this text in the dialog shown last (the app's own dialogs). */
	protected void clickInDialog(String text) {
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
		idleFor(100);
	}

	private static void clickText(View root, String text) {
		View view = findText(root, text);
		if (view == null) {
			throw new AssertionError("no view shows " + text);
		}
		// Climbs to the first clickable ancestor; if none is clickable, it clicks the view where
		// the parents stop being views.
		while (!view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	private static View findText(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		// Only a whole-text match counts, and the first match in child order wins.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private int seen;
	/**
	 * Positions in server.getRequests() that awaitNew has already returned; mark() does not clear
	 * them.
	 */
	private final Set<Integer> consumed = new HashSet<Integer>();

	/** Marks the requests so far as seen: a following awaitNew waits for a later one. */
	protected void mark() {
		seen = server.getRequests().size();
	}

	/**
	 * Like awaitRequest, but for the oldest request with this ac and op, made since mark(), that no
	 * earlier awaitNew returned.
	 */
	protected Map<String, String> awaitNew(String ac, String op) {
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			List<Map<String, String>> all = server.getRequests();
			for (int i = seen; i < all.size(); i++) {
				if (!consumed.contains(i) && ac.equals(all.get(i).get("ac")) && op.equals(all.get(i).get("op"))) {
					consumed.add(i);
					// the answer reaches the main looper a little after the request is recorded
					for (int n = 0; n < 10; n++) {
						idleFor(50);
						sleep(20);
					}
					idleFor(300);
					return all.get(i);
				}
			}
			// Nothing new yet, so it idles the looper briefly and scans again until the 5 second
			// wall-clock deadline.
			idleFor(20);
		}
		throw new AssertionError("no new request " + ac + "/" + op + " in " + server.getRequests());
	}

	/** Hands the result the finished screen set back to the screen that started it for a result. */
	protected static void returnResult(Activity child, Activity parent) {
		if (!child.isFinishing()) {
			throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
		}
		// The child's own start intent is passed as the request, and Robolectric matches it to the
		// startActivityForResult call that launched the child.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** Clicks item `which` of the list dialog shown last. */
	protected void clickDialogItem(int which) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(which);
		idleFor(100);
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag instead of dropping it.
			Thread.currentThread().interrupt();
		}
	}
}
