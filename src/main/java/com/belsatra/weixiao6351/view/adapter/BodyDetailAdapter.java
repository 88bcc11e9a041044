/*
 * Binds a list of body-measurement records to list rows that show a formatted date, height,
 * weight, and left and right vision values. setDetails swaps the list and refreshes the view.
 * getView reuses recycled rows through a holder kept in each row's tag, so the five text views are
 * looked up only when a row is first inflated.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.model.jentity.BodyDetailEntity;

import java.util.ArrayList;

public final class BodyDetailAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<BodyDetailEntity> details;

    public BodyDetailAdapter(Context context, ArrayList<BodyDetailEntity> details) {
        this.context = context;
        this.details = details;
    }

    public final void setDetails(ArrayList<BodyDetailEntity> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the list shows no rows until data is supplied.
        return details == null ? 0 : details.size();
    }

    @Override
    public final Object getItem(int position) {
        // No item object is exposed, so callers must read entries from the list they supplied.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ChartOptionHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_body_list, null);
            holder = new ChartOptionHolder(this);
            holder.titleText = (TextView) view.findViewById(R.id.tv_body_date);
            holder.valueText = (TextView) view.findViewById(R.id.tv_height);
            holder.dateText = (TextView) view.findViewById(R.id.tv_weight);
            holder.countText = (TextView) view.findViewById(R.id.tv_left_eye);
            holder.statusText = (TextView) view.findViewById(R.id.tv_right_eye);

            view.setTag(holder);
        } else {
            holder = (ChartOptionHolder) view.getTag();
        }
        BodyDetailEntity entity = details.get(position);
        // dateline is multiplied by 1000 before formatting, so it is treated as seconds. The long
        // literal keeps the product from overflowing int.
        holder.titleText.setText(DateUtils.formatDate(entity.dateline * 1000L));
        holder.valueText.setText(entity.height);
        holder.dateText.setText(entity.weight);
        holder.countText.setText(entity.vision.left);
        holder.statusText.setText(entity.vision.right);
        return view;
    }

}
