/*
 * Lets the user tick several contacts and forward a message to them, or send to them when no
 * message is given. onCreate reads the send type, ids and message from the intent, then the send
 * type picks one loader: the friend list, a classmate, parent or teacher group, or one of the
 * bureau lists. The callback for each load passes the result to showContacts with a role number,
 * which sorts the people by first pinyin letter and adds a title row. The OK button and a local
 * "ACTION_SEND_OVER" receiver drive sending and finishing. The static helpers take the activity as
 * a parameter and read its package-level fields.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.message.ContactManager;
import com.belsatra.weixiao6351.controller.message.MessageController;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.BureauController;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ContactEntity;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.model.jentity.TMsg;
import com.belsatra.weixiao6351.view.adapter.ContactSelectAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.sortlistview.CharacterParser;
import com.belsatra.weixiao6351.view.customview.sortlistview.ContactComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 多人转发消息
 */
public class MultiMsgActivity extends BaseActivity {

	private ListView multiMsgListView;
	ContactSelectAdapter adapter;
	Dialog cancelDialog;
	RelativeLayout loadingLayout;
	/**
	 * Send type from the intent; values 1 to 6 select a loader in onCreate, and 0 is the default.
	 */
	private int sendType;
	private long multiCid;
	TMsg msg;
	/**
	 * Ids from the intent: multiCid names the group for types 2 to 4, and bureauCid is used by
	 * types 5 and 6.
	 */
	private long bureauCid;
	ContactManager contactManager;
	CharacterParser characterParser;
	/**
	 * Sorts people by the sortLetters assigned in showContacts.
	 */
	ContactComparator pinyinComparator;
	Dialog loadingDialog;

	/**
	 * Sorts the loaded contacts by their first letter and shows them under a title row for the role.
	 */
	static void showContacts(MultiMsgActivity activity, List list, int role) {
		// A null or empty list returns without touching the adapter, so its earlier rows stay as
		// they were.
		if (list != null && !list.isEmpty()) {
			for (ContactPersonEntity person : (List<ContactPersonEntity>) list) {
				// A person whose sortLetters is already "@" keeps it; every other person gets a
				// new letter.
				if (!"@".equals(person.sortLetters)) {
					String spelling = activity.characterParser.toPinyin(person.getName());
					if (!StringUtils.isEmpty(spelling)) {
						// The first letter of the pinyin spelling, uppercased, becomes the key
						// when it is A to Z. For example, a pinyin starting with "z" gives "Z".
						String letter = spelling.substring(0, 1).toUpperCase();
						if (letter.matches("[A-Z]")) {
							person.sortLetters = letter.toUpperCase();
							continue;
						}
					}
					// When the spelling is empty or does not start with a letter, "#" is used.
					person.sortLetters = "#";
				}
			}
			// The list passed in is sorted in place.
			Collections.sort(list, activity.pinyinComparator);
			List<ContactEntity> contacts = new ArrayList<>(list.size());
			// The title row carries the role so the adapter can tell sections apart; roles outside
			// 1 to 6 leave its title unset.
			ContactEntity title = new ContactEntity();
			title.isTitleBar = true;
			title.setRole(role);
			switch (role) {
				case 1:
					title.setTitle("\u597d\u53cb");
					break;
				case 2:
					title.setTitle("\u6211\u7684\u540c\u5b66");
					break;
				case 3:
					title.setTitle("\u5bb6\u957f");
					break;
				case 4:
					title.setTitle("\u8001\u5e08");
					break;
				case 5:
					title.setTitle("\u672c\u5355\u4f4d");
					break;
				case 6:
					title.setTitle("\u4e0b\u5c5e\u5355\u4f4d");
					break;
				default:
					break;
			}
			contacts.add(title);
			// Each person is wrapped with the same role, so all rows after the title belong to
			// that section.
			for (ContactPersonEntity person : (List<ContactPersonEntity>) list) {
				contacts.add(new ContactEntity(person, role));
			}
			// setData gets the freshly built list, so the rows shown are the title and the people
			// from this one load.
			activity.adapter.setData(contacts);
		}
	}

	static void showCancelDialog(MultiMsgActivity activity) {
		// The cancel dialog is built once and reused; MultiMsgDialogListener handles its buttons.
		if (activity.cancelDialog == null) {
			activity.cancelDialog = CustomDialogs.createEditDialog("", activity.getString(R.string.cancel), "",
					activity, new MultiMsgDialogListener(activity));
		}
		activity.cancelDialog.show();
	}

	/**
	 * Joins the names of the selected contacts; after the third name the total count is appended.
	 */
	static String getReceiverNames(MultiMsgActivity activity) {
		// Only ticked contacts are named.
		List list = activity.adapter.getSelected();
		int size = list.size();
		String names = "";
		// Names are joined with commas. At index 2 the loop appends the total count between two
		// fixed text pieces and stops. For example, A,B gives "A,B"; five names give "A,B,C"
		// followed by the count 5; none gives "".
		for (int i = 0; i < size; i++) {
			names = names + ((ContactEntity) list.get(i)).getName();
			if (i == 2) {
				names = names + "\u7b49" + size + "\u4eba";
				break;
			}
			if (i != size - 1) {
				names = names + ",";
			}
		}
		return names;
	}

	static void forwardToSelected(MultiMsgActivity activity) {
		// The loading dialog is shown before the share starts, and the same dialog is reused on
		// later sends.
		if (activity.loadingDialog == null) {
			activity.loadingDialog = CustomDialogs.createLoadingDialog(activity);
		}
		activity.loadingDialog.show();
		// The message, which is null in plain multi-send mode, goes with the ticked contacts
		// straight to MessageController.
		MessageController.getInstance().shareToContacts(activity.msg, activity.adapter.getSelected());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance().report(9013);
		setContentView(R.layout.activity_multi_msg);
		sendType = getIntent().getIntExtra("extra_send_type", 0);
		multiCid = getIntent().getLongExtra("extra_multi_cid", 0L);
		msg = (TMsg) getIntent().getSerializableExtra("extra_msg");
		bureauCid = getIntent().getLongExtra("extra_bureau_cid", 0L);
		multiMsgListView = (ListView) findViewById(R.id.list_multi_msg);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		// The title text depends on whether a message was passed in; the OK icon triggers
		// MultiMsgSendClickListener.
		updateSubTitleBar(msg != null ? "\u591a\u4eba\u8f6c\u53d1" : "\u591a\u4eba\u53d1\u9001",
				R.drawable.icon_common_title_ok, new MultiMsgSendClickListener(this));
		adapter = new ContactSelectAdapter(this);
		multiMsgListView.setAdapter(adapter);
		contactManager = ContactManager.getInstance();
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new ContactComparator();
		switch (sendType) {
			// Type 1 reads the account's own cid from preferences rather than the intent, then
			// loads the "friend" group.
			case 1:
				long cid = PreferenceStore.getInstance().getCid();
				loadingLayout.setVisibility(View.VISIBLE);
				ContactsController.getInstance().loadGroupContactList("" + cid, "friend",
						new MultiMsgLoadType1Callback(this));
				break;
			case 2:
				ContactsController.getInstance().loadGroupContactList("" + multiCid, "classmate",
						new MultiMsgLoadType2Callback(this));
				break;
			case 3:
				ContactsController.getInstance().loadGroupContactList("" + multiCid, "parent",
						new MultiMsgLoadType3Callback(this));
				break;
			case 4:
				ContactsController.getInstance().loadGroupContactList("" + multiCid, "teacher",
						new MultiMsgLoadType4Callback(this));
				break;
			case 5:
				BureauController.getInstance().loadBureauContacts(bureauCid, new MultiMsgLoadType5Callback(this));
				break;
			case 6:
				BureauController.getInstance().loadSubordinateContacts(bureauCid, new MultiMsgLoadType6Callback(this));
				break;
			// Any other send type starts no load, so the loading overlay stays up and the list
			// stays empty.
			default:
				break;
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_SEND_OVER");
		// The receiver is kept in a field so onDestroy can unregister it.
		receiver = new MultiMsgFinishReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
	}

	private BroadcastReceiver receiver = null;

	@Override
	protected void onDestroy() {
		// The null check covers destruction before onCreate finished registering.
		if (receiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

}
