/*
 * Shows PhysicalScoreEntity items as item_body_grid cells holding a score value and a subject
 * name, laid out three to a row. The adapter starts empty and shows data only after setItems,
 * which also notifies the view. Each new cell gets a PhysicalScoreViewHolder that finds its child
 * views in its constructor and is stored as the cell's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.PhysicalScoreEntity;

import java.util.ArrayList;

public final class PhysicalScoreAdapter extends BaseAdapter {

    private ArrayList<PhysicalScoreEntity> items;
    private Context context;

    public PhysicalScoreAdapter(Context context) {
        this.context = context;
    }

    public final void setItems(ArrayList<PhysicalScoreEntity> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list, as before the first setItems, counts as zero cells.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup) {
        PhysicalScoreViewHolder _ViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_body_grid, null);
            _ViewHolder = new PhysicalScoreViewHolder(this, convertView);
            convertView.setTag(_ViewHolder);
        } else {
            _ViewHolder = (PhysicalScoreViewHolder) convertView.getTag();
        }

        PhysicalScoreEntity data = items.get(position);
        // An empty value shows as a dash instead of blank.
        if (data.value.equals("")) {
            _ViewHolder.scoreView.setText("——");
        } else {
            _ViewHolder.scoreView.setText(data.value);
        }
        _ViewHolder.subjectView.setText(data.name);
        // 最后一行（每行 3 格）右侧留 1 像素边距
        if (Math.ceil((position + 1) / 3.0) == Math.ceil(getCount() / 3.0)) {
            // With 7 items the last row is ceil(7/3) = 3, so only position 6 (ceil(7/3) = 3) gets
            // the padding, while position 5 gives ceil(6/3) = 2.
            _ViewHolder.background.setPadding(0, 0, 1, 0);
        }
        return convertView;
    }
}
