/*
 * Fills rows of module entries with a name, a description line and an icon loaded over the network
 * through the application's shared request queue. The entry list is held in a static field, so
 * every instance shares it. setModules on any instance replaces the data all of them show, but it
 * refreshes only that adapter. Holders stored in row tags avoid repeated view lookups, and the two
 * new-item indicators are hidden on every bind.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.ModuleEntity;

import java.util.List;

public final class ModuleAdapter2 extends BaseAdapter {

    /**
     * Static: one list serves every instance of this adapter. It stays null until setModules is
     * called.
     */
    private static List<ModuleEntity> modules = null;
    private LayoutInflater inflater;

    public ModuleAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public final void setModules(List<ModuleEntity> entities) {
        modules = entities;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return modules == null ? 0 : modules.size();
    }

    @Override
    public final Object getItem(int position) {
        // Reads the shared list directly, so setModules must already have supplied a list and the
        // position must lie inside it.
        return modules.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        ModuleHolder holder = null;
        if (view == null) {
            holder = new ModuleHolder();
            view = inflater.inflate(R.layout.item_main, null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.messageView = (TextView) view.findViewById(R.id.tv_message);
            holder.iconView = (NetworkImageView) view.findViewById(R.id.iv_icon);
            holder.newBadge = (ImageView) view.findViewById(R.id.iv_main_new);
            holder.newCountView = (TextView) view.findViewById(R.id.tv_main_new_count);
            view.setTag(holder);
        } else {
            holder = (ModuleHolder) view.getTag();
        }
        ModuleEntity entity = modules.get(position);
        holder.titleView.setText(entity.name);
        // The default and error images are set before setImageUrl starts the load. This happens on
        // every bind because rows are recycled.
        holder.iconView.setDefaultImageResId(R.drawable.icon_xygg);
        holder.iconView.setErrorImageResId(R.drawable.icon_xygg);
        holder.iconView.setImageUrl(entity.icon, MainApplication.getRequestQueue(), new ModuleIconListener(this));
        if (!StringUtils.isEmpty(entity.note)) {
            holder.messageView.setText(entity.note);
        } else {
            // When the note counts as empty, the row shows it with a fixed suffix appended, so an
            // empty note shows only the suffix.
            holder.messageView.setText(entity.note + "简介");
        }
        holder.newBadge.setVisibility(View.INVISIBLE);
        holder.newCountView.setVisibility(View.INVISIBLE);
        return view;
    }

}
