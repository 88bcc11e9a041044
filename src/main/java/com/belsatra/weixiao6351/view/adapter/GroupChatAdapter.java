/*
 * Shows group chats as rows with a name, the last message rendered through SmileyManager, member
 * avatars, an unread badge, send-failed and alert icons, a divider and a formatted update time.
 * setChats swaps the list and refreshes it. For a new row, getView inflates item_group_chat and
 * keeps a GroupChatHolder in the tag. On each bind it sets every optional view's visibility
 * explicitly, so a recycled row carries nothing over.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.model.jentity.GroupChatEntity;
import com.belsatra.weixiao6351.view.customview.SmileyManager;

import java.util.ArrayList;

public final class GroupChatAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<GroupChatEntity> chats;
    /**
     * Read on each bind. When it is 0, the last row's divider is hidden, so after changing it the
     * list must rebind before the change shows.
     */
    public long selectedGroupId;

    public GroupChatAdapter(Context context) {
        this.context = context;
        this.chats = new ArrayList<GroupChatEntity>();
    }


    /**
     * Replaces the list by reference and calls notifyDataSetChanged, so the ListView rebinds at
     * once.
     */
    public final void setChats(ArrayList<GroupChatEntity> chats) {
        this.chats = chats;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return chats != null ? chats.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        GroupChatEntity item = null;

        if (chats != null && !chats.isEmpty()) {
            item = chats.get(i);
        }

        return item;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        GroupChatHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_group_chat, null);
            holder = new GroupChatHolder(view);
            view.setTag(holder);
        } else {
            holder = (GroupChatHolder) view.getTag();
        }

        GroupChatEntity chat = chats.get(position);

        holder.nameView.setText(chat.name);
        holder.contentView.setText(SmileyManager.getInstance().toSmileySpannable(chat.lastMessage));

        holder.avatarLayout.setMembers(chat.members);

        // Counts above 99 are capped: 100 shows the ellipsis text and 42 shows "42". Zero or a
        // negative count hides the badge.
        if (chat.unReadCount > 0) {
            holder.unreadView.setVisibility(View.VISIBLE);
            if (chat.unReadCount > 99) {
                holder.unreadView.setText("···");
            } else {
                holder.unreadView.setText(String.valueOf(chat.unReadCount));
            }
        } else {
            holder.unreadView.setVisibility(View.GONE);
        }

        // Only status 3 shows the send-failed icon.
        if (chat.status == 3) {
            holder.sendFailedView.setVisibility(View.VISIBLE);
        } else {
            holder.sendFailedView.setVisibility(View.GONE);
        }

        if (chat.alert != 0) {
            holder.alertView.setVisibility(View.VISIBLE);
        } else {
            holder.alertView.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the divider's space. With 5 rows and selectedGroupId 0, only position 4
        // loses its divider.
        if (selectedGroupId == 0 && position == getCount() - 1) {
            holder.separatorView.setVisibility(View.INVISIBLE);
        } else {
            holder.separatorView.setVisibility(View.VISIBLE);
        }

        holder.timeView.setText(DateUtils.formatTime(chat.updateTime));

        return view;
    }
}
