/*
 * Shows a list of teachers with name, school, an optional subject line and avatar, and tapping a
 * row opens the teacher's space. After enableActions, each row also shows either the subscription
 * end date or an action area that opens the teacher's shop. The context field is package-private
 * because both click listeners launch activities from it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.WikiTeacherItemEntity;
import com.belsatra.weixiao6351.model.jentity.WikiTeacherListEntity;

public final class TeacherListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    Context context;
    private WikiTeacherListEntity teacherList;
    private boolean showActions;

    public TeacherListAdapter(Context mContext, WikiTeacherListEntity teacherList) {
        inflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.teacherList = teacherList;
    }

    /**
     * A one-way switch that does not redraw anything itself, so it takes effect only for rows
     * bound after the call.
     */
    public void enableActions() {
        showActions = true;
    }

    @Override
    public int getCount() {
        return teacherList != null && teacherList.list != null ? teacherList.list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return teacherList != null && teacherList.list != null ? teacherList.list.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchResultHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wiki_teacher_list, null);
            holder = new SearchResultHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultHolder) convertView.getTag();
        }

        WikiTeacherItemEntity entity = teacherList.list.get(position);
        holder.nameView.setText(entity.name);
        holder.schoolView.setText(entity.school);
        // The subject line gets a fixed label prefix and is hidden when empty. It is also cleared
        // in that case, so a recycled row never shows the previous teacher's subjects.
        if(!StringUtils.isEmpty(entity.special)) {
            String special = "擅长科目：" + entity.special;
            holder.specialView.setText(special);
            holder.specialView.setVisibility(View.VISIBLE);
        }else {
            holder.specialView.setText("");
            holder.specialView.setVisibility(View.GONE);
        }

        AppNavigator.loadAvatar(holder.avatarView, entity.avatar);

        // A new listener on each bind ties the click to the teacher this row currently shows.
        convertView.setOnClickListener(new TeacherSpaceClickListener(this, entity));

        if(showActions) {
            // Subscribed teachers show only the end date, and others show only the action area.
            // The action listener is set on each bind because a recycled row may previously have
            // held a different teacher.
            if(entity.subscribed) {
                holder.resultLayout.setVisibility(View.GONE);
                holder.timeView.setVisibility(View.VISIBLE);
                // end_time is in seconds
                String endTime = DateUtils.formatDate(entity.end_time*1000L) + "到期";
                holder.timeView.setText(endTime);
            }else {
                holder.resultLayout.setVisibility(View.VISIBLE);
                holder.timeView.setVisibility(View.GONE);
                holder.resultLayout.setOnClickListener(new ShopTeacherClickListener(this, entity));
            }
        }else {
            // Without enableActions every row hides both views, so recycled rows never show stale
            // dates or buttons.
            holder.resultLayout.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
