/*
 * Binds a list of TChat records to rows that show each chat's name and avatar. The list comes in
 * through setChats. For a new row, getView inflates item_forward_message, stores a
 * ForwardMessageHolder in the view's tag and rebinds that holder when the row is reused.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.TChat;

import java.util.List;

public final class ForwardMessageAdapter extends BaseAdapter {

    private List<TChat> chats;

    private LayoutInflater inflater;

    public ForwardMessageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    /**
     * Only stores the reference and does not refresh the views, so the caller must call
     * notifyDataSetChanged after setting or changing the list.
     */
    public final void setChats(List<TChat> chats) {
        this.chats = chats;
    }

    @Override
    public final int getCount() {
        return chats != null ? chats.size() : 0;
    }

    /**
     * Returns null for a null or empty list instead of indexing into it.
     */
    @Override
    public final Object getItem(int i) {
        TChat chat = null;

        if (chats != null && !chats.isEmpty()) {
            chat = chats.get(i);
        }

        return chat;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    /**
     * A new row has its children looked up once, and a recycled row reuses the holder from its
     * tag. The divider is set visible on every bind.
     */
    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ForwardMessageHolder holder;

        if (view == null) {
            holder = new ForwardMessageHolder();
            view = inflater.inflate(R.layout.item_forward_message, null);
            holder.avatar = (NetworkImageView) view.findViewById(R.id.iv_avatar);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.line = (LinearLayout) view.findViewById(R.id.ll_line);
            view.setTag(holder);
        } else {
            holder = (ForwardMessageHolder) view.getTag();
        }
        holder.line.setVisibility(View.VISIBLE);

        TChat chat = chats.get(position);

        holder.nameView.setText(chat.name);
        AppNavigator.loadAvatar(holder.avatar, chat.avatar);

        return view;
    }
}
