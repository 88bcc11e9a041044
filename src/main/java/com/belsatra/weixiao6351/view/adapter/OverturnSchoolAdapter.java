/*
 * Lists school subjects; each row shows the grade and subject name, with the school name beneath.
 * One shared click listener is attached to a container view in every row, rather than a listener
 * per row. The subject id is stored as a Long in that container's tag, so the listener can tell
 * which subject was clicked. The icon view is hidden on every bind.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.OverturnSubjectEntity;

import java.util.ArrayList;

public final class OverturnSchoolAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<OverturnSubjectEntity> entities;
    private View.OnClickListener clickListener;

    public OverturnSchoolAdapter(ArrayList<OverturnSubjectEntity> entities, Context context) {
        inflater = LayoutInflater.from(context);
        this.entities = entities;
    }

    /**
     * Does not refresh the list, so rows already bound keep the previous listener until they are
     * bound again. Set it before the list is shown.
     */
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final int getCount() {
        return entities == null ? 0 : entities.size();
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
    public final View getView(int position, View view, ViewGroup parent) {
        ItemViewHolder holder = null;
        if (view == null) {
            holder = new ItemViewHolder();
            view = inflater.inflate(R.layout.item_overturn_school, null);
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.subtitle = (TextView) view.findViewById(R.id.tv_message);
            holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.arrow = (ImageView) view.findViewById(R.id.iv_main_new);
            holder.container = (LinearLayout) view.findViewById(R.id.btn_del);

            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }

        OverturnSubjectEntity subject = entities.get(position);
        holder.title.setText(subject.grade_name + " " + subject.subject_name);
        holder.subtitle.setText(subject.school_name);
        holder.icon.setVisibility(View.GONE);
        // The tag and listener are reset on each bind because the container may come from a
        // recycled row that showed another subject.
        holder.container.setTag(Long.valueOf(subject.id));
        holder.container.setOnClickListener(clickListener);

        return view;
    }

}
