/*
 * Builds the "me" tab: a list of menu rows under a header that shows the current account, titled
 * from the stored tab names. onCreateView inflates everything and registers a local receiver and a
 * feedback listener, which onDestroy releases. updateHeader refills the header from a freshly
 * built AccountEntity on create, on every resume and on each teacher-apply broadcast. After
 * changes that can alter the menu's new markers, the list is redrawn and sendTabNewBroadcast
 * reports whether the adapter has hot items. The helper classes in this package hold the fragment
 * and call its package-private members.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.app.Activity;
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
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.CreditsController;
import com.belsatra.weixiao6351.controller.wiki.FeedbackController;
import com.belsatra.weixiao6351.controller.wiki.FeedbackListener;
import com.belsatra.weixiao6351.controller.wiki.PushController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.model.jentity.AccountEntity;
import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;
import com.belsatra.weixiao6351.model.jentity.TabNewEntity;
import com.belsatra.weixiao6351.view.adapter.MeSettingAdapter;
import com.belsatra.weixiao6351.view.fragment.BaseFragment;

/**
 * "我的"界面
 */
public final class MeFragment extends BaseFragment implements FeedbackListener {
  /**
   * Created lazily by getInstance and returned on every later call.
   */
  private static MeFragment sInstance;
  private View rootView3;

  private ListView listView;
  HeaderViewHolder headerHolder;
  MeSettingAdapter adapter;

  /**
   * On any result it posts message 102 to handler, so MeHandler redraws the list and resends the
   * tab marker on the handler's thread.
   */
  private ResultCallback refreshListener = new RefreshListener(this);
  /**
   * Built with the no-argument constructor, so it is bound to the looper of the thread that
   * constructs the fragment.
   */
  Handler handler = new MeHandler(this);
  /**
   * Filled from R.array.me_fragment_list. MenuItemClickListener indexes it by row id and compares
   * the label text, so a renamed label must also be renamed there.
   */
  String[] menuTitles;
  private AdapterView.OnItemClickListener itemClickListener = new MenuItemClickListener(this);
  protected View.OnClickListener teacherJoinListener = new TeacherJoinClickListener(this);
  /**
   * Kept so onDestroy can unregister the same instance; it stays null if onCreateView never ran.
   */
  private BroadcastReceiver receiver = null;

  public static MeFragment getInstance() {
    if (sInstance == null) {
      sInstance = new MeFragment();
    }
    return sInstance;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView3 = inflater.inflate(R.layout.fragment_me, container, false);

    setRootView(rootView3);

    UsageReporter.getInstance().report(11001);

    CreditsController.getInstance().loadCreditRules(new CreditRulesListener(this));

    String title = "我";
    String tabNames = SettingStore.getInstance().getTabNames();
    // Index 3 is this tab's slot: for "a,b,c,d" the title becomes "d". With fewer than four names,
    // or an empty fourth one, the default "我" stays.
    String[] tabs = tabNames.split(",");

    if (tabs.length > 3) {
      String temp = tabs[3];
      if (!StringUtils.isEmpty(temp)) {
        title = temp;
      }
    }
    setupTitleBar(rootView3, title, -1, null);
    hideLeftButton(rootView3);

    listView = (ListView) rootView3.findViewById(R.id.list_view);

    // 当前用户信息布局
    View headerView = View.inflate(getActivity(), R.layout.header_me_fragment, null);
    headerHolder = new HeaderViewHolder(headerView);

    AccountEntity entity = AppNavigator.buildAccountEntity();
    updateHeader(entity);
    headerHolder.allLayout.setOnClickListener(new PersonalInfoClickListener(this));
    // Added before setAdapter, which older Android versions require for header views; the header
    // then occupies list position 0.
    listView.addHeaderView(headerView);

    menuTitles = getResources().getStringArray(R.array.me_fragment_list);
    adapter = new MeSettingAdapter(getActivity(), menuTitles);

    // Must follow the adapter's creation because it reads adapter.hasHotItems.
    sendTabNewBroadcast();

    listView.setAdapter(adapter);
    listView.setOnItemClickListener(itemClickListener);

    IntentFilter filter = new IntentFilter();
    filter.addAction("teacher_apply_result");
    receiver = new TeacherApplyReceiver(this);
    // Goes through the local broadcast manager, so only broadcasts sent in this process through
    // that manager arrive; onDestroy unregisters it.
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

    // Paired with removeListener in onDestroy, so the controller stops calling back after the
    // fragment is destroyed.
    FeedbackController.getInstance().addListener(this);

    return rootView3;
  }

  /**
   * Makes the header match the given account: review state, type label, phone, intro, gender,
   * avatar and the teacher new marker. It can run repeatedly because each listener is replaced and
   * each visibility is set again, except newView, which is touched only for teachers.
   */
  void updateHeader(AccountEntity entity) {

    // Only teachers show a review banner, and checked == 1 means none. For a teacher, 2 shows the
    // failure layout and any other value, such as 0, shows the pending layout.
    if (AppNavigator.isTeacherRole() && entity.checked != 1) {
      if (entity.checked == 2) { // 审核失败
        headerHolder.checkedLayout.setVisibility(View.GONE);
        headerHolder.checkFailLayout.setVisibility(View.VISIBLE);
      } else { // 未审核
        headerHolder.checkedLayout.setVisibility(View.VISIBLE);
        headerHolder.checkFailLayout.setVisibility(View.GONE);
      }
    } else {
      headerHolder.checkedLayout.setVisibility(View.GONE);
      headerHolder.checkFailLayout.setVisibility(View.GONE);
    }
    // 真实姓名
    String userTypeLabel = AppNavigator.getUserTypeLabel();
    // realNameView shows the user type label, not a name.
    headerHolder.realNameView.setText(userTypeLabel);

    // 注册手机
    String schoolName = PreferenceStore.getInstance().getUserTel();
    // schoolName actually holds the stored phone number; an empty value shows the not-bound text.
    if (StringUtils.isEmpty(schoolName)) {
      headerHolder.classView.setText("注册手机:暂未绑定");
    } else {
      headerHolder.classView.setText("注册手机:" + schoolName);
    }

    // 审核
    headerHolder.checkView.setOnClickListener(teacherJoinListener);

    // 一句话
    headerHolder.whatsUpView.setOnClickListener(new EditIntroClickListener(this, entity));
    // setOnClickListener above makes the view clickable, so setClickable must come after it. A
    // filled intro is then not tappable, while the placeholder stays tappable.
    if (!StringUtils.isEmpty(entity.whatsUp)) {
      headerHolder.whatsUpView.setText(entity.whatsUp);
      headerHolder.whatsUpView.setTextColor(getResources().getColor(R.color.setting_font_color));
      headerHolder.whatsUpView.setClickable(false);
    } else {
      headerHolder.whatsUpView.setText(getString(R.string.whats_up_1));
      headerHolder.whatsUpView.setTextColor(getResources().getColor(R.color.blue_common));
      headerHolder.whatsUpView.setClickable(true);
    }

    // 性别
    if (entity.sex == 1) {
      // Any sex value other than 1, including 0, falls to the female icon below.
      headerHolder.genderView.setBackgroundResource(R.drawable.icon_male);
    } else {
      headerHolder.genderView.setBackgroundResource(R.drawable.icon_female);
    }

    // 头像
    AppNavigator.loadDefaultAvatar(headerHolder.avatarView);
    // Tapping the avatar opens the stored avatar URL in the image pager.
    headerHolder.avatarView.setOnClickListener(new AvatarClickListener(this));

    // For non-teachers newView is never touched, so it keeps whatever visibility it had.
    if (AppNavigator.isTeacherRole()) {
      if (SettingStore.getInstance().isJobNew() || SettingStore.getInstance().isSubjectNew()) {
        headerHolder.newView.setVisibility(View.VISIBLE);
      } else {
        headerHolder.newView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Sends ACTION_TAB_NEW with a TabNewEntity carrying 3 and the adapter's hot-items flag.
   */
  void sendTabNewBroadcast() {
    Intent intent = new Intent("ACTION_TAB_NEW");
    boolean myModuleNew = adapter.hasHotItems();
    intent.putExtra("entity", new TabNewEntity(3, myModuleNew));
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request codes are not checked: the intro editor, privacy settings and system settings all
    // use 0, and any RESULT_OK redraws the menu.
    if (resultCode == Activity.RESULT_OK) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onResume() {
    // Rebuilds the header on each resume so that edits made on other screens appear.
    AccountEntity entity = AppNavigator.buildAccountEntity();
    updateHeader(entity);

    // The adapter exists only after onCreateView has run.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
      sendTabNewBroadcast();
    }

    super.onResume();
  }

  @Override
  public void onDestroy() {
    // Clears the push controller's notice listener, then undoes the receiver and feedback
    // registrations made in onCreateView.
    PushController.getInstance().clearNoticeListener();
    if (receiver != null) {
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }
    FeedbackController.getInstance().removeListener(this);
    super.onDestroy();
  }

  @Override
  public void onFeedbackChanged(FeedbackEntity feedbackEntity) {
    // Called by FeedbackController when feedback changes; redraws the rows so their markers
    // follow.
    adapter.notifyDataSetChanged();
  }
}
