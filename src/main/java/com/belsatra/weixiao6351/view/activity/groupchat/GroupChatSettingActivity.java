/*
 * Shows and edits one group chat's settings: a four-column member grid, the group name, the alert
 * switch and the quit button. loadSettings asks GroupChatManager for the member list through
 * GroupChatProfileCallback. refreshView reads profile and groupProfile, so both must be set before
 * it is called. Member removal and group exit each go through a callback class that reads the
 * package-private fields. Only the owner, whose uid matches the stored user id, gets add and
 * delete cells, name editing and a different quit-button text.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.GroupChatMemberEntity;
import com.belsatra.weixiao6351.model.jentity.GroupChatProfileEntity;
import com.belsatra.weixiao6351.model.jentity.GroupProfileEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.GroupMembersAdapter;

import java.util.ArrayList;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class GroupChatSettingActivity extends BaseActivity {

    RelativeLayout loadingLayout;
    GridView memberGrid;
    long groupId;
    long classId;
    Dialog dialog;
    GroupChatProfileEntity profile;
    GroupProfileEntity groupProfile;
    GroupMembersAdapter memberAdapter;
    ArrayList<GroupChatMemberEntity> members;
    Handler handler = new GroupChatSettingHandler(this);

    AdapterView.OnItemClickListener memberClickListener = new GroupChatMemberClickListener(this);
    AdapterView.OnItemClickListener gridItemClickListener = new GroupChatMemberDeleteListener(this);

    private LinearLayout nameLayout;
    private View.OnClickListener nameClickListener = new GroupNameEditClickListener(this);

    private TextView groupNameText, groupNameLabel;

    private ImageView alertCheck;
    private View.OnClickListener alertClickListener = new GroupChatAlertToggleListener(this);

    private Button quitButton;
    private View.OnClickListener quitClickListener = new GroupChatExitClickListener(this);

    /**
     * Set in deleteMember each time a removal request starts. It stays 0 until the first one.
     */
    long lastRequestTime = 0;

    /**
     * Runs on create and again after any child screen returns RESULT_OK.
     */
    private void loadSettings() {
        GroupChatManager.getInstance().fetchMemberList(groupId,
                new GroupChatProfileCallback(this));
    }

    /**
     * flag 0 means alerts are off: there is no icon beside the title, and the switch shows the off
     * background. Any other value adds the icon and shows the on background. When the title view
     * is missing, nothing changes, including the switch.
     */
    final void setAlertIcon(int flag) {
        TextView titleView = (TextView) findViewById(R.id.sub_title_bar_tv_title);
        if (titleView != null) {
            Drawable top = getResources().getDrawable(R.drawable.icon_group_chat_alert);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first.
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            if (flag != 0)
                titleView.setCompoundDrawables(null, null, top, null);
            else
                titleView.setCompoundDrawables(null, null, null, null);

            if (flag == 0)
                alertCheck.setBackgroundResource(R.drawable.cb_group_alert_off);
            else
                alertCheck.setBackgroundResource(R.drawable.cb_group_alert_on);
        }
    }

    /**
     * The loading dialog is created on first use and then reused. position is passed to
     * GroupMemberRemoveCallback so the matching cell can be dropped when the reply arrives.
     */
    static void deleteMember(GroupChatSettingActivity activity, long uid, int position) {
        if (activity.dialog == null) {
            activity.dialog = CustomDialogs.createLoadingDialog(activity);
        }
        activity.dialog.show();
        activity.lastRequestTime = System.currentTimeMillis();
        GroupChatManager.getInstance().fetchMessagesRemote(activity.groupId, uid,
                new GroupMemberRemoveCallback(activity, position));
    }

    final void refreshView() {
        // members is the same list object as profile.members, so the cells appended below go into
        // the profile's list too. removeMemberAt strips them before calling this again; a second
        // call without stripping would add another set.
        members = profile.members;
        if (isGroupOwner()) {
            // add button
            GroupChatMemberEntity add = new GroupChatMemberEntity();
            // A non-zero iconType marks a cell that is not a member: 1 is add, 2 is delete and 3
            // is filler. removeMemberAt removes all of them by that test.
            add.iconType = 1;
            members.add(add);

            // delete button
            GroupChatMemberEntity del = new GroupChatMemberEntity();
            del.iconType = 2;
            members.add(del);
            nameLayout.setOnClickListener(nameClickListener);
        }
        // fill the last row with empty cells
        while (members.size() % 4 != 0) {
            GroupChatMemberEntity empty = new GroupChatMemberEntity();
            empty.iconType = 3;
            members.add(empty);
        }
        memberAdapter.setMembers(members);
        memberAdapter.notifyDataSetChanged();
        groupNameText.setText(groupProfile.name);

        // size the grid so that every row is shown
        GridView gridView = this.memberGrid;
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter != null) {
            // Rows are the cell count divided by four, rounded up: 8 cells give 2 rows, and 9
            // would give 3.
            int rows = gridView.getCount() / 4;
            if (gridView.getCount() % 4 > 0)
                rows++;
            // The first cell's height stands for every row, so 2 rows of 100 px set the grid
            // height to 200 px.
            View listItem = listAdapter.getView(0, null, gridView);
            int totalHeight;
            if (listItem != null) {
                // Passing 0 for both specs means UNSPECIFIED, so the cell reports its natural
                // size.
                listItem.measure(0, 0);
                totalHeight = rows * listItem.getMeasuredHeight();
            } else {
                totalHeight = 0;
            }
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.height = totalHeight;
            gridView.setLayoutParams(params);
        }

        setAlertIcon(groupProfile.alert);

        if (isGroupOwner())
            quitButton.setText("解散并退出");
    }

    /**
     * Drops the member at position, then removes every cell with a non-zero iconType from that
     * index on. After each removal it steps back so the item that shifted into place is checked
     * too. Scanning from position is enough because such cells are only ever appended after the
     * members. Example: [A,B,C,add,del,e,e,e] minus B leaves [A,C], and refreshView then rebuilds
     * [A,C,add,del].
     */
    static void removeMemberAt(GroupChatSettingActivity activity, int position) {
        activity.members.remove(position);
        // drop the button and empty cells, refreshView adds them again
        for (; position < activity.members.size(); position++) {
            if (activity.members.get(position).iconType != 0) {
                activity.members.remove(position);
                position--;
            }
        }
        activity.refreshView();
        activity.memberAdapter.setMembers(activity.members);
        activity.memberAdapter.notifyDataSetChanged();
    }

    final boolean isGroupOwner() {
        // Compares the group profile's uid with the stored user id, so groupProfile must already
        // be loaded.
        return groupProfile.uid == PreferenceStore.getInstance().getUidLong();
    }

    static void exitGroup(GroupChatSettingActivity activity) {
        // GroupChatExitCallback receives the result. classId is 0 when the screen was opened
        // without the "cid" extra.
        GroupChatManager.getInstance().fetchNewerMessages(activity.groupId, activity.classId,
                new GroupChatExitCallback(activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so every child screen that reports RESULT_OK triggers a full
        // reload.
        if (resultCode == RESULT_OK)
            loadSettings();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupchat_setting);
        updateSubTitleBar("聊天设置", -1, null);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        memberGrid = (GridView) findViewById(R.id.gv_member);
        nameLayout = (LinearLayout) findViewById(R.id.ll_set_name);
        groupNameText = (TextView) findViewById(R.id.tv_text);
        groupNameLabel = (TextView) findViewById(R.id.tv_group_name);
        alertCheck = (ImageView) findViewById(R.id.cb_alert);
        quitButton = (Button) findViewById(R.id.btn_quit);

        loadingLayout.setVisibility(View.VISIBLE);
        groupId = getIntent().getLongExtra("gid", 0);
        classId = getIntent().getLongExtra("cid", 0);
        // A classId of 0, meaning no "cid" extra was passed, switches the name label to a
        // different fixed text.
        if (classId == 0)
            groupNameLabel.setText("管理组名称");
        memberAdapter = new GroupMembersAdapter(this);
        // The adapter is attached before any data arrives. refreshView later fills it and measures
        // its first view to size the grid.
        memberGrid.setAdapter(memberAdapter);
        memberGrid.setOnItemClickListener(memberClickListener);
        alertCheck.setOnClickListener(alertClickListener);
        quitButton.setOnClickListener(quitClickListener);

        loadSettings();
    }
}
