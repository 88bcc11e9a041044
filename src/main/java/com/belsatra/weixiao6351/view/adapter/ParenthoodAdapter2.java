/*
 * Turns a list of ParenthoodEntity objects into item_parenthood rows that show each entity's name,
 * with a separator line under every row except the last. The first time a row is built, its name
 * and line views are found once and kept in a ParenthoodViewHolder set as the view's tag; recycled
 * rows read them back from the tag. The constructor keeps the caller's list reference, so a change
 * to that list shows only after notifyDataSetChanged.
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
import com.belsatra.weixiao6351.model.jentity.ParenthoodEntity;

import java.util.List;

public final class ParenthoodAdapter2 extends BaseAdapter  {

    private List<ParenthoodEntity> items;
    private LayoutInflater inflater = null; // 使用此引用生成布局View对象

    public ParenthoodAdapter2(List<ParenthoodEntity> items, Context context) {
        inflater = LayoutInflater.from(context); 
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int id) {
        // The position doubles as the row id.
        return id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup) {

        ParenthoodViewHolder _ViewHolder;  
        if(convertView == null){
            _ViewHolder = new ParenthoodViewHolder();
            convertView = inflater.inflate(R.layout.item_parenthood, null);

            _ViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            _ViewHolder.lineView = (ImageView) convertView.findViewById(R.id.iv_line);
            convertView.setTag(_ViewHolder);
        }else{
            _ViewHolder = (ParenthoodViewHolder) convertView.getTag();
        }

        // Restores the line before the last-row check, because a recycled view may have been the
        // last row earlier and still have it hidden; with 3 items only position 2 ends up GONE.
        _ViewHolder.lineView.setVisibility(View.VISIBLE);
        if (position == getCount() - 1) {
            _ViewHolder.lineView.setVisibility(View.GONE);
        }

        ParenthoodEntity parsed = items.get(position);
        _ViewHolder.nameView.setText(parsed.name);
        return convertView;
    }
}
