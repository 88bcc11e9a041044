/*
 * Lays out a timeline of FootprintsItemEntity items. Each row shows an optional message, a day and
 * month date block, the first picture with a picture count, a topic icon from the first tag, and
 * an optional share block. Rows are reused through a FootprintsViewHolder kept in the view tag,
 * and each visibility the adapter toggles is set again on every bind, so a reused row drops the
 * previous item's state. Whether a row shows its date block depends on the item before it, so
 * binding reads position - 1 for every row after the first.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.CircleTagsItemEntity;
import com.belsatra.weixiao6351.model.jentity.FootprintsItemEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 圈子 - 足迹 Adapter
 *
 */
public final class FootprintsAdapter extends BaseAdapter {

    private ArrayList<FootprintsItemEntity> footprints;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Formats the two-digit day of the month, in the default time zone, for the upper date text.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MM月");
    /**
     * Used only to compare two items by month and day. For example, "0305" against "0306" counts
     * as a new day.
     */
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMdd");
    private boolean initialized = false;

    public FootprintsAdapter(ArrayList<FootprintsItemEntity> footprints, Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.footprints = footprints;
    }

    /**
     * The setter does not notify the list, so callers must call notifyDataSetChanged afterwards.
     */
    public void setFootprints(ArrayList<FootprintsItemEntity> footprints) {
        this.footprints = footprints;
    }

    @Override
    public int getCount() {
        return (footprints == null) ? 0 : footprints.size();
    }

    @Override
    public Object getItem(int i) {
        return (i > footprints.size()) ? null : footprints.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FootprintsViewHolder holder;
        if (convertView == null) {
            holder = new FootprintsViewHolder(this);
            convertView = inflater.inflate(R.layout.item_footprints, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeTopView = (TextView) convertView.findViewById(R.id.tv_time_top);
            holder.timeBottomView = (TextView) convertView.findViewById(R.id.tv_time_bottom);
            holder.picCountView = (TextView) convertView.findViewById(R.id.tv_pic_count);
            holder.timeLayout = (LinearLayout) convertView.findViewById(R.id.ll_time);
            holder.topLayout = (LinearLayout) convertView.findViewById(R.id.ll_top);
            holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            holder.bgLayout = (LinearLayout) convertView.findViewById(R.id.ll_bg_all);
            holder.picView = (NetworkImageView) convertView.findViewById(R.id.iv_pic);
            holder.tagView = (NetworkImageView) convertView.findViewById(R.id.iv_tag);
            holder.shareLayout = (LinearLayout) convertView.findViewById(R.id.ll_share);
            holder.shareTextView = (TextView) convertView.findViewById(R.id.tv_share);
            holder.shareView = (NetworkImageView) convertView.findViewById(R.id.iv_share);
            convertView.setTag(holder);
        } else {
            holder = (FootprintsViewHolder) convertView.getTag();
        }

        FootprintsItemEntity entity = footprints.get(position);

        //标题
        if (StringUtils.isEmpty(entity.message)) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(entity.message);
        }

        //时间
        String time = dayFormat.format(new Date(entity.dateline * 1000L));
        holder.timeTopView.setText(time);
        time = monthFormat.format(new Date(entity.dateline * 1000L));
        holder.timeBottomView.setText(time);

        //线条
        holder.bottomLayout.setVisibility(View.GONE);
        if (position == 0) {
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.timeLayout.setVisibility(View.VISIBLE);
        } else {
            // Because position 0 takes the branch above, a one-item list never shows bottomLayout.
            if (position == getCount() - 1) {
                holder.bottomLayout.setVisibility(View.VISIBLE);
            }

            // The date block shows only when this item's month and day differ from the previous
            // item's. Items on 0305, 0305 and 0306 show it on rows 0 and 2 and hide it on row 1.
            // INVISIBLE keeps the date block's width so the row stays aligned, while GONE removes
            // the top line entirely.
            if (!monthDayFormat.format(new Date(entity.dateline * 1000L)).equals(monthDayFormat.format(new Date(footprints.get(position - 1).dateline * 1000L)))) {
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.timeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.topLayout.setVisibility(View.GONE);
                holder.timeLayout.setVisibility(View.INVISIBLE);
            }
        }

        //图片
        String picUrl = null;
        // Only the first picture is shown, but the count uses the whole list. Three pictures give
        // the text 共3张.
        if (entity.pics != null && !entity.pics.isEmpty()) {
            picUrl = entity.pics.get(0);
        }
        if (StringUtils.isEmpty(picUrl)) {
            holder.picView.setVisibility(View.GONE);
            holder.picCountView.setVisibility(View.GONE);
        } else {
            holder.picCountView.setVisibility(View.VISIBLE);
            holder.picCountView.setText("共" + entity.pics.size() + "张");
            holder.picView.setVisibility(View.VISIBLE);
            holder.picView.setImageUrl(picUrl, MainApplication.getRequestQueue(), null);
            holder.picView.setErrorImageResId(R.drawable.img_school_news);
            holder.picView.setDefaultImageResId(R.drawable.img_school_news);
        }

        //专题
        CircleTagsItemEntity tag = null;
        // Only the first tag's picture is used. No tags, or an empty picture on the first tag,
        // hides the topic icon.
        if (entity.tags != null && !entity.tags.isEmpty()) {
            tag = entity.tags.get(0);
        }
        if (tag == null || StringUtils.isEmpty(tag.pic)) {
            holder.tagView.setVisibility(View.GONE);
        } else {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setImageUrl(tag.pic, MainApplication.getRequestQueue(), null);
            holder.tagView.setErrorImageResId(R.drawable.img_school_news);
            holder.tagView.setDefaultImageResId(R.drawable.img_school_news);
        }

        //分享
        if (StringUtils.isEmpty(entity.shareUrl)) {
            holder.shareLayout.setVisibility(View.GONE);
        } else {
            holder.shareLayout.setVisibility(View.VISIBLE);
            holder.shareTextView.setText(entity.shareContent);
            holder.shareView.setDefaultImageResId(R.drawable.icon_link);
            holder.shareView.setErrorImageResId(R.drawable.icon_link);
            holder.shareView.setImageUrl(entity.shareSnapshot, MainApplication.getRequestQueue(), null);
        }

        return convertView;
    }

}
