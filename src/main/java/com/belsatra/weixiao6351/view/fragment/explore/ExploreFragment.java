/*
 * Discovery tab screen: a pull-to-refresh list of module groups and, for non-student roles, a
 * footer of group chats with an add-group row. ModuleManager fetches the modules, with the result
 * going to ExploreLoadCallback, and ExploreLoader loads the group chats on a new thread. Results
 * come back through loadHandler and renderHandler, which rebuild views and resend the tab badge.
 * onCreate registers the broadcast receiver and the push listener, and onDestroy removes both. The
 * badge combines unread group-chat messages with the explore red dot and goes out as a local
 * ACTION_TAB_NEW broadcast.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;
import com.belsatra.weixiao6351.controller.wiki.ModuleManager;
import com.belsatra.weixiao6351.controller.wiki.PushController;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.ExploreModuleEntity;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.model.jentity.TabNewEntity;
import com.belsatra.weixiao6351.view.adapter.ExploreAdapter;
import com.belsatra.weixiao6351.view.adapter.GroupChatAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;
import com.belsatra.weixiao6351.view.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ExploreFragment extends BaseFragment {
	/**
	 * Single shared instance, created on the first call to getInstance.
	 */
	private static ExploreFragment instance = null;
	private View rootView5;
	XListView listView;
	ExploreAdapter moduleAdapter;
	/**
	 * Module groups shown by the list adapter. storeModuleName scans them for the first type-19
	 * entry.
	 */
	ArrayList<ArrayList<ExploreModuleEntity>> moduleGroups;
	/**
	 * Footer container for group chats. It stays null for student roles, and loadGroupChats and
	 * renderHandler check it before doing anything.
	 */
	LinearLayout footerLayout;
	GroupChatAdapter groupAdapter;
	/**
	 * Chats that renderHandler gives to groupAdapter each time it rebuilds the footer.
	 */
	ArrayList<GroupChatEntity> groupChats;
	/**
	 * Holds the confirm dialog built by showDeleteGroupDialog.
	 */
	Dialog dialog;
	/**
	 * Listens for EXPLORE_TAB_NEW and ACTION_GROUP_CHAT_CHANGED. onCreate registers it and
	 * onDestroy unregisters it.
	 */
	private ExploreTabReceiver chatReceiver;
	private int state = 0;
	RelativeLayout loadingLayout;
	/**
	 * Set as the push space listener in onCreate. Any push result only posts message 0 to
	 * loadHandler, so the reaction runs on that handler's thread and not on the caller's.
	 */
	private ResultCallback refreshCallback = new ResultCallback() {
		@Override
		public final void onResult(Object object) {
			ExploreFragment.this.loadHandler.sendEmptyMessage(0);
		}
	};
	Handler loadHandler = new ExploreHandler(this);
	/**
	 * One listener is shared by every add-group row that renderHandler inflates.
	 */
	View.OnClickListener footerClickListener = new CreateGroupListener(this);
	/**
	 * Rebuilds the group-chat footer from scratch on every message. It clears the footer, rebinds
	 * groupAdapter to groupChats, adds the add-group row first and then one row per chat, and
	 * resends the tab badge. It does nothing when footerLayout or groupAdapter is null, as for
	 * student roles.
	 */
	Handler renderHandler = new Handler() {
		@Override
		public final void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			if (footerLayout != null && groupAdapter != null) {
				footerLayout.removeAllViews();
				groupAdapter.setChats(groupChats);
				// The count is read once, after setChats, so the loop runs over a fixed number of
				// rows.
				int count = groupAdapter.getCount();
				View addView = View.inflate(getActivity(), R.layout.footer_explore_fragment_add_group, null);
				addView.setOnClickListener(footerClickListener);
				View headerLine = addView.findViewById(R.id.iv_header_line);
				// With no chats, the divider above the add-group row is made INVISIBLE, not GONE,
				// so it still keeps its space in the layout.
				if (groupAdapter.getCount() == 0) {
					headerLine.setVisibility(View.INVISIBLE);
				} else {
					headerLine.setVisibility(View.VISIBLE);
				}
				footerLayout.addView(addView);
				for (int i = 0; i < count; i++) {
					// Each row is inflated fresh, with no convertView and no parent, because the
					// rows go into a LinearLayout and not into a list. The index i is what both
					// listeners are built with.
					View item = groupAdapter.getView(i, null, null);
					item.setOnClickListener(new GroupEnterListener(ExploreFragment.this, i));
					item.setOnLongClickListener(new GroupLongClickListener(ExploreFragment.this, i));
					footerLayout.addView(item);
				}
				sendTabNewBroadcast();
			}
		}
	};
	private AdapterView.OnItemClickListener itemClickListener = new ExploreItemClickListener(this);
	private PullToRefreshListener pullListener = new ExploreRefreshListener(this);

	/**
	 * Created lazily on the first call and then reused for every later caller.
	 */
	public static ExploreFragment getInstance() {
		if (instance == null) {
			instance = new ExploreFragment();
		}
		return instance;
	}

	/**
	 * Types with no activity in activityClassMap show a please-wait toast and open nothing. Type
	 * 10001 gets only the title extra.
	 */
	static void openModule(ExploreFragment fragment, ExploreModuleEntity entity) {
		Class moduleClass = AppConfig.activityClassMap.get(entity.type);
		if (moduleClass == null) {
			ToastUtils.showToast(R.string.please_wait);
		} else {
			Intent intent = new Intent(fragment.getActivity(), moduleClass);
			intent.putExtra("title", entity.name);
			// Extras depend on the module type. Type 9 adds the user id, 10003 adds type 1, and
			// 10004 and 10007 build a url from the module's extra or url plus the common API
			// parameters. Type 10008 builds the same kind of url and hides the right button. Types
			// with no branch here get only the title.
			if (entity.type != 10001) {
				if (entity.type == 9) {
					intent.putExtra("uid", PreferenceStore.getInstance().getUidLong());
				} else if (entity.type == 10003) {
					intent.putExtra("type", 1);
				} else if (entity.type == 10004) {
					// The query string is whatever AppConfig.buildApiParams returns, appended
					// after a question mark to the module's extra field.
					intent.putExtra("url", entity.extra + "?" + AppConfig.buildApiParams());
					intent.putExtra("type", 5);
				} else if (entity.type == 10007) {
					// Opening this module clears its new marker and records usage event 24001
					// before the url is built.
					PreferenceStore.getInstance().hideSchoolLeaveNew();
					UsageReporter.getInstance();
					UsageReporter.report(24001);
					int grade = PreferenceStore.getInstance().getUserType();
					// After the common parameters the query adds uid, sid from AppConfig.appCode,
					// a fixed cid of 0 and the user type as grade.
					intent.putExtra("url", entity.url + "?" + AppConfig.buildApiParams() + "&uid="
							+ PreferenceStore.getInstance().getUidLong() + "&sid=" + AppConfig.appCode
							+ "&cid=0&grade=" + grade);
					intent.putExtra("type", 8);
				} else if (entity.type == 10008) {
					// With no url there is nothing to load, so this type falls back to the
					// please-wait toast and returns before any activity starts.
					if (TextUtils.isEmpty(entity.url)) {
						ToastUtils.showToast(R.string.please_wait);
						return;
					}
					intent.putExtra("url", entity.url + "?" + AppConfig.buildApiParams() + "&uid="
							+ PreferenceStore.getInstance().getUidLong() + "&sid=" + AppConfig.appCode
							+ "&cid=0&grade=" + PreferenceStore.getInstance().getUserType());
					intent.putExtra("hiderightbutton", true);
				}
			}
			// The modules are redrawn before the next screen opens, so a marker cleared above is
			// reflected in the list.
			fragment.moduleAdapter.notifyDataSetChanged();
			fragment.startActivity(intent);
		}
	}

	/**
	 * Asks for confirmation before a group chat is deleted. The confirm action goes to
	 * DeleteGroupListener with the chosen entity.
	 */
	static void showDeleteGroupDialog(ExploreFragment fragment, GroupChatEntity entity) {
		fragment.dialog = CustomDialogs.createCommonDialog(fragment.getActivity(),
				"删除群将删除里面的聊天记录", "删除", "取消", new DeleteGroupListener(fragment, entity));
		fragment.dialog.show();
	}

	/**
	 * Skipped when there is no footer, as for student roles. Otherwise ExploreLoader runs on a new
	 * thread so the main thread is not blocked.
	 */
	final void loadGroupChats() {
		if (footerLayout != null) {
			new Thread(new ExploreLoader(this)).start();
		}
	}

	/**
	 * Runs asynchronously, and ExploreLoadCallback receives the module result.
	 */
	final void loadModules() {
		ModuleManager.getInstance().fetchChatList(new ExploreLoadCallback(this));
	}

	/**
	 * The badge is on when getUnreadCount(0L) is above zero or the explore red dot is set. It is
	 * sent as a TabNewEntity for tab index 2 over the local broadcast manager.
	 */
	final void sendTabNewBroadcast() {
		Intent intent = new Intent("ACTION_TAB_NEW");
		boolean isNew = GroupChatManager.getInstance().getUnreadCount(0L) > 0 || RedDotManager.getInstance().hasNewExplore();
		intent.putExtra("entity", new TabNewEntity(2, isNew));
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	// Stores the name of the first module of type 19.
	static void storeModuleName(ExploreFragment fragment) {
		// Null groups and null entries are skipped. The search stops at the first match, so a
		// later type-19 module never replaces it, and with no match the stored name stays
		// unchanged.
		if (fragment.moduleGroups != null) {
			for (ArrayList<ExploreModuleEntity> group : fragment.moduleGroups) {
				if (group != null) {
					for (ExploreModuleEntity entity : group) {
						if (entity != null && entity.type == 19) {
							PreferenceStore.getInstance().setCircleName(entity.name);
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Stops both the refresh and the load-more animations, then stamps the header with the current
	 * time as month-day hour:minute.
	 */
	static void finishRefresh(ExploreFragment fragment) {
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
		fragment.listView.setRefreshTime(time);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK, so only a successful return redraws the modules.
		if (resultCode == -1) {
			moduleAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered in onCreate and not in onCreateView, so the receiver stays active while the
		// view is torn down and rebuilt. onDestroy removes it.
		IntentFilter filter = new IntentFilter();
		filter.addAction("EXPLORE_TAB_NEW");
		filter.addAction("ACTION_GROUP_CHAT_CHANGED");
		this.chatReceiver = new ExploreTabReceiver(this, (byte) 0);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.chatReceiver, filter);
		// Push results reach refreshCallback until onDestroy clears the listener.
		PushController.getInstance().setSpaceListener(this.refreshCallback);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView5 = inflater.inflate(R.layout.fragment_explore, container, false);
		setRootView(this.rootView5);
		UsageReporter.getInstance();
		UsageReporter.report(11001);
		// Tab names are a comma-separated list, and the third entry is this tab's title. For
		// example, "a,b" splits into 2 entries, so the fixed default title is used. An empty third
		// entry also falls back to the default.
		String[] names = SettingStore.getInstance().getTabNames().split(",");
		String name;
		if (names.length <= 2 || StringUtils.isEmpty(name = names[2])) {
			name = "发现";
		}
		setupTitleBar(this.rootView5, name, -1, null);
		hideLeftButton(this.rootView5);
		this.listView = (XListView) this.rootView5.findViewById(R.id.list_view);
		this.loadingLayout = (RelativeLayout) this.rootView5.findViewById(R.id.rl_loading);
		this.loadingLayout.setVisibility(View.VISIBLE);
		// moduleGroups may still be null here, because the adapter is created before any data
		// arrives.
		this.moduleAdapter = new ExploreAdapter(getActivity(), this.moduleGroups);
		// Only non-student roles get the footer, its adapter and the group-chat load. For students
		// both fields stay null.
		if (!AppNavigator.isStudentRole()) {
			this.groupAdapter = new GroupChatAdapter(getActivity());
			this.footerLayout = (LinearLayout) View.inflate(getActivity(), R.layout.footer_explore_fragment, null);
			// The footer is added before setAdapter, which older ListView versions require. The
			// false argument makes the footer unselectable.
			this.listView.addFooterView(this.footerLayout, null, false);
			loadGroupChats();
		}
		this.listView.setAdapter(this.moduleAdapter);
		this.listView.setOnItemClickListener(this.itemClickListener);
		this.listView.setXListViewListener(this.pullListener);
		this.listView.setPullRefreshEnable(true);
		// Only pull-to-refresh is enabled, and load-more stays off.
		this.listView.setPullLoadEnable(false);
		this.listView.setHeaderBackgroundResource(R.drawable.bg_main_common);
		RelativeLayout maskLayout = (RelativeLayout) this.rootView5.findViewById(R.id.rl_mask);
		maskLayout.setOnClickListener(new EmptyClickListener(this));
		((ImageView) this.rootView5.findViewById(R.id.iv_know)).setOnClickListener(new TipCloseListener(this, maskLayout));
		// The tip mask shows only for teacher roles whose stored mask flag is set. Otherwise it is
		// GONE from the start.
		if (AppNavigator.isTeacherRole() && PreferenceStore.getInstance().isMaskLeaveList()) {
			maskLayout.setVisibility(View.VISIBLE);
		} else {
			maskLayout.setVisibility(View.GONE);
		}
		// The module fetch starts last, after the adapter and listeners are in place to show its
		// result.
		loadModules();
		return this.rootView5;
	}

	@Override
	public final void onDestroy() {
		// The push listener is cleared and the receiver unregistered before super, so no further
		// callback reaches this fragment.
		PushController.getInstance().clearSpaceListener();
		if (this.chatReceiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.chatReceiver);
		}
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		// The adapter is null until onCreateView has run. Otherwise the modules are redrawn each
		// time the screen resumes.
		if (this.moduleAdapter != null) {
			this.moduleAdapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
}
