package com.belsatra.weixiao6351.classes;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;

/** Class-area steps: the class tab of the main screen and a class page's modules. */
public abstract class ClassesTestCase extends AppTestCase {

	static final String ONE_CLASS = "{\"module\":\"我的班级\",\"list\":[{\"tagid\":5,\"tagname\":\"一班\",\"membernum\":30}]}";

	/** The answer of Class/profile for class 5 with these modules ("{type, id, name}" objects). */
	protected void answerClassPage(int admin, String modules) {
		answerClassPage(admin, 1, modules);
	}

	/** Whether the class page's answer says the class has a space (homework is then posted with HomeworkEditActivity). */
	protected boolean space;

	/** The student number the class page's answer gives (0: none bound). */
	protected int number = 1;

	protected void answerClassPage(int admin, int joinperm, String modules) {
		server.answer("Class", "profile", "{\"result\":true,\"message\":{\"admin\":" + admin
				+ ",\"quit\":false,\"profile\":{\"joinperm\":" + joinperm + ",\"tagname\":\"一班\",\"intro\":\"好好学习\",\"number\":" + number + ",\"space\":" + space + "},\"modules\":["
				+ modules + "]}}");
	}

	/** Signs in, answers the class list, launches and turns to the class tab. */
	protected Activity openClassTab(long uid, int type, String name, String classList) {
		signIn(uid, type, name, 5, "一班");
		server.answer("Class", "getMyClass", "{\"result\":true,\"message\":" + classList + "}");
		Activity main = next(launch());
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		awaitRequest("Class", "getMyClass");
		return main;
	}

	/**
	 * Opens the module of this type from the class page of class 5 as the app does: a teacher or
	 * admin through the class list and the class page, a student or parent from the tab's page.
	 */
	/** The class page (the main screen for students and parents) openClassModule opened the module from, and its module list. */
	protected Activity page;
	protected ListView modules;

	protected Activity openClassModule(long uid, int userType, String name, int admin, int type, String moduleName) {
		answerClassPage(admin, "{\"type\":" + type + ",\"id\":" + (type + 60) + ",\"name\":\"" + moduleName + "\"}");
		Activity main = openClassTab(uid, userType, name, ONE_CLASS);
		page = main;
		if (userType != 0 && userType != 6) {
			clickRow((ListView) main.findViewById(R.id.lv_classes), 2);
			page = next(main);
		}
		awaitRequest("Class", "profile");
		modules = (ListView) (page == main
				? com.belsatra.weixiao6351.view.fragment.explore.ClassFragment.getInstance().getView() : page.getWindow().getDecorView())
				.findViewById(R.id.list_view);
		openModule(modules, type);
		return next(page);
	}

	/** At the test's end: answers in flight arrive while the server still runs. */
	@org.junit.After
	public void cleanUp() {
		awaitAnswer();
	}

	/** Like awaitRequest, for a request that follows an earlier one with the same ac and op. */
	protected Map<String, String> awaitAnother(String ac, String op, Map<String, String> earlier) {
		for (int i = 0; i < 100 && server.lastRequest(ac, op) == earlier; i++) {
			idleFor(50);
		}
		return awaitRequest(ac, op);
	}

	/** Hands the result the finished child set back to the activity that started it. */
	protected void finishTo(Activity parent, Activity child) {
		if (!child.isFinishing()) {
			throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
		}
		org.robolectric.Shadows.shadowOf(parent).receiveResult(child.getIntent(),
				org.robolectric.Shadows.shadowOf(child).getResultCode(), org.robolectric.Shadows.shadowOf(child).getResultIntent());
		idleFor(100);
	}

	/**
	 * Picks "从相册中选择" in the latest item dialog and returns from the album picker with one
	 * photo chosen (a small JPEG), as the picker leaves it in AlbumManager2. (The camera can't be
	 * started here: the framework scans its file:// output through a media provider.)
	 */
	protected void pickPhoto(Activity activity) throws java.io.IOException {
		org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		returnFromAlbum(activity);
	}

	/** Returns from the album picker the activity started with one photo chosen (a small JPEG). */
	protected void returnFromAlbum(Activity activity) throws java.io.IOException {
		android.content.Intent picker = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals("ImageFolderActivity", picker.getComponent().getShortClassName().replaceAll(".*\\.", ""));
		java.io.File file = writeJpeg(java.io.File.createTempFile("photo", ".jpg"));
		com.belsatra.weixiao6351.controller.utils.album.AlbumManager2.addPhoto(
				new com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto("1", file.getPath(), new java.util.Date(), 0));
		org.robolectric.Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
		idleFor(100);
	}

	/** Writes a small JPEG into file, as a camera or cropper would. */
	protected static java.io.File writeJpeg(java.io.File file) throws java.io.IOException {
		file.getParentFile().mkdirs();
		java.io.FileOutputStream out = new java.io.FileOutputStream(file);
		android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	/** Clicks the view with this id in the window of the latest popup. */
	protected static void clickInPopup(int id) {
		android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(id).performClick();
	}

	/** Clicks the button of the latest dialog that shows this text (the view or its clickable parent). */
	protected void clickDialog(String text) {
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		View view = findText(dialog.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("no " + text + " in the latest dialog");
		}
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		view.performClick();
		idleFor(100);
	}

	/** Clicks the view of the activity that shows this text (or its clickable parent). */
	protected void clickText(Activity activity, String text) {
		View view = findText(activity.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("no " + text + " on " + activity.getClass().getSimpleName());
		}
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		view.performClick();
		idleFor(100);
	}

	/** The texts of the rows a list's adapter gives (laid out or not), visible views only. */
	protected static java.util.List<String> rowTexts(ListView list) {
		java.util.List<String> texts = new java.util.ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			rowTexts(list.getAdapter().getView(i, null, list), texts);
		}
		return texts;
	}

	private static void rowTexts(View view, java.util.List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
			texts.add(((android.widget.TextView) view).getText().toString());
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				rowTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	private static View findText(View view, String text) {
		if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Takes the network away, as the app's connectivity check sees it. */
	protected static void goOffline() {
		android.net.ConnectivityManager manager = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		org.robolectric.Shadows.shadowOf(manager).setActiveNetworkInfo(null);
	}

	/** Clicks the row (header rows counted) of a list as the user taps it. */
	protected static void clickRow(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}

	/** Opens the class module of this type from a class page (its list view). */
	protected static void openModule(ListView list, int type) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof com.belsatra.weixiao6351.model.jentity.MyClassDetailItemEntity
					&& ((com.belsatra.weixiao6351.model.jentity.MyClassDetailItemEntity) item).type == type) {
				clickRow(list, i);
				return;
			}
		}
		throw new AssertionError("no module of type " + type);
	}
}
