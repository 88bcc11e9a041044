/*
 * Shows group members as cells, and iconType decides what each cell is: 1 shows the add icon, 2
 * the remove icon, 3 a blank placeholder, and anything else a member with avatar and name.
 * setMembers and setEditable only store values. getView resets each row's views and picks the cell
 * kind. In edit mode it also adds remove marks and blanks out the action cells.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.GroupChatMemberEntity;

import java.util.ArrayList;

public final class GroupMembersAdapter extends BaseAdapter {
    private ArrayList<GroupChatMemberEntity> members;
    private LayoutInflater inflater;
    /**
     * When true, getView switches the rows to edit mode. A change shows only after the list
     * rebinds.
     */
    private boolean editable;

    public GroupMembersAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public final void setMembers(ArrayList<GroupChatMemberEntity> members) {
        this.members = members;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public final int getCount() {
        return members != null ? members.size() : 0;
    }

    /**
     * Always returns null, and getItemId always returns 0. Rows are reached only through getView
     * by position.
     */
    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        GroupMembersHolder holder;

        if (view == null) {
            holder = new GroupMembersHolder(this);
            view = inflater.inflate(R.layout.item_groupchat_members, null);
            holder.avatar = (NetworkImageView) view.findViewById(R.id.iv_avatar);
            holder.addIcon = (ImageView) view.findViewById(R.id.iv_add);
            holder.removeIcon = (ImageView) view.findViewById(R.id.iv_remove);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.removeMark = (ImageView) view.findViewById(R.id.iv_remove_icon);
            holder.blankView = (ImageView) view.findViewById(R.id.iv_blank);
            view.setTag(holder);
        } else {
            holder = (GroupMembersHolder) view.getTag();
        }

        // A recycled row keeps the visibility from its last use, so every optional view is reset
        // first. Without this, a reused avatar row could also show the add icon.
        holder.avatar.setVisibility(View.GONE);
        holder.addIcon.setVisibility(View.GONE);
        holder.removeIcon.setVisibility(View.GONE);
        holder.removeMark.setVisibility(View.GONE);
        holder.nameView.setVisibility(View.VISIBLE);
        holder.blankView.setVisibility(View.GONE);

        GroupChatMemberEntity item = members.get(i);

        // Any iconType other than 1, 2 or 3 is treated as a member and shows its avatar and name.
        if (item.iconType == 1) {
            holder.addIcon.setVisibility(View.VISIBLE);
            holder.nameView.setText("邀请");
        } else if (item.iconType == 2) {
            holder.removeIcon.setVisibility(View.VISIBLE);
            holder.nameView.setText("删除");
        } else if (item.iconType == 3) {
            holder.blankView.setVisibility(View.VISIBLE);
        } else {
            holder.avatar.setVisibility(View.VISIBLE);
            AppNavigator.loadAvatar(holder.avatar, item.avatar);
            holder.nameView.setText(item.name);
        }

        // Example for [A(0), B(0), add(1)] in edit mode: A gets no remove mark because it is at
        // position 0, B gets one, and the add cell becomes a blank placeholder. Every row's name
        // is then set to item.name, which replaces the fixed labels.
        if(editable) {
            if(item.iconType == 0) {// the first member gets no remove mark
                if(i != 0) {
                    holder.removeMark.setVisibility(View.VISIBLE);
                }
            } else {// action icons are replaced by a blank placeholder while editing
                holder.addIcon.setVisibility(View.GONE);
                holder.removeIcon.setVisibility(View.GONE);
                holder.blankView.setVisibility(View.VISIBLE);
            }
            holder.nameView.setText(item.name);
        }
        return view;
    }
}
