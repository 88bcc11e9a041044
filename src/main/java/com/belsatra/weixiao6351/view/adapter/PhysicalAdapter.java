/*
 * Lists PhysicalEntity records with title, update time, rank and score, coloring the rows the user
 * has already read. Read state comes from ReadRecordController.getReadRecords for the given user
 * id: it is fetched at construction, refilled in place by refresh, and checked per row by a linear
 * scan in isRead. The default text colors are taken from the first inflated row so unread rows can
 * restore them after reuse. refresh does not notify the list, so notifyDataSetChanged must follow
 * it to redraw; setItems notifies by itself.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.model.jentity.PhysicalEntity;
import com.belsatra.weixiao6351.model.jentity.ReadEntity;

import java.util.ArrayList;

public final class PhysicalAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<PhysicalEntity> items;

    /**
     * Read records for userId; the same list object is refilled by refresh.
     */
    private ArrayList<ReadEntity> readRecords;

    private ReadRecordController dataSource;

    private long userId;

    /**
     * Layout default text colors, null until getView inflates its first row and copies them.
     */
    private ColorStateList titleColor, timeColor, rankTitleColor;

    public PhysicalAdapter(Context context, ArrayList<PhysicalEntity> items, ReadRecordController dataSource, long userId) {
        this.context = context;
        this.items = items;
        this.dataSource = dataSource;
        this.userId = userId;
        readRecords = dataSource.getReadRecords(userId);
    }

    /**
     * 查询某一条是否已阅读
     */
    private boolean isRead(long id) {
        // Linear scan comparing ids; a null or empty record list means nothing is read.
        boolean isRead = false;

        if (readRecords != null && !readRecords.isEmpty()) {
            for (ReadEntity record : readRecords) {
                long pid = record.id;
                if (id == pid) {
                    isRead = true;
                    break;
                }
            }
        }

        return isRead;
    }

    public final void refresh() {
        // Clears and refills the existing list instead of replacing it; the rows change only after
        // the next notifyDataSetChanged.
        readRecords.clear();
        readRecords.addAll(dataSource.getReadRecords(userId));
    }

    public final void setItems(ArrayList<PhysicalEntity> items) {
        this.items = items;
        // Notifies so the list rebinds its rows with the new data.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup) {
        PhysicalViewHolder _ViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_physical_list, null);
            _ViewHolder = new PhysicalViewHolder(this);
            _ViewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            _ViewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            _ViewHolder.gradeView = (TextView) convertView.findViewById(R.id.tv_grade);
            _ViewHolder.scoreView = (TextView) convertView.findViewById(R.id.tv_score);

            _ViewHolder.bottomRow = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            _ViewHolder.rankTitleView = (TextView) convertView.findViewById(R.id.tv_rank_title);
            // Colors are captured only from the first inflated row, before any read color has been
            // applied to it.
            if (titleColor == null) {
                titleColor = _ViewHolder.titleView.getTextColors();
                timeColor = _ViewHolder.timeView.getTextColors();
                rankTitleColor = _ViewHolder.rankTitleView.getTextColors();
            }

            convertView.setTag(_ViewHolder);
        } else {
            _ViewHolder = (PhysicalViewHolder) convertView.getTag();
        }

        PhysicalEntity data = items.get(position);
        // The dateline is in seconds and is converted to milliseconds; the 1000L keeps the
        // multiplication in long range, where an int product would overflow for any dateline above
        // about 2,147,483 seconds.
        _ViewHolder.timeView.setText("更新时间：" + DateUtils.formatTime(data.dateline * 1000L));
        _ViewHolder.titleView.setText(data.title);

        // Read rows paint title, time and rank title in text_read; unread rows must restore the
        // captured defaults, because a recycled view may still carry the read color.
        if (isRead(data.pid)) {
            int color = context.getResources().getColor(R.color.text_read);
            _ViewHolder.titleView.setTextColor(color);
            _ViewHolder.timeView.setTextColor(color);
            _ViewHolder.rankTitleView.setTextColor(color);
        } else {
            _ViewHolder.titleView.setTextColor(titleColor);
            _ViewHolder.timeView.setTextColor(timeColor);
            _ViewHolder.rankTitleView.setTextColor(rankTitleColor);
        }

        // A grade of 0 means no rank: a dash in text_growth_body color.
        if (data.rank.grade == 0) {
            _ViewHolder.gradeView.setText("——");
            _ViewHolder.gradeView.setTextColor(context.getResources().getColor(R.color.text_growth_body));
        } else {
            SpannableString span = new SpannableString("第" + data.rank.grade + "名");
            // Colors only the number between 第 and 名; for grade 12 the text 第12名 has length 4, so
            // the span covers indexes 1 to 3, the digits 12.
            span.setSpan(new ForegroundColorSpan(Color.rgb(54, 182, 169)),1, span.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            _ViewHolder.gradeView.setText(span);
        }
        // Concatenating with an empty string turns the score into text.
        _ViewHolder.scoreView.setText(data.score + "");

        // Only the last row shows the bottom section; the else branch hides it again on recycled
        // rows.
        if (position == getCount() - 1) {
            _ViewHolder.bottomRow.setVisibility(View.VISIBLE);
        } else {
            _ViewHolder.bottomRow.setVisibility(View.GONE);
        }
        return convertView;
    }
}
