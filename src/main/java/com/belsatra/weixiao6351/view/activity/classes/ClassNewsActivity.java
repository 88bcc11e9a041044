/*
 * Shows a paged, pull-to-refresh list of posts for one class. Only the teacher role gets an edit
 * button in the title bar. onCreate reads the class id, title and message id from the intent and
 * wires the list to listener objects that receive this activity. It then builds a delete
 * confirmation and a hidden loading dialog, cancels pending notifications of one kind and requests
 * page 0 through loadForums. Each page result goes to a callback created with that page index, and
 * onLoad ends the refresh or load-more animation. A local broadcast receiver for the class reply
 * and send actions lives from onCreate to onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ClassThreadListAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ClassNewsActivity extends BaseActivity {
    String title;
    long classId;
    long messageId;
    int pageNum = 0;
    
    // 网络请求相关变量
    int pageIndex = 0;
    ForumsController forumsController;
    
    // 列表相关变量
    XListView listView;
    ClassThreadListAdapter adapter;
    ArrayList<ForumsListEntity> forumsList = new ArrayList<ForumsListEntity>();
    RelativeLayout loadingLayout;
    
    Dialog loadingDialog;
    Dialog deleteDialog;
    
    
    /***************************************************************************
     * Activity lifecycle
     **************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsageReporter.getInstance();
        UsageReporter.report(8014);
        // 设置布局
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_class_news_list, null));
        forumsController = new ForumsController();
        Intent i = getIntent();
        classId = i.getLongExtra("cid", 0);
        title = i.getStringExtra("title");

        // 顶部按钮栏设置
        messageId = i.getLongExtra("mid", 0);
        // Only teachers get the edit icon and its click listener. Everyone else gets -1 and no
        // listener instead of the icon.
        if (AppNavigator.isTeacherRole()) {
        	updateSubTitleBar(title, R.drawable.icon_edit_forums, new ClassNewsNewClickListener(this));
        } else {
        	updateSubTitleBar(title, -1, null); 
        }
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        // 列表设置
        listView = (XListView) findViewById(R.id.list_view);
        // The listener fields are field initializers, which run at construction before onCreate,
        // so none of them is null when wired here.
        listView.setXListViewListener(refreshListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setPullLoadEnable(true);
        listView.setOnItemClickListener(itemClickListener);
        adapter = new ClassThreadListAdapter(forumsList, this);
        listView.setAdapter(adapter); 

        deleteDialog = CustomDialogs.createCommonDialog(this, getString(R.string.tip_del_inform),
        		getString(R.string.ok), getString(R.string.cancel), new ClassNewsDeleteDialogListener(this));
        loadingDialog = CustomDialogs.createLoadingDialog(this);
        // The loading dialog is created up front and hidden at once. It stays out of view until
        // something calls show on it.
        loadingDialog.hide();

        // 清除Notification
        RadioNotificationManager.getInstance().cancelNotifications(2);
        
        // 读取第一页数据
        pageIndex = 0;
        loadingLayout.setVisibility(View.VISIBLE);
        loadForums(pageIndex);
        
        // Either action fires the receiver.
        IntentFilter intentFilter = new IntentFilter("action_refresh_class_reply");
		intentFilter.addAction("action_refresh_class_send");
		
		LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
    	// Unregistering here pairs with the registration in onCreate. The controller is then
    	// cleared, so loadForums only works between onCreate and onDestroy.
    	LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    	forumsController = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    
    
    /***************************************************************************
     *          数据处理
     **************************************************************************/
    
    final void loadForums(int pageIndex) {

    	// The page size comes from a string resource parsed as an integer, so a non-numeric value
    	// throws NumberFormatException here.
    	int size = Integer.valueOf(getString(R.string.size));
    	// The class id is sent as its decimal string. The same page index goes both into the
    	// request and into the callback.
    	forumsController.loadClassForumsList(classId + "", pageIndex, size, new ClassNewsLoadCallback(this, pageIndex));
    }
    
    /**
     * 结束刷新及加载更多，并更新刷新时间
     */
    void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // Month-day hour:minute in the default locale and time zone, shown as the list's last
        // refresh time.
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        listView.setRefreshTime(time);
    }
    
    /***************************************************************************
     *          点击处理
     **************************************************************************/
    
    private AdapterView.OnItemClickListener itemClickListener = new ClassNewsItemClickListener(this);
    
    /**
     * 长按列表中的项
     */
    AdapterView.OnItemLongClickListener itemLongClickListener = new ClassNewsItemLongClickListener(this);
    
    
    /**
     * 通用刷新及加载更多
     */
    private PullToRefreshListener refreshListener = new ClassNewsRefreshListener(this);

    long lastUpdateTime;
    
    /**
     * 接收刷新指令
     */
    private BroadcastReceiver refreshReceiver = new ClassNewsRefreshReceiver(this);
    
    int loadCount;
}
