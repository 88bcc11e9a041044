/*
 * Shows one class's classmates, teachers or parents, chosen by the "type" extra (1, 2 or 3) and
 * fetched for the "cid" extra through ContactsController. loadContacts starts the request, using a
 * different callback class for each type, and shows the loading view. showMembers gives each
 * member a sort letter, sorts the list and installs a new ContactAdapter. Friend requests follow
 * the authority rule in requestAddFriend. A ContactsRefreshReceiver listens for the local
 * ACTION_SEND_ADD broadcast from onCreate until onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.view.activity.BaseFragmentActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.sortlistview.CharacterParser;
import com.belsatra.weixiao6351.view.customview.sortlistview.ContactAdapter;
import com.belsatra.weixiao6351.view.customview.sortlistview.ContactComparator;
import com.belsatra.weixiao6351.view.customview.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsListActivity extends BaseFragmentActivity {

	ListView listView;
	public ContactAdapter adapter;
	RelativeLayout loadingView;
	CharacterParser characterParser;
	ContactComparator pinyinComparator;

	List<ContactPersonEntity> members = new ArrayList<ContactPersonEntity>();
	protected Cursor cursor = null;

	long cid;
	int type;

	/**
	 * Given to each new adapter in showMembers as its add-button listener.
	 */
	OnClickListener tagClickListener = new ContactTagClickListener(this);

	private BroadcastReceiver contactBroadcastReceiver = new ContactsRefreshReceiver(this);
	private SideBar sideBar;

	/**
	 * cid is sent as its decimal string, so 1024 becomes "1024". The second argument selects
	 * classmate, teacher or parent for types 1 to 3.
	 */
	final void loadContacts() {
		if (type == 1) {// 班级同学
			ContactsController.getInstance().loadGroupContactList("" + cid,
					"classmate", new ContactListRefreshCallback(this));
		} else if (type == 2) { // 班级老师
			ContactsController.getInstance().loadGroupContactList("" + cid, "teacher",
					new ContactListLoadCallback(this));
		} else if (type == 3) { // 班级家长
			ContactsController.getInstance().loadGroupContactList("" + cid, "parent",
					new ContactListUpdateCallback(this));
		}
		// The loading view is shown for every type, including values outside 1 to 3 such as the
		// default -1, for which no request starts.
		loadingView.setVisibility(View.VISIBLE);
	}

	// Adds the contact directly or opens the request page, depending on its authority
	static void requestAddFriend(ContactsListActivity activity, ContactPersonEntity entity) {
		// Authority 1 adds at once, and authority 2 opens AddFriendActivity with the entity. Other
		// values are ignored.
		if (entity.getAuthority() == 1) {
			activity.addFriend(entity);
		} else if (entity.getAuthority() == 2) {
			Intent intent = new Intent(activity, AddFriendActivity.class);
			intent.putExtra("entity", entity);
			activity.startActivity(intent);
		}
	}

	final void addFriend(ContactPersonEntity entity) {
		Dialog loadingDialog = CustomDialogs.createLoadingDialog(this);
		loadingDialog.show();
		// The dialog and the entity go to AddFriendCallback together with the activity.
		ContactsController.getInstance().addFriend(entity.getUid(), new AddFriendCallback(this, loadingDialog, entity));
	}

	// Sets each member's sort letter from the first pinyin letter of the name, sorts and shows the list
	static void showMembers(ContactsListActivity activity) {
		// Unlike the bureau member screen, an empty list shows no tip here; the loop simply runs
		// zero times.
		for (ContactPersonEntity entity : activity.members) {
			// Members already tagged "@" keep that tag.
			if (!"@".equals(entity.sortLetters)) {
				String pinyin = activity.characterParser.toPinyin(entity.getName());
				if (!StringUtils.isEmpty(pinyin)) {
					// A pinyin of "li" gives "L". An empty pinyin or a first character outside A
					// to Z gives "#".
					String letter = pinyin.substring(0, 1).toUpperCase();
					if (letter.matches("[A-Z]")) {
						entity.sortLetters = letter.toUpperCase();
						continue;
					}
				}
				entity.sortLetters = "#";
			}
		}
		// Sorts members in place with ContactComparator, then wraps them in a fresh adapter with
		// the tag click listener set again.
		Collections.sort(activity.members, activity.pinyinComparator);
		activity.adapter = new ContactAdapter(activity, activity.members);
		activity.adapter.setAddClickListener(activity.tagClickListener);
		activity.listView.setAdapter(activity.adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_list);

		listView = (ListView) findViewById(R.id.contact_list);
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		TextView dialog = (TextView) findViewById(R.id.dialog);
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		sideBar.setTextView(dialog);
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new ContactComparator();
		sideBar.setOnTouchingLetterChangedListener(new SideBarSelectListener(this));

		listView.setOnItemClickListener(new ContactItemClickListener(this));

		Intent intent = getIntent();
		cid = intent.getLongExtra("cid", 0);
		String title = intent.getStringExtra("title");
		// type defaults to -1, which makes loadContacts start no request.
		type = intent.getIntExtra("type", -1);

		setTitleBar(title, R.drawable.icon_mass_message, new MultiMsgClickListener(this));

		// loadContacts needs loadingView, cid and type set first, which is why it runs after they
		// are read.
		loadContacts();

		IntentFilter intentFilter = new IntentFilter("ACTION_SEND_ADD");
		intentFilter.addAction("ACTION_SEND_ADD");
		LocalBroadcastManager.getInstance(this).registerReceiver(contactBroadcastReceiver, intentFilter);

	}

	@Override
	public void onDestroy() {
		// The receiver is unregistered before the superclass's onDestroy runs.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(contactBroadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
