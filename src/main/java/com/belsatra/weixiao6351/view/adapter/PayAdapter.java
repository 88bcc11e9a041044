/*
 * Shows SpaceStatusNewItemEntity options as item_pay rows with month, title, an optional discount,
 * a yuan-prefixed amount and a selected background. Child views are found once per inflated row
 * and kept in a PayViewHolder set as its tag. Every bind re-applies all fields and the discount
 * visibility, so recycled rows never keep the previous option's state.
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
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.SpaceStatusNewItemEntity;

import java.util.ArrayList;

public final class PayAdapter extends BaseAdapter {
    private ArrayList<SpaceStatusNewItemEntity> items;
    private LayoutInflater inflater = null; // 使用此引用生成布局View对象

    public PayAdapter(ArrayList<SpaceStatusNewItemEntity> items, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows, so the list draws nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup) {
        PayViewHolder _ViewHolder;
        if (convertView == null) {
            _ViewHolder = new PayViewHolder(this);
            convertView = inflater.inflate(R.layout.item_pay, null);

            _ViewHolder.background = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            _ViewHolder.month = (TextView) convertView.findViewById(R.id.tv_month);
            _ViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            _ViewHolder.discount = (TextView) convertView.findViewById(R.id.tv_discount);
            _ViewHolder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            convertView.setTag(_ViewHolder);
        } else {
            _ViewHolder = (PayViewHolder) convertView.getTag();
        }

        SpaceStatusNewItemEntity entity = items.get(position);
        _ViewHolder.month.setText(entity.month);
        _ViewHolder.title.setText(entity.title);
        // An empty discount hides the label; the else branch must make it visible again, since a
        // recycled row may have been hidden for an earlier option.
        if (StringUtils.isEmpty(entity.discount)) {
            _ViewHolder.discount.setVisibility(View.GONE);
        } else {
            _ViewHolder.discount.setVisibility(View.VISIBLE);
            _ViewHolder.discount.setText(entity.discount);
        }
        // String concatenation formats the amount, so an amount of 30 shows as ￥30.
        _ViewHolder.amount.setText("￥" + entity.amount);
        // The entity's selected flag goes into the background view's selected state, marking the
        // chosen option.
        _ViewHolder.background.setSelected(entity.selected);

        return convertView;
    }
}
