/*
 * Shows a paged list of circle messages with pull-to-refresh, a clear-all button and long-press
 * delete. onCreate builds both confirm dialogs, hides the clear button and loads page 0;
 * updateTipsView later shows the button only when there is content. Loading, clearing and deleting
 * each call SchoolCircleApi with a callback, and the clear and delete callbacks receive
 * messageList.list itself. position holds the index that deleteSelectedMessage removes.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.SchoolCircleApi;
import com.belsatra.weixiao6351.model.jentity.CircleMessageEntity;
import com.belsatra.weixiao6351.model.jentity.CircleMessageListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.CircleMessageAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CircleMessageListActivity extends BaseActivity {
    CircleMessageListEntity messageList;
    XListView listView;
    CircleMessageAdapter adapter;

    RelativeLayout loadingLayout;

    Dialog clearDialog;
    Dialog deleteDialog;

    SchoolCircleApi circleService;

    int position;
    long circleId;
    long messageId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A successful result for request 0 reloads from the first page behind the loading
            // overlay; the returned data is not read.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 0:
                        loadingLayout.setVisibility(View.VISIBLE);
                        loadMessages(0);
                        break;
                    default:
                        break;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) { // avoid crash
            LogUtils.d("Exception", e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_circle_message_list);

        listView = (XListView) findViewById(R.id.list_view);
        listView.setXListViewListener(refreshListener);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        // Both confirm dialogs are built once here and reused, each with its own confirm listener.
        clearDialog = CustomDialogs.createCommonDialog(this, getString(R.string.clear_all_message),
                getString(R.string.clear), getString(R.string.cancel), new ClearMessagesConfirmListener(this));

        deleteDialog = CustomDialogs.createCommonDialog(this, getString(R.string.tip_del_message),
                getString(R.string.btn_del), getString(R.string.cancel), new DeleteMessagesConfirmListener(this));

        circleService = new SchoolCircleApi();

        Intent intent = getIntent();
        circleId = getIntent().getLongExtra("cid", 0);
        messageId = getIntent().getLongExtra("mid", 0);
        String title = intent.getStringExtra("title");

        updateSubTitleTextBar(StringUtils.isEmpty(title) ? getString(R.string.circle_messages) : title,
                getString(R.string.clear), clearClickListener);
        // INVISIBLE keeps the button's space in the title bar while it is hidden.
        setRightTitleBarBtnVisable(View.INVISIBLE);

        loadMessages(0);
    }

    final void loadMessages(int page) {
        // Page size is parsed from a string resource, as in the detail screen; the callback gets
        // the page to tell the first load from later ones.
        int pageSize = Integer.valueOf(getString(R.string.size));
        circleService.loadBoard(page, pageSize, new MessageListLoadCallback(this, page));
    }

    /**
     * Needs messageList to be non-null; a null or empty list both count as no messages.
     */
    final boolean hasMessages() {
        return messageList.list != null && !messageList.list.isEmpty();
    }

    void clearAllMessages() {
        loadingLayout.setVisibility(View.VISIBLE);
        ArrayList<CircleMessageEntity> list = messageList.list;
        // Sends the mid of the first entry, or 0 when there is none; for example, a first entry
        // with mid 42 sends 42.
        long lastMessageId = hasMessages() ? list.get(0).mid : 0L;
        circleService.loadStatus(lastMessageId, new ClearListCallback(this, list));
    }

    void bindMessages(int page) {
        if (messageList != null) {
            // Page 0, or a missing adapter, builds a new adapter over messageList.list; later
            // pages only notify, so they rely on the adapter already holding that same list.
            if (page != 0 && adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new CircleMessageAdapter(messageList.list, this);
                listView.setAdapter(adapter);
            }
            listView.setPullLoadEnable(messageList.hasNext);
        }
    }

    void deleteSelectedMessage() {
        loadingLayout.setVisibility(View.VISIBLE);
        ArrayList<CircleMessageEntity> list = messageList.list;
        // position must be a valid index into messageList.list, or get throws.
        CircleMessageEntity entity = list.get(position);
        circleService.loadDetail(entity.mid, new DeleteMessageCallback(this, list));
    }

    void updateTipsView() {
        if (messageList == null) {
            showTipsView(false, true, getString(R.string.network_or_server_error));
        } else if (adapter != null && adapter.getCount() != 0 || messageList.hasNext) {
            hideTipsView();
            setRightTitleBarBtnVisable(View.VISIBLE);
        } else {
            // With nothing shown and no further page, the empty tip appears and the clear button
            // is hidden again.
            showTipsView(false, true, getString(R.string.tips_circle_message));
            setRightTitleBarBtnVisable(View.INVISIBLE);
        }
    }

    void stopListLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        listView.setRefreshTime(time);
    }

    @Override
    protected void onDestroy() {
        circleService = null;
        super.onDestroy();
    }

    /**
     * Created at construction, before onCreate attaches them; clearClickListener is bound to the
     * clear button in the title bar.
     */
    private View.OnClickListener clearClickListener = new PublishClickListener(this);

    private PullToRefreshListener refreshListener = new MessageListRefreshListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(this);

    private AdapterView.OnItemLongClickListener itemLongClickListener = new MessageItemLongClickListener(this);
}
