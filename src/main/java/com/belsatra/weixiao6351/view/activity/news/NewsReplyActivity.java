/*
 * Shows the replies to one news item, with a box for posting new replies. onCreate reads the
 * school id, news id and the from-other-school flag from the intent, wires the pull-to-refresh
 * list, adapter and send view, then requests offset 0. Pages arrive in ReplyLoadListener, which
 * replaces or extends replyItems. Replies posted here arrive in ReplyResultListener and are kept
 * apart in pendingReplies, so load-more offsets can count them. Posts and deletes update the title
 * count and send a local broadcast that HeadlineDetailActivity listens for to reload the news.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.NewsController;
import com.belsatra.weixiao6351.model.jentity.NewsReplyEntity;
import com.belsatra.weixiao6351.model.jentity.NewsReplyItemEntity;
import com.belsatra.weixiao6351.view.adapter.NewsReplyAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.SendView;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.util.ArrayList;

public class NewsReplyActivity extends BaseActivity {
    /**
     * Falls back to AppConfig.appCode when the intent carries no sid.
     */
    String           schoolId;
    long             newsId;
    NewsReplyEntity  replyEntity;
    NewsController   newsController;
    /**
     * Copied from replyEntity.last on each successful page load.
     */
    int              lastCursor;
    private boolean  fromOtherSchool;
    /**
     * Replies posted in this session, handed to the adapter as pinned rows and cleared on
     * pull-to-refresh.
     */
    ArrayList<NewsReplyItemEntity> pendingReplies = new ArrayList<NewsReplyItemEntity>();
    /**
     * Decides whether new posts go to the front of pendingReplies and whether load-more offsets
     * count them; it starts true.
     */
    boolean          newestFirst = true;

    /**
     * Null until the first page arrives, so the adapter is built with null and later gets data
     * through setReplies.
     */
    ArrayList<NewsReplyItemEntity> replyItems;
    NewsReplyAdapter replyAdapter;

    XListView        listView;

    SendView         sendView;
    Dialog           progressDialog;

    RelativeLayout   loadingView;

    /**
     * Requests one page starting at offset pos. The page size is parsed from R.string.size, so a
     * non-numeric resource throws NumberFormatException. Each request gets its own
     * ReplyLoadListener holding pos, which decides whether the result replaces or extends the
     * list.
     */
    final void loadReplies(int pos) {
        int size = Integer.valueOf(getString(R.string.size));
        newsController.fetchNewsReplies(schoolId, pos, size, newsId, new ReplyLoadListener(this, pos));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsageReporter.getInstance();
        // Reports usage event 19003 each time the screen is created.
        UsageReporter.report(19003);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_news_reply, null));

        newsController = new NewsController();

        // 是否来自其它校园广播
        Intent intent = getIntent();
        fromOtherSchool = intent.getBooleanExtra("fromOtherSchool", false);

        schoolId = intent.getStringExtra("sid");
        if (StringUtils.isEmpty(schoolId)) {
            schoolId = AppConfig.appCode;
        }

        // 初始化广播页面
        newsId = intent.getLongExtra("nid", 0);
        // The title has no count until the first page supplies one.
        updateTitle(0);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingView.setVisibility(View.VISIBLE);
        listView = (XListView) findViewById(R.id.list_view);
        listView.setPullLoadEnable(true);
        ReplyRefreshListener refreshListener = new ReplyRefreshListener(this);
        listView.setXListViewListener(refreshListener);
        replyAdapter = new NewsReplyAdapter(replyItems, this);
        // Deletion is offered only for this school's own news.
        replyAdapter.setCanDelete(!fromOtherSchool);
        listView.setAdapter(replyAdapter);
        replyAdapter.setReplyListener(new ReplyBlockListener(this));

        // 初始化评论框
        progressDialog = CustomDialogs.createLoadingDialog(this);
        sendView = (SendView) findViewById(R.id.send_view);
        sendView.init(this, 0L, -1L, progressDialog, 6);
        sendView.setIconForCircle();
        sendView.setCircleDetail(true);
        sendView.setFid(newsId);
        sendView.updateButtons();
        sendView.setCallBack(sendCallback);
        // The composer is visible only for this school's news when AppNavigator.hasPower() is
        // true. The item click handler, which deletes your own replies or starts a reply, is
        // attached only for this school's news.
        if (!fromOtherSchool) {
            if (!AppNavigator.hasPower()) {
                sendView.setVisibility(View.GONE);
            } else {
                sendView.setVisibility(View.VISIBLE);
            }
            listView.setOnItemClickListener(itemClickListener);
        } else {
            sendView.setVisibility(View.GONE);
        }

        // 加载回复列表
        loadReplies(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        newsController = null;
        // Frees the send view's resources when the screen goes away.
        sendView.release();
    }

    @Override
    @TargetApi(11)
    protected void onPause() {
        // Stops any voice playback or recording in the send view before pausing.
        sendView.stopVoice();
        super.onPause();
    }

    @TargetApi(11)
	@Override
    protected void onResume() {
        sendView.restoreFocus();
        super.onResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the composer draft saved in onSaveInstanceState, so recreation keeps unsent
        // input.
        sendView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        sendView.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        // The send view gets Back first; the activity closes only when handleBack returns true.
        if (sendView.handleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * ReplyCountReceiver on the detail screen reloads the news when this action arrives.
     */
    final void broadcastReplyCountChanged() {
        Intent intent = new Intent("ACTION_REPLY_COUNT_CHANGED");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Field initializers run at construction, before onCreate, so this listener and sendCallback
     * already exist when onCreate attaches them.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ReplyItemClickListener(this);

    /**
     * Builds the title: a count of 5 gives 回复(5), while zero or a negative count gives plain 回复.
     */
    final void updateTitle(int count) {
        String title = "回复";
        if (count > 0) {
            title += "(" + count + ")";
        }
        updateSubTitleBar(title, -1, null);
    }

    /**
     * Shows the 暂无评论 tips when the adapter is missing or has zero rows, and hides them otherwise.
     * It is called after successful loads, posts and delete results.
     */
    final void updateEmptyState() {
        int size = replyAdapter != null ? replyAdapter.getCount() : 0;
        if (size == 0) {
            showTipsView(false, false, "暂无评论");
        } else {
            hideTipsView();
        }
    }

    private ResultCallback sendCallback = new ReplyResultListener(this);
}
