/*
 * Shows a list of web-view entities as rows that display only each entity's title. Data comes in
 * through setDatas, which replaces the list and notifies the view. getView inflates
 * layout_eduin_more_model_item once per recycled row and keeps its title view in an
 * EduinMoreModelHolder tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.EduinWebViewEntity;

import java.util.ArrayList;
import java.util.List;

public final class EduinMoreModelAdapter extends BaseAdapter {
    private Context context;
    private List<EduinWebViewEntity> entities;

    public EduinMoreModelAdapter(Context context) {
        this.context = context;
        // Starting with an empty list makes the view show zero rows until setDatas is called.
        this.entities = new ArrayList<EduinWebViewEntity>();
    }

    /**
     * Keeps the caller's list object itself; null is accepted and makes getCount return 0 and
     * getItem return null.
     */
    public void setDatas(List<EduinWebViewEntity> origins) {
        this.entities = origins;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities != null ? entities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return ((entities != null && !entities.isEmpty())
                ? entities.get(position)
                : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EduinMoreModelHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_eduin_more_model_item, null);
            holder = new EduinMoreModelHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (EduinMoreModelHolder) convertView.getTag();
        }

        EduinWebViewEntity entity = entities.get(position);
        holder.titleView.setText(entity.getTitle());
        return convertView;
    }
}
