/*
 * Shows a fixed list of class videos; each row has a subject, course, teacher, play length and a
 * network-loaded picture. The list arrives only through the constructor and there is no setter, so
 * new data needs a new adapter. Rows are recycled through holders kept in view tags. Each bind
 * starts a picture load on the application's shared request queue, with a listener that takes no
 * action.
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
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.OverturnClassEntity;

import java.util.ArrayList;

public final class OverturnClassAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<OverturnClassEntity> entities;

    public OverturnClassAdapter(ArrayList<OverturnClassEntity> entities, Context context) {
        inflater = LayoutInflater.from(context);
        this.entities = entities;
    }

    @Override
    public final int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public final Object getItem(int position) {
        // No item object is exposed and every row reports id 0, so click handlers must map
        // positions to entries themselves.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        OverturnClassHolder holder = null;
        if (view == null) {
            holder = new OverturnClassHolder();
            view = inflater.inflate(R.layout.item_overturn_class, null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.messageView = (TextView) view.findViewById(R.id.tv_message);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            holder.productView = (TextView) view.findViewById(R.id.tv_product);
            holder.iconView = (NetworkImageView) view.findViewById(R.id.iv_icon);
            holder.newBadge = (ImageView) view.findViewById(R.id.iv_main_new);
            view.setTag(holder);
        } else {
            holder = (OverturnClassHolder) view.getTag();
        }
        OverturnClassEntity entity = entities.get(position);
        holder.titleView.setText(entity.subject);
        holder.productView.setText(entity.course);
        // The teacher and the play length are shown after fixed label text, with the values
        // concatenated as they are.
        holder.messageView.setText("讲师：" + entity.teacher_name);
        holder.timeView.setText("播放时长：" + entity.video_time);

        // The same picture resource serves as both placeholder and error image. It is reset on
        // each bind because rows are reused.
        holder.iconView.setDefaultImageResId(R.drawable.img_school_news);
        holder.iconView.setErrorImageResId(R.drawable.img_school_news);
        holder.iconView.setImageUrl(entity.pic, MainApplication.getRequestQueue(), new OverturnClassIconListener(this));
        return view;
    }

}
