/*
 * Supplies list rows that show the name of each homework completion entry. A row view is inflated
 * once, its child views are cached in a HomeworkCompletionViewHolder stored as the view's tag, and
 * recycled rows reuse that holder. The entries are read from the list reference passed at
 * construction. The mode fixed at construction decides whether the right-hand icon is shown.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.HomeworkCompletionEntity;

import java.util.ArrayList;

// 作业完成情况适配器
public final class HomeworkCompletionAdapter extends BaseAdapter {

    private LayoutInflater                      inflater;

    // 数据集合
    private ArrayList<HomeworkCompletionEntity> items;

    // 显示模式，为3时隐藏右侧图标
    private int                                 mode;

    /**
     * Holds the entry most recently bound by getView; every call overwrites it.
     */
    private HomeworkCompletionEntity            selected;

    public HomeworkCompletionAdapter(Context context, ArrayList<HomeworkCompletionEntity> items, int mode) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.mode = mode;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The row position doubles as the id.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        HomeworkCompletionViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its children
        // are cached in a new holder set as the tag. A recycled row gets its holder back from the
        // tag.
        if (convertView == null) {
            holder = new HomeworkCompletionViewHolder(this);
            convertView = inflater.inflate(R.layout.item_homework_completion, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.student = (RelativeLayout) convertView.findViewById(R.id.rl_student);
            holder.rightIcon = (ImageView) convertView.findViewById(R.id.iv_right);
            convertView.setTag(holder);
        } else {
            holder = (HomeworkCompletionViewHolder) convertView.getTag();
        }

        selected = items.get(position);
        holder.name.setText(selected.name);
        // In mode 3 the icon is hidden on every bound row; other modes leave it as the layout
        // defines it.
        if (mode == 3)
            holder.rightIcon.setVisibility(View.GONE);
        return convertView;
    }

}
