/*
 * Builds and drives a class detail screen inside a caller-supplied activity and content view. The
 * caller chooses a mode with initForNewClass or initForJoinedClass, then calls setContentView,
 * initViews and loadData, and calls release when done. initViews needs activity and contentView,
 * and loadData needs the loading layout that initViews finds. A memberIndex of 0 or more gives a
 * preview with a join button, no title menu and no module clicks; otherwise modules open their
 * activities and the title menu offers class actions. Static helpers take the instance so that
 * listener, callback and receiver classes can drive it, and local broadcasts report tab and class
 * changes.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.MyClassDetailEntity;
import com.belsatra.weixiao6351.model.jentity.MyClassDetailItemEntity;
import com.belsatra.weixiao6351.model.jentity.TabNewEntity;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.adapter.MyClassDetailAdapter;
import com.belsatra.weixiao6351.view.activity.growthspace.SpaceStatusActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyClassDetailView {

    /**
     * Id of the class shown, passed to every ClassController request and to every module and
     * status intent built here.
     */
    long classId;

    /**
     * Initial title bar text, applied in initViews; showDetail later replaces it with the loaded
     * class name.
     */
    String title;

    /**
     * -1 (the default) means the full view, while 0 or more switches initViews and showDetail to
     * preview mode. showDetail lets a class the user has quit through whenever this is not -1.
     */
    int memberIndex = -1;
    /**
     * Copied into the adapter only when showDetail first creates it. initViews clears it in
     * preview mode, so it must be settled before the first data arrives.
     */
    boolean canClick = true;

    /**
     * 是否隐藏加入按钮
     */
    private boolean joinHidden = false;

    /**
     * 是否已经弹出绑定学籍信息的对话框
     */
    private boolean hasShownBindDialog = false;

    /**
     * 最近一次传入 updateTipsVisibility 的值，为 false 时不弹出绑定提示
     */
    boolean tipsEnabled;

    private ImageView spaceIntroIcon;

    private ImageView bindCancelButton;

    /**
     * Context for dialogs, intents and LocalBroadcastManager. One of the init methods must set it
     * before initViews or release runs.
     */
    Activity activity;
    int extraValue;
    String extraText;
    ResultCallback callback;
    /**
     * Created by the first showPopupMenu call and reused afterwards; the menu row and divider
     * fields stay null until then.
     */
    PopupWindow popupWindow;
    View contentView;

    XListView listView;
    MyClassDetailAdapter adapter;
    /**
     * Read by openModule, showPopupMenu, updateTipsVisibility and saveType19ModuleName. The first
     * two need it non-null, while the last two skip their work when it is null.
     */
    MyClassDetailEntity detail;

    /**
     * Created on the first join request and reused for later ones.
     */
    Dialog loadingDialog;
    /**
     * Full-screen loading overlay, shown by initViews and by loadData(false) and hidden by
     * MyClassDetailHandler on message 103.
     */
    RelativeLayout loadingLayout;

    TextView classNameView;
    TextView classIntroView;
    ImageView lineTop;
    ImageView lineCenter;
    ImageView lineBottom;
    TextView quitText;
    RelativeLayout titleRightLayout; // 标题栏右侧
    RelativeLayout bindTipsLayout; // 绑定学籍号提示
    private RelativeLayout spaceTipsLayout; // 空间状态提示
    private RelativeLayout spaceNoneTipsLayout; // 空间未开通提示
    private Button joinButton;

    LinearLayout setProfileLayout;
    LinearLayout memberLayout;
    LinearLayout masterLayout;
    LinearLayout quitLayout;
    NetworkImageView classAvatar;

    boolean isCreating;

    /**
     * The handler and listeners are built with this instance at construction, so they already
     * exist when initViews wires them to views.
     */
    private Handler handler = new MyClassDetailHandler(this);
    private PullToRefreshListener refreshListener = new ClassRefreshListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new MemberItemClickListener(this);
    private View.OnClickListener joinClickListener = new JoinClickListener(this);
    private View.OnClickListener headerClickListener = new ProfileTipsClickListener(this);
    View.OnClickListener popupItemClickListener = new ClassMenuClickListener(this);

    /**
     * initViews sets this to the class's own name, which is also registered as a broadcast action,
     * and stores the handler alongside it.
     */
    String actionName = null;
    Handler broadcastHandler = null;
    /**
     * Registered with LocalBroadcastManager in initViews and unregistered in release.
     */
    private BroadcastReceiver broadcastReceiver = null;

    /**
     * Shows or hides the title bar's right area, and does nothing if the layout has none.
     */
    static void setTitleRightVisibility(View titleBar, int visibility) {
        RelativeLayout titleRightLayout = ((RelativeLayout) titleBar.findViewById(R.id.sub_title_bar_ll_right));
        if (titleRightLayout != null) {
            titleRightLayout.setVisibility(visibility);
        }
    }

    /**
     * 打开班级详情中指定位置的功能模块
     */
    static void openModule(MyClassDetailView detailView, int position) {
        // A negative position is ignored. A non-negative one must fall within detail.modules,
        // because get would otherwise throw.
        if (position >= 0) {
            MyClassDetailItemEntity entity = detailView.detail.modules.get(position);
            if (entity != null) {
                // The module type selects the target activity; a type with no mapped activity only
                // shows a please-wait toast.
                Class activityClass = AppConfig.activityClassMap.get(entity.type);
                if (activityClass != null) {
                    Intent intent = new Intent(detailView.activity, activityClass);
                    // Type 26 is for student roles only and needs a space-enabled profile with a
                    // non-zero number. When its space has status 0 and trial 0,
                    // SpaceStatusActivity opens instead of the mapped activity.
                    if (entity.type == 26) {
                        if (!AppNavigator.isStudentRole()) {
                            ToastUtils.showToast(R.string.please_wait);
                            return;
                        }
                        if (!detailView.detail.profile.space || detailView.detail.profile.number == 0L) {
                            return;
                        }
                        PreferenceStore.getInstance().hideSpaceNew();
                        if (entity.space.status == 0 && entity.space.trial == 0) {
                            Intent statusIntent = new Intent(detailView.activity, SpaceStatusActivity.class);
                            statusIntent.putExtra("title", entity.name);
                            statusIntent.putExtra("cid", detailView.classId);
                            statusIntent.putExtra("trial", entity.space.trial);
                            detailView.activity.startActivity(statusIntent);
                            return;
                        }
                    } else if (entity.type == 29) {
                        // Type 29 is the reverse of 26: student roles get the please-wait toast.
                        if (AppNavigator.isStudentRole()) {
                            ToastUtils.showToast(R.string.please_wait);
                            return;
                        }
                        PreferenceStore.getInstance().hideSpaceNew();
                    } else if (entity.type == 30) {
                        // Type 30 stops students whose profile lacks space or a number, while
                        // other roles pass unchecked. The URL carries API params plus uid, sid,
                        // cid and grade; for example, classId 42 yields ...&cid=42&grade= followed
                        // by the stored user type.
                        if (AppNavigator.isStudentRole()
                                && (!detailView.detail.profile.space || detailView.detail.profile.number == 0L)) {
                            return;
                        }
                        PreferenceStore.getInstance().hideLeaveNew();
                        UsageReporter.getInstance().report(24002);
                        int grade = PreferenceStore.getInstance().getUserType();
                        intent.putExtra("url",
                                entity.url + "?" + AppConfig.buildApiParams() + "&uid="
                                        + PreferenceStore.getInstance().getUidLong() + "&sid=" + AppConfig.appCode
                                        + "&cid=" + detailView.classId + "&grade=" + grade);
                        intent.putExtra("type", 8);
                    } else if (entity.type == 8) {
                        if (AppNavigator.isStudentRole()) {
                            // For type 8 a student is stopped only when space is true and number
                            // is 0, so a false space with number 0 still opens the module.
                            if (detailView.detail.profile.space && detailView.detail.profile.number == 0L) {
                                return;
                            }
                            PreferenceStore.getInstance().hideHomeworkNew();
                        } else {
                            PreferenceStore.getInstance().hideHomeworkNew();
                        }
                    }
                    // Every module that gets this far receives the same class extras. The module
                    // type doubles as the request code, so the activity gets it back with the
                    // result.
                    intent.putExtra("title", entity.name);
                    intent.putExtra("cid", detailView.classId);
                    intent.putExtra("className", detailView.detail.profile.tagname);
                    intent.putExtra("number", detailView.detail.profile.number);
                    intent.putExtra("space", detailView.detail.profile.space);
                    intent.putExtra("mid", entity.id);
                    detailView.activity.startActivityForResult(intent, entity.type);
                } else {
                    ToastUtils.showToast(detailView.activity.getString(R.string.please_wait));
                }
            }
        }
    }

    /**
     * 弹出标题栏右侧的菜单
     */
    static void showPopupMenu(MyClassDetailView detailView) {
        // The popup and its rows are inflated only once; later calls just refresh which rows show.
        if (detailView.popupWindow == null) {
            View popupView = LayoutInflater.from(detailView.activity).inflate(R.layout.layout_my_class_popup, null);
            detailView.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            detailView.popupWindow.setTouchable(true);
            detailView.popupWindow.setOutsideTouchable(true);
            // On older Android versions a PopupWindow dismisses on outside touches only when it
            // has a background, so an empty BitmapDrawable is set.
            detailView.popupWindow.setBackgroundDrawable(
                    new BitmapDrawable(detailView.activity.getResources(), (Bitmap) null));
            detailView.setProfileLayout = (LinearLayout) popupView.findViewById(R.id.ll_set_profile);
            detailView.memberLayout = (LinearLayout) popupView.findViewById(R.id.ll_member);
            detailView.masterLayout = (LinearLayout) popupView.findViewById(R.id.ll_master);
            detailView.quitLayout = (LinearLayout) popupView.findViewById(R.id.ll_quite);
            detailView.quitText = (TextView) popupView.findViewById(R.id.tv_quit);
            // Bureau accounts get a different label on the quit row.
            if (AccountController.getInstance().isBureau()) {
                detailView.quitText.setText("退出部门");
            }
            detailView.setProfileLayout.setOnClickListener(detailView.popupItemClickListener);
            detailView.memberLayout.setOnClickListener(detailView.popupItemClickListener);
            detailView.masterLayout.setOnClickListener(detailView.popupItemClickListener);
            detailView.quitLayout.setOnClickListener(detailView.popupItemClickListener);
            detailView.lineTop = (ImageView) popupView.findViewById(R.id.iv_line_top);
            detailView.lineCenter = (ImageView) popupView.findViewById(R.id.iv_line_center);
            detailView.lineBottom = (ImageView) popupView.findViewById(R.id.iv_line_bottom);
        }
        // Masters see the profile and member rows plus the top and bottom dividers, and the master
        // row and center divider appear only for user type 9. Non-masters see only the quit row.
        if (detailView.detail.isMaster()) {
            detailView.lineTop.setVisibility(View.VISIBLE);
            detailView.lineBottom.setVisibility(View.VISIBLE);
            detailView.setProfileLayout.setVisibility(View.VISIBLE);
            detailView.memberLayout.setVisibility(View.VISIBLE);
            if (PreferenceStore.getInstance().getUserType() == 9) {
                detailView.masterLayout.setVisibility(View.VISIBLE);
                detailView.lineCenter.setVisibility(View.VISIBLE);
            } else {
                detailView.masterLayout.setVisibility(View.GONE);
                detailView.lineCenter.setVisibility(View.GONE);
            }
        } else {
            detailView.lineTop.setVisibility(View.GONE);
            detailView.lineCenter.setVisibility(View.GONE);
            detailView.lineBottom.setVisibility(View.GONE);
            detailView.setProfileLayout.setVisibility(View.GONE);
            detailView.masterLayout.setVisibility(View.GONE);
            detailView.memberLayout.setVisibility(View.GONE);
        }
        // Anchored below the title bar's right area, so initViews must already have looked it up.
        detailView.popupWindow.showAsDropDown(detailView.titleRightLayout);
    }

    /**
     * 用班级详情刷新界面，已退出的班级则提示后关闭
     */
    static void showDetail(MyClassDetailView detailView, MyClassDetailEntity entity) {
        // In preview mode (memberIndex other than -1) a quit class is still shown; otherwise a
        // null or quit entity brings up the leave dialog.
        if (entity != null && (!entity.quit || detailView.memberIndex != -1)) {
            AppNavigator.loadAvatar(detailView.classAvatar, entity.profile.pic);
            ((TextView) detailView.contentView.findViewById(R.id.sub_title_bar_tv_title))
                    .setText(entity.profile.tagname);
            detailView.classNameView.setText(entity.profile.tagname);
            detailView.classIntroView.setText(entity.profile.intro);
            // The adapter is built once with the current canClick. Later data goes through setData
            // and notifyDataSetChanged, and clearAdapter forces a rebuild on the next call.
            if (detailView.adapter == null) {
                detailView.adapter = new MyClassDetailAdapter(detailView.activity, entity, detailView.classId);
                detailView.adapter.setItemClickable(detailView.canClick);
                detailView.listView.setAdapter(detailView.adapter);
            } else {
                detailView.adapter.setData(entity);
                detailView.adapter.notifyDataSetChanged();
            }
            detailView.adapter.setNumber(entity.profile.number);
            // Preview mode hides the title menu and puts the adapter in preview; the full view
            // reveals the menu that initViews hid.
            if (detailView.memberIndex >= 0) {
                setTitleRightVisibility(detailView.contentView, View.INVISIBLE);
            } else {
                setTitleRightVisibility(detailView.contentView, View.VISIBLE);
            }
            detailView.adapter.setPreviewMode(detailView.memberIndex >= 0);
            // Reapplies the last tips flag. updateTipsVisibility reads the detail field rather
            // than entity, so that field must already hold the new data.
            detailView.updateTipsVisibility(detailView.tipsEnabled);
            detailView.broadcastTabNew();
        } else {
            Dialog dialog = CustomDialogs.createCommonDialog(detailView.activity,
                    "您已退出这个班级", "确定", null, new LeaveDialogListener(detailView));
            // The dialog cannot be dismissed except through its button, so
            // LeaveDialogListener always runs.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Stores the flag, then hides all three header tips; it never shows them. With detail loaded
     * and the full view active, a student in a space-enabled class with number 0 gets the bind
     * dialog, but only while the flag is true.
     */
    final void updateTipsVisibility(boolean on) {
        tipsEnabled = on;
        if (detail != null) {
            spaceNoneTipsLayout.setVisibility(View.GONE);
            bindTipsLayout.setVisibility(View.GONE);
            spaceTipsLayout.setVisibility(View.GONE);
            if (memberIndex < 0) {
                if (detail.profile.space) {
                    if (AppNavigator.isStudentRole()) {
                        if (detail.profile.number == 0 && on && !hasShownBindDialog) {
                            CustomDialogs.createCommonDialogWithTitle(activity, "提示",
                                    "您还未绑定学籍信息，无法使用部分功能",
                                    "立即绑定", "暂不绑定", new JoinClassDialogListener(this)).show();

                            // Set after the first showing, so later refreshes on this instance
                            // never prompt again.
                            hasShownBindDialog = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * 结束下拉刷新并更新刷新时间
     */
    static void onRefreshFinished(MyClassDetailView detailView) {
        // Stops both the pull-to-refresh and the load-more indicators, then stamps the time as
        // month-day hour:minute in the default locale.
        detailView.listView.stopRefresh();
        detailView.listView.stopLoadMore();
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        detailView.listView.setRefreshTime(time);
    }

    public final boolean hasAdapterData() {
        // True only when an adapter exists and reports its space as visible, so it is false before
        // the first showDetail and after clearAdapter or release.
        return adapter != null && adapter.isSpaceVisible();
    }

    final void broadcastTabNew() {
        // Only user types 6 and 0 broadcast, and other types send nothing. The TabNewEntity
        // carries 1 and the result of hasAdapterData.
        if (PreferenceStore.getInstance().getUserType() == 6 || PreferenceStore.getInstance().getUserType() == 0) {
            Intent intent = new Intent("ACTION_TAB_NEW");
            TabNewEntity entity = new TabNewEntity(1, hasAdapterData());
            intent.putExtra("entity", entity);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }

    static void requestJoinClass(MyClassDetailView detailView) {
        // The loading dialog is shown before the request starts, and JoinClassCallback receives
        // the result.
        if (detailView.loadingDialog == null) {
            detailView.loadingDialog = CustomDialogs.createLoadingDialog(detailView.activity);
        }
        detailView.loadingDialog.show();
        ClassController.getInstance().loadMemberByName(detailView.classId, null, new JoinClassCallback(detailView));
    }

    static void showCannotJoinDialog(MyClassDetailView detailView) {
        // Bureau accounts get a fixed message, and everyone else gets the tip_class_cannot_join
        // string.
        String message = AccountController.getInstance().isBureau()
                ? "本部门限制加入，请联系部门管理员"
                : detailView.activity.getString(R.string.tip_class_cannot_join);
        CustomDialogs.createCommonDialog(detailView.activity, message, detailView.activity.getString(R.string.ok),
                null, new DismissDialogListener(detailView)).show();
    }

    static void showQuitConfirmDialog(MyClassDetailView detailView) {
        // The wording differs for bureau accounts, and the user's answer goes to
        // ConfirmDialogListener.
        String message = AccountController.getInstance().isBureau() ? "确定要退出部门么？"
                : "确定要退出班级么？";
        CustomDialogs.createCommonDialog(detailView.activity, message, "是", "否",
                new ConfirmDialogListener(detailView)).show();
    }

    static void requestQuitClass(MyClassDetailView detailView) {
        // Calls ClassController.loadClassInfo for this class, and SubmitResultCallback handles the
        // outcome.
        ClassController.getInstance().loadClassInfo(detailView.classId, new SubmitResultCallback(detailView));
    }

    static void sendClassChangedBroadcast(MyClassDetailView detailView) {
        // A local broadcast with no extras, so receivers learn only that a class changed.
        Intent intent = new Intent("CLASS_CHANGED");
        LocalBroadcastManager.getInstance(detailView.activity).sendBroadcast(intent);
    }

    static MyClassDetailAdapter clearAdapter(MyClassDetailView detailView) {
        // Always returns null; after this, the next showDetail builds a new adapter.
        detailView.adapter = null;
        return null;
    }

    /**
     * 保存类型为 19 的模块名称
     */
    static void saveType19ModuleName(MyClassDetailView detailView) {
        // Stores the name of the first type-19 module and stops. With no such module, or no
        // detail, the stored name is left unchanged.
        if (detailView.detail != null && detailView.detail.modules != null) {
            for (MyClassDetailItemEntity entity : detailView.detail.modules) {
                if (entity != null && entity.type == 19) {
                    PreferenceStore.getInstance().setCircleName(entity.name);
                    return;
                }
            }
        }
    }

    /**
     * 初始化View
     */
    public final void initViews() { // 初始化view控件
        UsageReporter.getInstance().report(8005);
        String name = MyClassDetailView.class.getName();
        Handler handler = this.handler;
        // Registers ClassUpdateReceiver for six local actions: this class's name and five app-wide
        // ones.
        if (name != null && handler != null) {
            actionName = name;
            broadcastHandler = handler;
            IntentFilter filter = new IntentFilter();
            filter.addAction(name);
            filter.addAction("ACTION_GROUP_MESSAGE_CHANGED");
            filter.addAction("ACTION_SPACE_STATUS_CHANGE");
            filter.addAction("ACTION_UPDATE_CLASS");
            filter.addAction("ACTION_HOMEWORK_CHANGED");
            filter.addAction("ACTION_USER_VISIBLE_HINT");
            broadcastReceiver = new ClassUpdateReceiver(this, (byte) 0);
            LocalBroadcastManager.getInstance(activity).registerReceiver(broadcastReceiver, filter);
        }

        joinButton = (Button) contentView.findViewById(R.id.btn_join);
        listView = (XListView) contentView.findViewById(R.id.list_view);
        // Load-more is turned off, so only pull-to-refresh reaches refreshListener.
        listView.setPullLoadEnable(false);
        listView.setPressed(true);
        listView.setXListViewListener(refreshListener);

        // classNameView marks that the header was inflated, so a repeated initViews reuses the
        // existing header instead of adding another.
        if (classNameView == null) {
            View header = LayoutInflater.from(activity).inflate(R.layout.header_my_class_detail, null);
            bindTipsLayout = (RelativeLayout) header.findViewById(R.id.rl_bind_tips);
            // The header tips, the cancel icon and the space intro icon all share
            // headerClickListener.
            bindTipsLayout.setOnClickListener(headerClickListener);
            spaceNoneTipsLayout = (RelativeLayout) header.findViewById(R.id.rl_space_none_tips);
            spaceNoneTipsLayout.setOnClickListener(headerClickListener);

            bindCancelButton = (ImageView) header.findViewById(R.id.iv_bind_cancel);
            bindCancelButton.setOnClickListener(headerClickListener);

            classNameView = (TextView) header.findViewById(R.id.tv_class_name);
            classIntroView = (TextView) header.findViewById(R.id.tv_class_title);
            classAvatar = (NetworkImageView) header.findViewById(R.id.iv_class_avatar);
            spaceTipsLayout = (RelativeLayout) header.findViewById(R.id.rl_space_tips);
            spaceTipsLayout.setOnClickListener(headerClickListener);

            spaceIntroIcon = (ImageView) header.findViewById(R.id.iv_space_intro);
            spaceIntroIcon.setOnClickListener(headerClickListener);

            listView.addHeaderView(header);
        }

        loadingLayout = (RelativeLayout) contentView.findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        View.OnClickListener rightEvent = new ReloadClickListener(this);
        // Puts the more icon with ReloadClickListener on the right. The right area then stays
        // hidden until showDetail reveals it in the full view.
        setupTitleBar(this, title, R.drawable.icon_more, rightEvent);
        titleRightLayout = (RelativeLayout) contentView.findViewById(R.id.sub_title_bar_ll_right);
        setTitleRightVisibility(contentView, View.INVISIBLE);

        // In the full view, module rows are clickable and the join button is gone. In preview,
        // canClick is cleared before any adapter is built, and the join button shows unless
        // joinHidden is set.
        if (memberIndex < 0) {
            listView.setOnItemClickListener(itemClickListener);
            joinButton.setVisibility(View.GONE);
        } else {
            canClick = false;
            listView.setItemsCanFocus(false);
            if (joinHidden) {
                joinButton.setVisibility(View.GONE);
            } else {
                joinButton.setVisibility(View.VISIBLE);
            }
            joinButton.setOnClickListener(joinClickListener);
        }

        // Bureau accounts get a different label on the join button.
        if (AccountController.getInstance().isBureau()) {
            joinButton.setText("加入部门");
        }
    }

    /**
     * Does nothing before setContentView; otherwise it toggles the ll_class_detail container.
     */
    public final void setDetailVisibility(int visibility) {
        if (contentView != null) {
            contentView.findViewById(R.id.ll_class_detail).setVisibility(visibility);
        }
    }

    /**
     * Works like BaseFragment.setupTitleBar, but on contentView, with FinishClickListener2 on the
     * left area and without the top strip handling.
     */
    private void setupTitleBar(final MyClassDetailView mMyClassDetailView, String title, int rightIcon, View.OnClickListener rightEvent) {
        TextView title_right_tv_title = (TextView) mMyClassDetailView.contentView.findViewById(R.id.sub_title_bar_tv_title);
        if (title_right_tv_title != null) {
            // Titles over 12 characters drop to 16.7sp.
            if (title != null && title.length() > 12) {
                title_right_tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.7f);
            }
            title_right_tv_title.setText(title);
        }

        RelativeLayout title_right_ll_left = (RelativeLayout) mMyClassDetailView.contentView.findViewById(R.id.sub_title_bar_ll_left);
        RelativeLayout title_right_ll_right = (RelativeLayout) mMyClassDetailView.contentView.findViewById(R.id.sub_title_bar_ll_right);
        ImageView title_right_img_right = (ImageView) mMyClassDetailView.contentView.findViewById(R.id.sub_title_bar_img_right);
        if (title_right_img_right != null) {
            if (rightIcon != -1) {
                title_right_img_right.setBackgroundResource(rightIcon);
            } else {
                if (title_right_ll_right != null) {
                    title_right_ll_right.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (title_right_ll_left != null) {
            title_right_ll_left.setOnClickListener(new FinishClickListener2(mMyClassDetailView));
        }
        if (title_right_ll_right != null) {
            title_right_ll_right.setOnClickListener(rightEvent);
        }
    }

    /**
     * Resets to the full view, with memberIndex -1 and the join button not hidden. It must run
     * before initViews, which reads these fields.
     */
    public final void initForNewClass(Activity activity, long newClassId, String name) {
        this.activity = activity;
        isCreating = true;
        classId = newClassId;
        title = name;
        memberIndex = -1;
        joinHidden = false;
    }

    /**
     * An index of 0 or more selects preview mode in initViews and showDetail, and joinHidden then
     * decides whether the join button shows.
     */
    public final void initForJoinedClass(Activity activity, long mClassId, String title, int index, boolean joinHidden) {
        this.activity = activity;
        isCreating = false;
        classId = mClassId;
        this.title = title;
        memberIndex = index;
        this.joinHidden = joinHidden;
    }

    public final void setContentView(View view) {
        contentView = view;
    }

    public final void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public final void loadData(boolean loadFromCache) {
        // Red dots reload on every call, cached or not.
        RedDotManager.getInstance().loadRedDot();
        // A non-cached load shows the loading overlay and hides the title menu, while a cached
        // load leaves the screen as it is during the request.
        if (!loadFromCache) {
            loadingLayout.setVisibility(View.VISIBLE);
            setTitleRightVisibility(contentView, View.INVISIBLE);
        }
        // ClassDetailCallback receives the response for this classId.
        ClassController.getInstance().loadClassMemberCount(classId, new ClassDetailCallback(this));
    }

    public final void refreshAdapter() {
        // Does nothing before an adapter exists; otherwise it redraws the rows and rebroadcasts
        // the tab state from the current adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            broadcastTabNew();
        }
    }

    /**
     * <ul>
     * <li>关闭广播监听</li>
     * <li>释放 Adapter</li>
     * </ul>
     */
    public final void release() {
        // Unregisters through the same activity's LocalBroadcastManager used in initViews, so
        // activity must still be set.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(broadcastReceiver);
        }
        adapter = null;
    }

}
