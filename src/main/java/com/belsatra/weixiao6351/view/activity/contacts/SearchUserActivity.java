/*
 * Searches for users by keyword and lets the user add one as a friend. search checks the keyword,
 * shows a loading overlay and asks ContactsController for matches through SearchUserLoadCallback.
 * showResults then shows the results list with a fresh adapter. The add click reaches
 * onUserSelected, which either adds the friend at once with a loading dialog or opens
 * AddFriendActivity, depending on the user's authority value.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.view.adapter.ContactPersonAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联系人
 */
public class SearchUserActivity extends BaseActivity {

	private EditText editText;
	ListView resultList;
	RelativeLayout loadingLayout;
	/**
	 * Search results that the callback fills; showResults wraps this same list.
	 */
	List<ContactPersonEntity> results = new ArrayList<ContactPersonEntity>();
	public ContactPersonAdapter adapter;

	static void showResults(SearchUserActivity activity) {
		// A new adapter is made on each call, so the add-click listener must be attached again
		// each time.
		activity.adapter = new ContactPersonAdapter(activity, activity.results);
		activity.adapter.setOnAddClickListener(activity.addClickListener);
		activity.resultList.setAdapter(activity.adapter);
	}

	/**
	 * Authority 1 adds the user directly, authority 2 opens the friend request page.
	 */
	static void onUserSelected(SearchUserActivity activity, ContactPersonEntity person) {
		// Authority values other than 1 and 2 do nothing.
		if (person.getAuthority() == 1) {
			activity.addFriend(person);
		} else if (person.getAuthority() == 2) {
			Intent intent = new Intent(activity, AddFriendActivity.class);
			intent.putExtra("entity", person);
			activity.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View headerView = LayoutInflater.from(this).inflate(R.layout.activity_search_user, null);
		setContentView(headerView);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		editText = (EditText) findViewById(R.id.edit_text);
		resultList = (ListView) findViewById(R.id.list_view);
		// The overlay stays hidden until search starts a request.
		loadingLayout.setVisibility(View.GONE);
		updateSubTitleBar(getIntent().getStringExtra("title"), -1, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void search(View view) {
		String keyword = editText.getText().toString();
		// A keyword under 2 characters, empty or null, only shows a tip and sends no request.
		if (!StringUtils.isEmpty(keyword) && keyword.length() >= 2) {
			loadingLayout.setVisibility(View.VISIBLE);
			hideSoftKeyBoard(this);
			ContactsController.getInstance().loadContactList(keyword, new SearchUserLoadCallback(this));
		} else {
			ToastUtils.showToast(getString(R.string.tip_please_input_2_or_more));
		}
	}

	View.OnClickListener addClickListener = new SearchUserTagClickListener(this);

	final void addFriend(ContactPersonEntity person) {
		// Each add makes a new dialog and passes it to the callback together with the person.
		final Dialog dialog = CustomDialogs.createLoadingDialog(this);
		dialog.show();
		ContactsController.getInstance().addFriend(person.getUid(), new SearchUserAddFriendCallback(this, dialog, person));
	}

}
