/*
 * Loads members of a group or department through BureauController, chosen by the "type" extra and
 * keyed by the "cid" extra. onCreate wires the search watcher, the side bar, the item listener and
 * the title bar's send icon, shows the loading view and starts the load with a
 * BureauMemberLoadCallback. showMembers gives each member a sort letter, sorts the list, installs
 * a new ContactAdapter and reapplies the current search text. Adding a friend goes through
 * requestAddFriend, which adds at once or opens AddFriendActivity. Package-private fields such as
 * members, filteredMembers, adapter and searchEdit are open to the package's listener classes.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.BureauController;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.sortlistview.CharacterParser;
import com.belsatra.weixiao6351.view.customview.sortlistview.ContactAdapter;
import com.belsatra.weixiao6351.view.customview.sortlistview.ContactComparator;
import com.belsatra.weixiao6351.view.customview.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the members of a group (type 1, from BureauGroupActivity) or a department (type 2, from
 * BureauListActivity), with letter index, search and adding as friend.
 */
public class BureauMemberActivity extends BaseActivity {
	EditText								searchEdit;
	ListView								listView;
	RelativeLayout							loadingView;
	ContactAdapter							adapter;
	CharacterParser							characterParser;
	ContactComparator						pinyinComparator;
	private int								type;
	long									cid;
	List<ContactPersonEntity>				members				= new ArrayList<ContactPersonEntity>();

	List<ContactPersonEntity>				filteredMembers		= new ArrayList<ContactPersonEntity>();

	/**
	 * Passed to every new adapter as its add-button listener in showMembers.
	 */
	View.OnClickListener					itemClickListener	= new BureauMemberTagClickListener(this);

	private SideBar							sideBar;
	private TextWatcher						searchWatcher		= new BureauMemberSearchWatcher(this);

	int										sendType;

	// Adds the contact directly or opens the request page, depending on its authority
	static void requestAddFriend(BureauMemberActivity activity, ContactPersonEntity entity) {
		// Authority 1 adds at once, and authority 2 opens the request screen with the entity. Any
		// other authority value does nothing.
		if (entity.getAuthority() == 1) {
			activity.addFriend(entity);
		} else if (entity.getAuthority() == 2) {
			Intent intent = new Intent(activity, AddFriendActivity.class);
			intent.putExtra("entity", entity);
			activity.startActivity(intent);
		}
	}

	final void addFriend(ContactPersonEntity entity) {
		// The loading dialog and the entity are both handed to the callback together with the
		// activity.
		Dialog loadingDialog = CustomDialogs.createLoadingDialog(this);
		loadingDialog.show();
		ContactsController.getInstance().addFriend(entity.getUid(),
				new BureauMemberAddFriendCallback(this, loadingDialog, entity));
	}

	// Sets each member's sort letter from the first pinyin letter of the name, sorts and shows the list
	static void showMembers(BureauMemberActivity activity) {
		// An empty list shows the no-data tip ("no related data") but does not return, so an empty
		// adapter is still installed below.
		if (activity.members == null || activity.members.isEmpty()) {
			activity.showTipsView(false, false, "暂无相关数据");
		}
		for (ContactPersonEntity entity : activity.members) {
			// Entries already tagged "@" keep that tag and are not re-derived from their names.
			if (!"@".equals(entity.sortLetters)) {
				String pinyin = activity.characterParser.toPinyin(entity.getName());
				if (!StringUtils.isEmpty(pinyin)) {
					// A pinyin of "wang" gives "W". An empty pinyin or one whose first character
					// is not A to Z after upper-casing falls through to "#".
					String letter = pinyin.substring(0, 1).toUpperCase();
					if (letter.matches("[A-Z]")) {
						entity.sortLetters = letter.toUpperCase();
						continue;
					}
				}
				entity.sortLetters = "#";
			}
		}
		// Sorting is done in place on members before the list is passed to the new adapter.
		Collections.sort(activity.members, activity.pinyinComparator);
		// A new adapter is built on every call, so the add listener must be set on it again each
		// time.
		activity.adapter = new ContactAdapter(activity, activity.members);
		activity.adapter.setAddClickListener(activity.itemClickListener);
		activity.listView.setAdapter(activity.adapter);
		// A keyword typed before the members arrived is applied to them now.
		activity.searchWatcher.onTextChanged(activity.searchEdit.getText(), 0, 0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bureau_member);

		searchEdit = (EditText) findViewById(R.id.edit_text);
		listView = (ListView) findViewById(R.id.contact_list);
		sideBar = (SideBar) findViewById(R.id.sidebar);
		TextView dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

		searchEdit.addTextChangedListener(searchWatcher);

		characterParser = CharacterParser.getInstance();
		pinyinComparator = new ContactComparator();

		sideBar.setOnTouchingLetterChangedListener(new BureauMemberSectionListener(this));

		listView.setOnItemClickListener(new BureauMemberItemClickListener(this));

		// type defaults to -1, so without the extra neither branch below runs and the loading view
		// stays visible.
		type = getIntent().getIntExtra("type", -1);
		cid = getIntent().getLongExtra("cid", 0);
		sendType = getIntent().getIntExtra("extra_send_type", 0);

		// The title comes straight from the "title" extra, and the mass message icon opens the
		// send listener.
		updateSubTitleBar(getIntent().getStringExtra("title"), R.drawable.icon_mass_message,
				new BureauMemberSendClickListener(this));

		loadingView.setVisibility(View.VISIBLE);
		BureauMemberLoadCallback callback = new BureauMemberLoadCallback(this);
		// Type 1 reports code 18001 and loads group members. Type 2 reports code 18003 and loads
		// department members. Both use the same cid and callback.
		if (type == 1) {
			UsageReporter.getInstance();
			UsageReporter.report(18001);
			BureauController.getInstance().loadGroupMembers(cid, callback);
		} else if (type == 2) {
			UsageReporter.getInstance();
			UsageReporter.report(18003);
			BureauController.getInstance().loadDepartmentMembers(cid, callback);
		}
	}
}
