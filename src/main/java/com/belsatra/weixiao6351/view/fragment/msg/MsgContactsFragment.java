/*
 * Shows the user's friends as a letter-indexed, pull-to-refresh list. onCreateView wires the view
 * and starts the first load, and LoadContactsCallback fills the static contacts list and the
 * adapter. Pull-to-refresh, the class controller's refresh action and two local broadcasts all
 * call loadContacts again. The contacts list is static and shared by every instance and listener,
 * while the adapter, list view and overlay belong to the instance.
 */
package com.belsatra.weixiao6351.view.fragment.msg;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.controller.wiki.ContactsController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ContactPersonEntity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;
import com.belsatra.weixiao6351.view.customview.sortlistview.CharacterParser;
import com.belsatra.weixiao6351.view.customview.sortlistview.ContactAdapter;
import com.belsatra.weixiao6351.view.customview.sortlistview.ContactComparator;
import com.belsatra.weixiao6351.view.customview.sortlistview.SideBar;
import com.belsatra.weixiao6351.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的好友
 */

public final class MsgContactsFragment extends BaseFragment {
	/**
	 * Lazily created single instance returned by getInstance; nothing in this class clears it.
	 */
	private static MsgContactsFragment instance = null;
	/**
	 * Static, so it outlives any one fragment, and it is replaced wholesale on each successful
	 * load.
	 */
	public static List<ContactPersonEntity> contacts = new ArrayList<ContactPersonEntity>();
	public ContactAdapter adapter;
	XListView listView;
	RelativeLayout loadingLayout;
	private SideBar sideBar;
	private TextView dialogText;
	CharacterParser characterParser;
	ContactComparator pinyinComparator;
	long classId;
	protected Cursor cursor = null;

    public static MsgContactsFragment getInstance() {
        if (null == instance) {
        	instance = new MsgContactsFragment();
        }
        return instance;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read from the host activity's intent, defaulting to 0 when no cid was sent.
		classId = getActivity().getIntent().getLongExtra("cid", 0);
		// 注册接收添加好友的广播接收者
		IntentFilter filter = new IntentFilter("ACTION_ACCEPT");
		filter.addAction("ACTION_ACCEPT");
		// Profile updates reload too, but UpdateReceiver shows the loading overlay only for
		// accepted friends.
		filter.addAction("update_name_and_avatar");
		// The receiver field is set when the fragment is constructed, so it already exists here;
		// it is unregistered in onDestroy.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contacts, container, false);
		listView = (XListView) view.findViewById(R.id.contact_list);
		sideBar = (SideBar) view.findViewById(R.id.sidrbar);
		dialogText = (TextView) view.findViewById(R.id.dialog);
		loadingLayout = (RelativeLayout) view.findViewById(R.id.rl_loading);
		sideBar.setTextView(dialogText);

        // Registers on the shared class controller so its refresh action reloads this list.
        ClassController.getInstance().setRefreshListener(new ReloadListener(this));

		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new ContactComparator();

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new LetterChangeListener(this));

		// Loading more is off, matching the empty onLoadMore.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new PullRefreshListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnItemLongClickListener(new ItemLongClickListener(this));
		loadContacts();
		// Shown after the request is sent; LoadContactsCallback hides it when the reply arrives.
		loadingLayout.setVisibility(View.VISIBLE);
		return view;
	}

	/**
	 * 加载好友列表
	 */
	final void loadContacts() {
		// The class id comes from stored preferences, not from classId, and is sent as a string.
		long cid = PreferenceStore.getInstance().getCid();
		ContactsController.getInstance().loadGroupContactList(cid + "", "friend", new LoadContactsCallback(this));
	}

	private BroadcastReceiver receiver = new UpdateReceiver(this);
	
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
    	LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        // Cleared so a later first load builds a new adapter.
        adapter = null;
        super.onDestroy();
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    }

}
