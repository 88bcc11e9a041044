/*
 * Binds event entities to rows that show a visibility-range icon, title, member count, start-end
 * time, location, an ongoing or finished badge and an optional poster image. The list comes from
 * the constructor or from setEvents, which does not notify the view, and it must not be null
 * because getCount reads its size. getView reuses rows through an EventListHolder kept in the view
 * tag and loads posters over the network with the application's shared request queue.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.jentity.EventEntity;

import java.util.ArrayList;

public final class EventListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<EventEntity> events;

    public static void reset() {
    }

    public EventListAdapter(ArrayList<EventEntity> events, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.events = events;
    }

    public void setEvents(ArrayList<EventEntity> events) {
        this.events = events;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return position > events.size() ? null :events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventListHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_event_lists_items, null);
            holder = new EventListHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (EventListHolder) convertView.getTag();
        }

        EventEntity entity = events.get(position);

        // 可见范围
        if ("class".equals(entity.mtagtype.trim())) {
            // mtagtype is trimmed before matching, so " class " still picks the class icon; any
            // value other than class or league, including an empty one, gets the school icon.
            holder.rangeView.setBackgroundResource(R.drawable.icon_event_list_type_class);
        } else if ("league".equals(entity.mtagtype.trim())) {
            holder.rangeView.setBackgroundResource(R.drawable.icon_event_list_league);
        } else {
            holder.rangeView.setBackgroundResource(R.drawable.icon_event_list_type_school);
        }

        // 标题
        holder.titleView.setText(entity.title);

        holder.joinCountView.setText(entity.membernum);

        // 活动时间
        String startTime = DateUtils.formatTime(entity.starttime * 1000L);
        String endTime = DateUtils.formatTime(entity.endtime * 1000L);
        // Each time is converted from seconds to milliseconds before formatting, and the two are
        // joined by a hyphen; e.g. a start of 3600 and an end of 7200 seconds are passed as
        // 3,600,000 and 7,200,000 ms.
        String timeRange = startTime + "-" + endTime;
        holder.timeView.setText(timeRange);

        // 地点
        holder.locationView.setText(entity.location);

        // 进行状态
        if (entity.status) {
            // A true status selects the finished badge and false the ongoing one.
            holder.statusView.setBackgroundResource(R.drawable.icon_event_list_event_over);
        } else {
            holder.statusView.setBackgroundResource(R.drawable.icon_event_list_event_going);
        }

        if (StringUtils.isEmpty(entity.poster)) {
            // Visibility is set in both branches because a recycled row may still show the
            // previous event's poster or have it hidden.
            holder.posterView.setVisibility(View.GONE);
        } else {
            holder.posterView.setVisibility(View.VISIBLE);
            String url = entity.poster;
            holder.posterView.setDefaultImageResId(R.drawable.img_school_news);
            holder.posterView.setErrorImageResId(R.drawable.img_school_news);
            holder.posterView.setImageUrl(url, MainApplication.getRequestQueue(), new EventListImageListener(this));
        }

        return convertView;
    }

}
