/*
 * Shows a paged, pull-to-refresh overview of one class's forum threads, with an edit button in the
 * title bar. onCreate reads the class id and title and wires the list to listener objects that
 * receive this activity. It builds a delete confirmation and a hidden loading dialog, then asks
 * loadThreads for page 0. Each result arrives at a callback created with its page index. onLoad
 * stops both the refresh and load-more indicators and stamps the time. A local broadcast receiver
 * for the class reply and send actions is registered in onCreate and removed in onDestroy.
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
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.model.jentity.ForumsListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ClassThreadListAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ClassThreadActivity extends BaseActivity {
    String title;
    long classId;
    int pageNum = 0;
    
    // 网络请求相关变量
    int pageIndex = 0;
    ForumsController forumsController;
    
    // 列表相关变量
    XListView listView;
    ClassThreadListAdapter adapter;
    ArrayList<ForumsListEntity> threadList = new ArrayList<ForumsListEntity>();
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
        UsageReporter.report(8032);
        // 设置布局
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_class_thread_list, null));
        forumsController = new ForumsController();
        Intent i = getIntent();
        classId = i.getLongExtra("cid", 0);
        title = i.getStringExtra("title");

        // 顶部按钮栏设置
        updateSubTitleBar(title, R.drawable.icon_edit_forums, new ClassThreadNewClickListener(this));
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        // 列表设置
        listView = (XListView) findViewById(R.id.list_view);
        // The listener fields are field initializers, which run at construction before onCreate,
        // so none of them is null when wired here.
        listView.setXListViewListener(refreshListener);
        listView.setPullLoadEnable(true);
        listView.setOnItemClickListener(itemClickListener);
        
        listView.setOnItemLongClickListener(itemLongClickListener);
        adapter = new ClassThreadListAdapter(threadList, this);
        listView.setAdapter(adapter); 

        deleteDialog = CustomDialogs.createCommonDialog(this, getString(R.string.tip_del_inform),
        		getString(R.string.ok), getString(R.string.cancel), new ClassThreadDeleteDialogListener(this));
        loadingDialog = CustomDialogs.createLoadingDialog(this);
        // The loading dialog is created now and hidden at once. It stays out of view until
        // something shows it.
        loadingDialog.hide();

        // 读取第一页数据
        pageIndex = 0;
        loadingLayout.setVisibility(View.VISIBLE);
        loadThreads(pageIndex);
        
        IntentFilter intentFilter = new IntentFilter("action_refresh_class_reply");
		intentFilter.addAction("action_refresh_class_send");
		
		// Either action triggers the receiver. The registration has to be undone in onDestroy so
		// nothing is delivered to a destroyed activity.
		LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
    	// The receiver is unregistered first and the controller is cleared after, so loadThreads
    	// only works while the activity is alive.
    	LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    	forumsController = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    
    /***************************************************************************
     *          数据处理
     **************************************************************************/
    
    final void loadThreads(int pageIndex) {

    	// The page size comes from a string resource parsed as an integer, so a non-numeric value
    	// throws NumberFormatException.
    	int size = Integer.valueOf(getString(R.string.size));
    	// The class id is sent as its decimal string. The same page index goes both into the
    	// request and into the callback.
    	forumsController.loadForumsOverview(classId + "", pageIndex, size, new ClassThreadLoadCallback(this, pageIndex));
    }
    
    /**
     * 结束刷新及加载更多，并更新刷新时间
     */
    void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // Month-day hour:minute in the default locale and time zone, shown as the last refresh
        // time.
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        listView.setRefreshTime(time);
    }
    
    /***************************************************************************
     *          点击处理
     **************************************************************************/
    
    private AdapterView.OnItemClickListener itemClickListener = new ClassThreadItemClickListener(this);
    
    /**
     * 长按列表中的项
     */
    AdapterView.OnItemLongClickListener itemLongClickListener = new ClassThreadItemLongClickListener(this);
    
    
    /**
     * 通用刷新及加载更多
     */
    private PullToRefreshListener refreshListener = new ClassThreadRefreshListener(this);

    long lastUpdateTime;
    
    /**
     * 接收刷新指令
     */
    private BroadcastReceiver refreshReceiver = new ClassThreadRefreshReceiver(this);
    
    int loadCount;
}
