/*
 * Lists the chat groups of one class, identified by the "cid" extra, and keeps the list current.
 * Members load on a background thread that loadMembers starts. Local broadcasts of
 * ACTION_GROUP_CHAT_CHANGED reach GroupChatReceiver while the screen exists. The static
 * isForeground flag is true from onCreate until onDestroy, and it is set before GroupChatManager
 * polls for new messages. Click, long-click, setup and delete-dialog listeners are separate
 * classes that reach back into the package-private fields.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.GroupChatAdapter;

import java.util.ArrayList;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class ClassGroupChatActivity extends BaseActivity {

    /**
     * Being static, it reflects only the latest change: any instance's onDestroy clears it, even
     * if another instance is still open.
     */
    public static boolean isForeground = false;

    RelativeLayout loadingLayout;
    long classId;
    ArrayList<GroupChatEntity> members;
    GroupChatAdapter adapter;

    Dialog dialog;

    private GroupChatReceiver receiver;

    private ListView listView;

    private AdapterView.OnItemLongClickListener longClickListener = new GroupChatLongClickListener(this);
    private AdapterView.OnItemClickListener clickListener = new GroupChatItemClickListener(this);

    Handler handler = new GroupChatMessageHandler(this);

    final void loadMembers() {
        // Each call starts a new thread, so repeated calls run their loads in parallel.
        new Thread(new GroupChatLoadTask(this)).start();
    }

    /**
     * Each call builds a new confirmation dialog and stores it in the dialog field, replacing any
     * earlier one. GroupChatDeleteDialogListener receives the chosen entity.
     */
    static void showDeleteDialog(ClassGroupChatActivity activity, GroupChatEntity entity) {
        activity.dialog = CustomDialogs.createCommonDialog(activity,
                "删除群将删除里面的聊天记录", "删除",
                "取消", new GroupChatDeleteDialogListener(activity, entity));
        activity.dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsageReporter.getInstance().report(16001);
        setContentView(R.layout.activity_class_group);
        listView = (ListView) findViewById(R.id.list_view);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        Intent intent = getIntent();
        classId = intent.getLongExtra("cid", 0);
        String title = intent.getStringExtra("title");
        // A missing or empty title falls back to a fixed default heading.
        if (StringUtils.isEmpty(title))
            title = "班级群聊";
        updateSubTitleBar(title, R.drawable.icon_add_right, new SetupClickListener(this));
        adapter = new GroupChatAdapter(this);
        // classId from the intent is marked as the selected group in the adapter. It is 0 when the
        // extra is absent.
        adapter.selectedGroupId = classId;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(clickListener);
        listView.setOnItemLongClickListener(longClickListener);

        loadMembers();

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_GROUP_CHAT_CHANGED");
        receiver = new GroupChatReceiver(this, (byte) 0);
        // The receiver is registered with LocalBroadcastManager, so only broadcasts sent through
        // it in this process arrive. onDestroy undoes the registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        isForeground = true;
        GroupChatManager.getInstance().pollNewMessages();
    }

    @Override
    protected void onDestroy() {
        // The null check covers teardown that happens before onCreate reached registration.
        if (receiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
        // The flag is cleared after super.onDestroy, so it is still true while the base class
        // tears down.
        isForeground = false;
    }

}
