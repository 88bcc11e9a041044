/*
 * Runs the class tab. It loads the user's classes, then shows either a list of them or, for user
 * types 0 and 6, a MyClassDetailView panel for the first class, plus an empty-state header when
 * there are none. onCreateView wires the views, registers a ClassUpdateReceiver and posts message
 * 0 to loadHandler. loadClassList requests classes through ClassListCallback, and updateViews
 * redraws the screen from classList, applyList and className. The static helpers take the fragment
 * explicitly and the fields are package-private, so the handler, callback and listener objects
 * built with this fragment can change its state. reload, cancelApply, updateViews and
 * stopRefreshing touch views, so onCreateView must have run first.
 */
package com.belsatra.weixiao6351.view.fragment.explore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.ApplyEntity;
import com.belsatra.weixiao6351.model.jentity.MyClassEntity;
import com.belsatra.weixiao6351.model.jentity.TabNewEntity;
import com.belsatra.weixiao6351.view.adapter.MyClassAdapter;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;
import com.belsatra.weixiao6351.view.fragment.BaseFragment;
import com.belsatra.weixiao6351.view.fragment.MyClassDetailView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ClassFragment extends BaseFragment {
    private static ClassFragment instance;

    /**
     * Lazily creates the one shared instance that is returned on every call.
     */
    public static ClassFragment getInstance() {
        if (instance == null) {
            instance = new ClassFragment();
        }
        return instance;
    }

    View rootView2;
    MyClassDetailView filterPanel;
    XListView listView;
    Context context;
    List<MyClassEntity> classList;
    MyClassAdapter adapter;
    ArrayList<ApplyEntity> applyList;
    ImageView noMsgIcon;
    Button actionButton;
    TextView noMsgText;
    RelativeLayout loadingLayout;
    RelativeLayout noMsgLayout;
    LinearLayout listLayout;
    String className;
    /**
     * Created at construction on the constructing thread's looper; onCreateView sends it message 0
     * to start the first load.
     */
    private Handler loadHandler = new MyClassDispatchHandler(this);

    private Handler emptyHandler = new ClassListDispatchHandler(this);

    /**
     * Shows the loading overlay before starting a fresh class-list request.
     */
    static void reload(ClassFragment fragment) {
        fragment.loadingLayout.setVisibility(View.VISIBLE);
        fragment.loadClassList();
    }

    /**
     * Both ids go unchanged to ClassController.loadClassRoster, the cancel-apply request.
     * ApplyResultCallback handles the result.
     */
    static void cancelApply(ClassFragment fragment, long first, long second) {
        // The loading overlay goes up before the request starts.
        fragment.loadingLayout.setVisibility(View.VISIBLE);
        ClassController.getInstance().loadClassRoster(first, second, new ApplyResultCallback(fragment));
    }

    final void loadClassList() {
        // The red-dot state is refreshed on every list load, before the class request for the uid
        // stored in PreferenceStore goes out; ClassListCallback receives the answer.
        RedDotManager.getInstance().loadRedDot();
        long uid = PreferenceStore.getInstance().getUidLong();
        ClassController.getInstance().loadClassRank(uid, new ClassListCallback(this));
    }

    final void showClassTabs() {
        if (filterPanel != null) {
            if (classList != null && classList.size() > 0) {
                // Only the first class feeds the panel: its tagid and tagname set it up, and the
                // panel is then shown and loaded while the list layout is hidden. With no classes,
                // the panel hides and the list layout shows instead.
                long class1 = Long.valueOf(classList.get(0).tagid);
                filterPanel.initForNewClass(getActivity(), class1, classList.get(0).tagname);
                filterPanel.setDetailVisibility(View.VISIBLE);
                filterPanel.initViews();
                filterPanel.loadData(false);
                listLayout.setVisibility(View.GONE);
            } else {
                filterPanel.setDetailVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // 通知底部标签是否有新消息
    static void sendTabNewBroadcast(ClassFragment fragment) {
        boolean hasNew = false;
        Intent intent = new Intent("ACTION_TAB_NEW");
        // User types other than 0 and 6 take the flag from the class adapter. Types 0 and 6 take
        // it from the panel's data, but only when at least one class exists. In every other case
        // it stays false.
        if (PreferenceStore.getInstance().getUserType() != 6 && PreferenceStore.getInstance().getUserType() != 0) {
            if (fragment.adapter != null && fragment.adapter.hasNew()) {
                hasNew = true;
            }
        } else if (fragment.classList != null && fragment.classList.size() != 0 && fragment.filterPanel != null) {
            hasNew = fragment.filterPanel.hasAdapterData();
        }
        // The flag travels inside a TabNewEntity built from 1 and hasNew, under the extra
        // "entity".
        intent.putExtra("entity", new TabNewEntity(1, hasNew));
        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
    }

    // 按身份和班级数据刷新标题栏、空页面和列表
    static void updateViews(ClassFragment fragment) {
        // Falls back to "班级" when className is empty; the right button gets the add icon and a
        // JoinClassClickListener.
        String title = !StringUtils.isEmpty(fragment.className) ? fragment.className : "班级";
        fragment.setupTitleBar(fragment.rootView2, title, R.drawable.icon_add_right, new JoinClassClickListener(fragment));
        // Only user types other than 0 and 6 see the right button; for 0 and 6 it is made
        // invisible but still takes its space.
        if (PreferenceStore.getInstance().getUserType() != 6 && PreferenceStore.getInstance().getUserType() != 0) {
            setRightVisibility(fragment.rootView2, View.VISIBLE);
        } else {
            setRightVisibility(fragment.rootView2, View.INVISIBLE);
        }
        if (fragment.classList == null || fragment.classList.isEmpty()) {
            // Empty list for types other than 0 and 6: only the icon is shown, with the text and
            // button hidden.
            if (PreferenceStore.getInstance().getUserType() != 0 && PreferenceStore.getInstance().getUserType() != 6) {
                fragment.noMsgIcon.setVisibility(View.VISIBLE);
                fragment.noMsgLayout.setVisibility(View.VISIBLE);
                fragment.noMsgText.setVisibility(View.GONE);
                fragment.actionButton.setVisibility(View.GONE);
                String schoolType = PreferenceStore.getInstance().getSchoolType();
                // The seven listed school types pick the class icon, and any other value gets the
                // department icon.
                boolean isSchool = schoolType.equals("university") || schoolType.equals("senior")
                        || schoolType.equals("technical") || schoolType.equals("junior")
                        || schoolType.equals("primary") || schoolType.equals("kindergarten")
                        || schoolType.equals("training");
                if (!isSchool) {
                    fragment.noMsgIcon.setImageResource(R.drawable.choose_department);
                } else {
                    fragment.noMsgIcon.setImageResource(R.drawable.choose_class);
                }
            } else {
                fragment.noMsgIcon.setVisibility(View.GONE);
                ApplyEntity entity;
                // For types 0 and 6, only the first pending application counts. With none, the
                // join prompt is shown, worded for departments on bureau accounts. With one, its
                // tagname is shown and the button becomes "取消申请", bound to that entity.
                if (fragment.applyList != null && fragment.applyList.size() != 0) {
                    entity = fragment.applyList.get(0);
                } else {
                    entity = null;
                }
                if (entity == null) {
                    String tips = "您还未加入任何班级，\n点击加入班级。";
                    String buttonText = "加入班级";
                    if (AccountController.isBureau()) {
                        tips = "您还未加入任何部门，\n点击加入部门。";
                        buttonText = "加入部门";
                    }
                    fragment.noMsgText.setText(tips);
                    fragment.actionButton.setText(buttonText);
                    fragment.actionButton.setOnClickListener(new JoinClassClickListener(fragment));
                } else {
                    String tagname = entity.tagname;
                    fragment.noMsgText.setText(tagname);
                    fragment.actionButton.setText("取消申请");
                    fragment.actionButton.setOnClickListener(new ApplyClickListener(fragment, entity));
                }
                fragment.noMsgText.setVisibility(View.VISIBLE);
                fragment.actionButton.setVisibility(View.VISIBLE);
                fragment.noMsgLayout.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.noMsgText.setVisibility(View.GONE);
            fragment.actionButton.setVisibility(View.GONE);
            fragment.noMsgLayout.setVisibility(View.GONE);
        }
        // The adapter is created on the first update and afterwards reused with a swapped list.
        // onDestroy clears it, so the next update after a new view builds an adapter for the new
        // listView.
        if (fragment.adapter == null) {
            fragment.adapter = new MyClassAdapter(fragment.classList, fragment.context);
            fragment.listView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.setList(fragment.classList);
            fragment.adapter.notifyDataSetChanged();
        }
        // Types other than 0 and 6 always use the list and hide the panel; for types 0 and 6,
        // showClassTabs chooses between panel and list by whether classes exist.
        if (PreferenceStore.getInstance().getUserType() != 6 && PreferenceStore.getInstance().getUserType() != 0) {
            fragment.listLayout.setVisibility(View.VISIBLE);
            fragment.filterPanel.setDetailVisibility(View.GONE);
        } else {
            fragment.showClassTabs();
        }
    }

    static void stopRefreshing(ClassFragment fragment) {
        // Ends both the refresh and load-more states, then writes the current time as month-day
        // hour:minute.
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        fragment.listView.setRefreshTime(time);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView2 = inflater.inflate(R.layout.fragment_class, container, false);
        setRootView(rootView2);

        UsageReporter.getInstance();
        // Sends usage event code 8001 each time the view is created.
        UsageReporter.report(8001);

        // 注册广播
        IntentFilter filter = new IntentFilter();
        // 班级信息变更
        filter.addAction("CLASS_CHANGED");
        // 群聊变更
        filter.addAction("ACTION_GROUP_CHAT_CHANGED");
        // 更新班级
        filter.addAction("ACTION_UPDATE_CLASS");
        // The receiver is only created here, so it stays null until onCreateView has run, which is
        // why onDestroy checks it.
        receiver = new ClassUpdateReceiver(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

        setupTitleBar(rootView2, "班级", -1, null);
        hideLeftButton(rootView2);
        context = getActivity();
        listView = (XListView) rootView2.findViewById(R.id.lv_classes);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        // Pull events go to a ClassListPullListener bound to this fragment rather than to the
        // fragment itself.
        listView.setXListViewListener(new ClassListPullListener(this));
        listView.setOnItemClickListener(itemClickListener);

        View headerView = View.inflate(getActivity(), R.layout.header_fragment_class, null);
        // listView顶部增加空页面
        listView.addHeaderView(headerView, null, false);
        /** 没有班级时的空页面 */
        noMsgLayout = (RelativeLayout) headerView.findViewById(R.id.no_msg);
        noMsgIcon = (ImageView) headerView.findViewById(R.id.iv_no_msg);
        actionButton = (Button) headerView.findViewById(R.id.btn_class);
        noMsgText = (TextView) headerView.findViewById(R.id.tv_class);
        listLayout = (LinearLayout) rootView2.findViewById(R.id.list_layout);
        loadingLayout = (RelativeLayout) rootView2.findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        filterPanel = new MyClassDetailView();
        // The panel works inside the same root view, starts hidden, and gets an EmptyStateCallback
        // bound to this fragment.
        filterPanel.setContentView(rootView2);
        filterPanel.setDetailVisibility(View.GONE);
        filterPanel.setCallback(new EmptyStateCallback(this));

        // Sending to the handler instead of loading directly runs the first load as a later
        // message on its looper, after onCreateView has returned.
        loadHandler.sendEmptyMessage(0);
        return rootView2;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        adapter = null;
        if (filterPanel != null) {
            filterPanel.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (filterPanel != null) {
            // The panel's adapter is refreshed before the superclass resume each time the fragment
            // resumes.
            filterPanel.refreshAdapter();
        }
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility change is rebroadcast locally; the action name and the boolean extra key
        // are both "ACTION_USER_VISIBLE_HINT".
        Intent intent = new Intent("ACTION_USER_VISIBLE_HINT");
        intent.putExtra("ACTION_USER_VISIBLE_HINT", isVisibleToUser);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Built at construction, so it already exists when onCreateView attaches it to the list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new MyClassItemClickListener(this);

    private BroadcastReceiver receiver = null;
}
