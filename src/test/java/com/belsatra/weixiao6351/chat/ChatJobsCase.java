/*
 * Holds the steps the chat and contacts tests share. openModule signs in, makes the school tab
 * list exactly one module, launches the app, follows the splash to the main tabs and taps that
 * module. openChat and receive build on it: the first reaches a chat through the friends tab, and
 * the second delivers a message through a push and the pull that follows it. The static view
 * helpers find rows, visible views and texts in what the screens built, so tests can assert and
 * tap as a user would. Each step waits on the looper and the stub so answers have landed before
 * the next step.
 */
package com.belsatra.weixiao6351.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.receiver.PushReceiver;
import com.belsatra.weixiao6351.controller.service.CommonIntentService;
import com.belsatra.weixiao6351.model.jentity.ModuleEntity;
import com.belsatra.weixiao6351.model.jentity.TMsg;
import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.contacts.ContactsActivity;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;
import com.belsatra.weixiao6351.view.fragment.explore.SchoolFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens a module of the school tab (contacts 10, group chat 22) the way the user does, from the app's start. */
public abstract class ChatJobsCase extends AppTestCase {

	/** Signs in as a teacher of class 5 and opens the school tab's only module, of this type. */
	protected <T extends Activity> T openModule(String name, int type) {
		// A teacher (type 7), uid 101, in class 5. receive relies on this uid: its messages are
		// addressed to fuid 101.
		signIn(101, 7, "王老师", 5, "一班");
		// Replaces answerProfile's empty list with a single module of the given type; id 3 and the
		// other fields are fixed.
		server.answer("Module", "schoolModules", "{\"result\":true,\"message\":[{\"id\":3,\"name\":\"" + name
				+ "\",\"note\":\"n\",\"icon\":\"\",\"haveNew\":0,\"type\":" + type + "}]}");
		server.answer("Module", "foundModules", "{\"result\":true,\"message\":[]}");
		// next follows the screen the splash started, which must be MainTabActivity here or the
		// assignment fails with a ClassCastException.
		MainTabActivity main = next(launch());
		// Robolectric only records started services, so they are run here before the school tab's
		// list is read.
		runStartedServices();
		idleFor(500);
		// SchoolFragment is reached through getInstance, and its own view holds the module list.
		ListView list = (ListView) SchoolFragment.getInstance().getView().findViewById(R.id.list_view);
		ListAdapter adapter = list.getAdapter();
		// Items that are not ModuleEntity, such as headers, are skipped, and the first module row,
		// the only one registered, is clicked with a row view drawn by the adapter.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) instanceof ModuleEntity) {
				list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
				T screen = next(main);
				idleFor(300);
				return screen;
			}
		}
		// Reached when the list holds no ModuleEntity, e.g. when the module answer did not load.
		throw new AssertionError("no module on the school tab");
	}

	/** Contacts, the friends tab, a friend: the chat with 张三. */
	protected MsgActivity openChat() {
		// One friend, uid 7, so the friends tab lists the header, the three group rows and then
		// this friend.
		server.answer("Friend", "friend", "{\"result\":true,\"message\":[{\"uid\":7,\"name\":\"张三\",\"avatar\":\"\",\"friend\":1}]}");
		ContactsActivity contacts = openModule("通讯录", 10);
		contacts.findViewById(R.id.tv_tab_friends).performClick();
		awaitRequest("Friend", "friend");
		((ListView) contacts.findViewById(R.id.contact_list)).performItemClick(null, 4, 4);
		MsgActivity chat = next(contacts);
		idleFor(300);
		assertTrue(shownTexts(chat).contains("张三"));
		return chat;
	}

	/** A message from 张三 (uid 7): the push for it, then the pull of the offline messages. */
	protected void receive(long msgid, String text) {
		receive(msgid, text, "\"type\":0");
	}

	/** The same, with these fields of the message (its type, a voice's url...). */
	protected void receive(long msgid, String text, String fields) {
		// The message as the pull returns it: from uid 7 to fuid 101, with the text as both title
		// and description. fields is spliced in raw, so it must be valid JSON members with no
		// trailing comma.
		String message = "{\"msgid\":" + msgid + ",\"uid\":7,\"fuid\":101," + fields + ",\"title\":\"" + text
				+ "\",\"description\":\"" + text + "\",\"timestamp\":1700000100}";
		server.answer("Message", "receive", "{\"result\":true,\"message\":[" + message + "]}");
		// The push names only the sender, the recipient and the message id; the app is expected to
		// pull Message/receive, which returns the message registered above.
		new PushReceiver().onMessage(RuntimeEnvironment.getApplication(), "{\"method\":\"InstanceMessage\",\"uid\":101,\"fuid\":7,\"msgid\":" + msgid + ",\"title\":\"" + text + "\"}", "");
		idleFor(300);
		// Fails the test if the push did not lead to a pull within 5 s.
		awaitRequest("Message", "receive");
		// later pulls (from last = msgid on) find nothing new
		server.answer("Message", "receive", "{\"result\":true,\"message\":[]}");
		// Runs the looper long enough for pulls made after this one to get the empty answer before
		// the caller asserts.
		idleFor(1200);
	}

	/**
	 * The row of the chat's newest message with this text, as the list's adapter draws it (older
	 * tests' messages may stand above it in the list), or null.
	 */
	protected static View messageRow(MsgActivity chat, String text) {
		ListView list = (ListView) chat.findViewById(R.id.list_msg);
		// Walks from the last item backwards, so the newest match is returned when the same text
		// appears earlier.
		for (int i = list.getAdapter().getCount() - 1; i >= 0; i--) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof TMsg && text.equals(((TMsg) item).content)) {
				// A new row is drawn by the adapter instead of being taken from the ListView's
				// children, which hold only rows on screen. measure(0, 0) measures it with
				// unspecified sizes so its views get sizes.
				View row = list.getAdapter().getView(i, null, list);
				row.measure(0, 0);
				return row;
			}
		}
		return null;
	}

	/** The view with this id in the row that is visible (with its parents), or null. */
	protected static View visibleIn(View row, int id) {
		View view = row.findViewById(id);
		// Checks each level's own visibility from the view up to the row. isShown would not work
		// here, because a row drawn by the adapter has no parent chain up to a window.
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getVisibility() != View.VISIBLE) {
				return null;
			}
			// Stops at the row so its parents, if any, are not checked. A missing id leaves view
			// null, the loop does not run and null is returned.
			if (v == row) {
				break;
			}
		}
		return view;
	}

	/** Runs the services that the app started meanwhile (MainTabActivity's CommonIntentService). */
	protected void runStartedServices() {
		Intent intent;
		// Drains every started-service intent; only CommonIntentService intents are run, and the
		// others are taken off the queue and dropped.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if (CommonIntentService.class.getName().equals(intent.getComponent().getClassName())) {
				// create() followed by handleIntent runs the intent's work at once, on the test
				// thread.
				Robolectric.buildIntentService(CommonIntentService.class, intent).create().handleIntent();
			}
		}
	}

	/** The shown view with this id under root, or null. */
	public static View shownView(View root, int id) {
		// Depth-first and returns the first match in layout order; hidden subtrees are skipped,
		// including root itself when it is not shown.
		if (!root.isShown()) {
			return null;
		}
		if (root.getId() == id) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = shownView(((ViewGroup) root).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the shown text under root the way a tap does: on its nearest clickable ancestor (or itself). */
	public static void clickText(View root, String text) {
		View view = shownText(root, text);
		if (view == null) {
			throw new AssertionError("no \"" + text + "\" shown");
		}
		// Climbs until a view has a click listener or has no View parent; if none has one, the
		// topmost view is clicked and the tap may do nothing.
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	/**
	 * Matches the whole text exactly, not a part of it, and only among shown views.
	 */
	private static View shownText(View root, String text) {
		if (!root.isShown()) {
			return null;
		}
		if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = shownText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
