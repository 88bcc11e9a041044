/*
 * Shows comments as rows with an author name and a message. The list is supplied through the
 * constructor or setComments and must not be null, since getCount reads its size directly. getView
 * reuses rows through an EventCommentHolder stored in the view tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.EventCommentEntity;

import java.util.ArrayList;

public final class EventCommentAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<EventCommentEntity> comments;

    public EventCommentAdapter(ArrayList<EventCommentEntity> comments, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
    }

    /**
     * Replaces the list without notifying the view, so the caller has to trigger a redraw.
     */
    public void setComments(ArrayList<EventCommentEntity> comments) {
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return position > comments.size() ? null: comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the comment entity's uid field rather than the position, so comments that
        // share a uid also share an id.
        return position > comments.size() ? 0 : comments.get(position).uid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventCommentHolder holder;
        if (convertView == null) {
            // The holder's views are filled here, right after inflation, and the holder is then
            // attached as the tag.
            holder = new EventCommentHolder(this);
            convertView = inflater.inflate(R.layout.item_event_comment, null);
            holder.authorView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.messageView = (TextView) convertView.findViewById(R.id.tv_comment);
            convertView.setTag(holder);
        }else {
            holder = (EventCommentHolder) convertView.getTag();
        }

        EventCommentEntity entity = comments.get(position);
        holder.authorView.setText(entity.author);
        holder.messageView.setText(entity.message);
        return convertView;
    }

}
