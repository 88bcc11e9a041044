package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.ModuleManager;
import com.belsatra.weixiao6351.controller.wiki.PushController;
import com.belsatra.weixiao6351.controller.wiki.SystemMessageController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.ModuleEntity;
import com.belsatra.weixiao6351.model.jentity.TabNewEntity;
import com.belsatra.weixiao6351.view.adapter.ModuleAdapter;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;
import com.belsatra.weixiao6351.view.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 学校主界面
 */
public final class SchoolFragment extends BaseFragment {
  /**
   * Shared instance from getInstance, created on first use and never reset here.
   */
  private static SchoolFragment sInstance;
  private View rootView4;

  private XListView listView;
  ModuleAdapter adapter;
  RelativeLayout loadingLayout;
  Handler handler = new SchoolHandler(this);
  Handler dataHandler = new RefreshHandler(this);
  private PullToRefreshListener refreshListener = new PullRefreshListener(this);
  private AdapterView.OnItemClickListener itemClickListener = new ModuleItemClickListener(this);
  private BroadcastReceiver receiver = null;

  public static SchoolFragment getInstance() {
    if (sInstance == null) {
      sInstance = new SchoolFragment();
    }
    return sInstance;
  }

  void openModule(ModuleEntity entity) {
    // Module types without a mapped activity show a "please wait" toast.
    Class moduleClass = AppConfig.activityClassMap.get(entity.type);
    if (moduleClass != null) {
      Intent intent = new Intent(getActivity(), moduleClass);
      intent.putExtra("title", entity.name);
      intent.putExtra("sid", AppConfig.appCode);
      intent.putExtra("mid", entity.id);
      intent.putExtra("type", entity.type);
      // Type 23 forwards url and reports 19001. Type 24 forwards html and reports 19002. Other
      // types send neither.
      if (entity.type == 23) {
        UsageReporter.getInstance().report(19001);
        intent.putExtra("url", entity.url);
      } else if (entity.type == 24) {
        UsageReporter.getInstance().report(19002);
        intent.putExtra("html", entity.html);
      }
      startActivity(intent);
    } else {
      // 没有对应界面的模块
      ToastUtils.showToast(R.string.please_wait);
    }
  }

  /**
   * Redraws the module rows and sends the tab badge for the current counts.
   */
  static void onDataChanged(SchoolFragment fragment) {
    if (fragment.adapter != null) {
      fragment.adapter.notifyDataSetChanged();
    }
    fragment.sendTabNewBroadcast();
  }

  // Message 101 needs no further handling
  static void onModuleMessage() {
  }

  /**
   * Badge for tab index 0. Any unread system message turns it on. Otherwise
   * ModuleAdapter.hasUnread() decides.
   */
  void sendTabNewBroadcast() {
    Intent intent = new Intent("ACTION_TAB_NEW");
    boolean hasNew;
    if (SettingStore.getInstance().getSystemMessageNewCount() <= 0) {
      hasNew = ModuleAdapter.hasUnread();
    } else {
      hasNew = true;
    }
    intent.putExtra("entity", new TabNewEntity(0, hasNew));
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView4 = inflater.inflate(R.layout.fragment_school, container, false);

    setRootView(rootView4);

    /**
     * BroadcastReceiver
     */
    IntentFilter filter = new IntentFilter();
    // Unregistered in onDestroy. It listens only on the local broadcast manager.
    filter.addAction("ACTION_CHAT_CHANGED");
    filter.addAction("ACTION_MODULE_CHANGED");
    filter.addAction("ACTION_UPDATE_SCHOOL");
    receiver = new ModuleChangedReceiver(this);
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

    String title = AppConfig.appFullName;
    setupTitleBar(rootView4, title, R.drawable.icon_system_message, new SystemMessageClickListener(this));
    // Needs rootView4, which is assigned above, to find the count view.
    updateNewCount();

    hideLeftButton(rootView4);

    // 列表初始化
    listView = (XListView) rootView4.findViewById(R.id.list_view);
    // Load-more is off, so only pull-down refresh is available.
    listView.setPullLoadEnable(false);
    listView.setPressed(true);
    listView.setXListViewListener(refreshListener);

    adapter = new ModuleAdapter(getActivity());

    loadingLayout = (RelativeLayout) rootView4.findViewById(R.id.rl_loading);
    // The loading view stays visible unless cached modules are found below.
    loadingLayout.setVisibility(View.VISIBLE);

    listView.setAdapter(adapter);
    listView.setOnItemClickListener(itemClickListener);

    // Final so the anonymous listener on iv_know can hide it. Only that button dismisses the mask.
    final RelativeLayout maskLayout = (RelativeLayout) rootView4.findViewById(R.id.rl_mask);
    maskLayout.setOnClickListener(new MaskClickListener(this));

    final ImageView know = (ImageView) rootView4.findViewById(R.id.iv_know);
    know.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        maskLayout.setVisibility(View.GONE);
        // Storing false keeps the mask hidden on later creations of this view.
        PreferenceStore.getInstance().unmaskHeadline();
      }
    });

    boolean isMask = PreferenceStore.getInstance().isMaskHeadline();
    if (isMask) {
      maskLayout.setVisibility(View.VISIBLE);
    } else {
      maskLayout.setVisibility(View.GONE);
    }

    // Cached modules are shown at once. A null or empty list keeps the loading view, and
    // loadModules still runs afterwards.
    List<ModuleEntity> moduleList = ModuleManager.getInstance().getModules();
    if (moduleList != null && !moduleList.isEmpty()) {
      adapter.setModules(moduleList);
      loadingLayout.setVisibility(View.GONE);
      refreshList();
    }

    // MeFragment.onDestroy clears this listener as well.
    PushController.getInstance().setNoticeListener(new ReloadCallback(this));
    loadModules();

    return rootView4;
  }

  void loadModules() {
    long systemMessageNewId = SettingStore.getInstance().getSystemMessageNewId();
    // The callback receives the same id that was sent, so it can compare against the value at
    // request time.
    SystemMessageController.getInstance().loadNewMessage(systemMessageNewId, new SystemMessageCallback(this, systemMessageNewId));
  }

  void refreshList() {
    listView.stopRefresh();
    listView.stopLoadMore();
    // Month-day and 24-hour time in the default locale and time zone.
    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
    Date now = new Date();
    String nowT = format.format(now);
    listView.setRefreshTime(nowT);
  }

  void updateNewCount() {
    TextView countView = (TextView) rootView4.findViewById(R.id.tv_new_count);
    int newCount = SettingStore.getInstance().getSystemMessageNewCount();
    // Counts from 1 to 9 show as digits, 10 and above as "9+". Zero or negative hides the view.
    if (newCount > 0) {
      if (newCount > 9) {
        countView.setText("9+");
      } else {
        countView.setText("" + newCount);
      }

      countView.setVisibility(View.VISIBLE);
    } else {
      countView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Reloads every time the tab becomes visible, in addition to the load in onCreateView.
    if (isVisibleToUser) {
      loadModules();
    }
  }

  @Override
  public void onDestroy() {
    if (receiver != null) {
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }
    super.onDestroy();
  }
}
