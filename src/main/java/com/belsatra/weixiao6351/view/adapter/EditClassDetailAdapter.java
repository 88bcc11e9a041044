/*
 * Binds a list of title/content entities to list rows in which each position from 0 to 5 has its
 * own fixed layout. Row 0 shows an avatar loaded from its content, row 4 turns its content into a
 * join-permission label, and the others show the content as intro text. The list arrives through
 * the constructor or setEntities, and setShowExtra decides whether row 2 shows anything. getView
 * inflates item_edit_class_detail once per recycled view, keeps its children in an
 * EditClassDetailHolder tag, and switches them on or off by position.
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
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.EditClassDetailEntity;

import java.util.List;

public final class EditClassDetailAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<EditClassDetailEntity> entities;

    // whether the row at position 2 is shown
    private boolean showExtra;

    public EditClassDetailAdapter(List<EditClassDetailEntity> entities, Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.entities = entities;
    }

    /**
     * Only swaps the reference and does not notify the list, so the new rows appear after the
     * caller calls notifyDataSetChanged or the list otherwise redraws. Passing null makes getCount
     * return 0.
     */
    public void setEntities(List<EditClassDetailEntity> entities) {
        this.entities = entities;
    }

    public void setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
    }

    @Override
    public int getCount() {
        return entities != null ? entities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EditClassDetailHolder holder;
        if (convertView == null) {
            holder = new EditClassDetailHolder();
            convertView = inflater.inflate(R.layout.item_edit_class_detail, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.avatar = (NetworkImageView) convertView.findViewById(R.id.iv_avatar);
            holder.joinPerm = (TextView) convertView.findViewById(R.id.tv_join_perm);
            holder.intro = (TextView) convertView.findViewById(R.id.tv_intro);
            convertView.setTag(holder);
        }else {
            holder = (EditClassDetailHolder) convertView.getTag();
        }

        // Row 2 may have hidden the container of a view that is later recycled for another
        // position, so every bind starts by showing it again.
        holder.container.setVisibility(View.VISIBLE);
        EditClassDetailEntity entity = entities.get(position);
        String[] permArray = context.getResources().getStringArray(R.array.join_perm_list);
        // The branch is chosen by position alone, so entity order matters: the avatar entity must
        // be first and the permission entity fifth. Positions from 6 on match no branch and only
        // get the container reset.
        if (position == 0) {
            holder.title.setText(entity.title);
            holder.avatar.setVisibility(View.VISIBLE);
            holder.joinPerm.setVisibility(View.GONE);
            holder.intro.setVisibility(View.GONE);
            // For this row the content holds the avatar source passed to loadClassAvatar, not
            // display text.
            AppNavigator.loadClassAvatar(holder.avatar, entity.content);
        }else if (position == 1) {
            holder.title.setText(entity.title);
            holder.avatar.setVisibility(View.GONE);
            holder.joinPerm.setVisibility(View.GONE);
            holder.intro.setVisibility(View.VISIBLE);
            holder.intro.setText(entity.content);
        }else if (position == 2) {
            if (showExtra) {
                holder.title.setText(entity.title);
                holder.avatar.setVisibility(View.GONE);
                holder.joinPerm.setVisibility(View.GONE);
                holder.intro.setVisibility(View.VISIBLE);
                holder.intro.setText(entity.content);
            }else {
                // Hiding only the container leaves the row in the list, so its slot and index stay
                // taken and the next entity is still bound as position 3.
                holder.container.setVisibility(View.GONE);
            }
        }else if (position == 3) {
            holder.title.setText(entity.title);
            holder.avatar.setVisibility(View.GONE);
            holder.joinPerm.setVisibility(View.GONE);
            holder.intro.setVisibility(View.VISIBLE);
            holder.intro.setText(entity.content);
        }else if (position == 4) {
            holder.title.setText(entity.title);
            holder.avatar.setVisibility(View.GONE);
            holder.joinPerm.setVisibility(View.VISIBLE);
            holder.intro.setVisibility(View.GONE);
            // The content is a numeric string used as an index into join_perm_list, e.g. "1"
            // selects the array's second entry; text that is not an integer throws
            // NumberFormatException, and an index outside the array throws
            // ArrayIndexOutOfBoundsException.
            holder.joinPerm.setText(permArray[Integer.parseInt(entity.content)]);
        }else if (position == 5) {
            holder.title.setText(entity.title);
            holder.avatar.setVisibility(View.GONE);
            holder.joinPerm.setVisibility(View.GONE);
            holder.intro.setVisibility(View.VISIBLE);
            holder.intro.setText(entity.content);
        }
        return convertView;
    }

}
