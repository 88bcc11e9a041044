/*
 * Binds news entries to rows that show the title, summary, time, school name and an optional
 * picture. Each row view keeps a NewsViewHolder in its tag so later binds skip the view lookups.
 * The view count and the top, essence and reply icons are hidden on every bind. setNewsList only
 * swaps the backing list, so the caller must notify the adapter for the list view to redraw.
 * Pictures load by URL through the application's request queue and show a placeholder while
 * loading and on error.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.model.jentity.NewsJEntity;

import java.util.ArrayList;

// 新闻列表适配器
public final class NewsListAdapter extends BaseAdapter {

    private LayoutInflater              inflater;

    private Context                     context;

    // 新闻数据
    private ArrayList<NewsJEntity>      newsList;

    private long                        columnId;

    private ReadRecordController        callback;

    public NewsListAdapter(ArrayList<NewsJEntity> newsList, Context context, long columnId, ReadRecordController callback) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.newsList = newsList;
        this.callback = callback;
        this.columnId = columnId;
    }

    public static void release() {

    }

    // 替换数据
    public final void setNewsList(ArrayList<NewsJEntity> newsList) {
        // Sends no change notification; the new list appears only after notifyDataSetChanged or a
        // later redraw.
        this.newsList = newsList;
    }

    public final int getCount() {
        return newsList.size();
    }

    public final Object getItem(int position) {
        // Positions at or past the end give null instead of throwing; negative positions still
        // reach get and throw.
        return position >= newsList.size() ? null : newsList.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {

        NewsViewHolder holder;
        if (convertView == null) {
            holder = new NewsViewHolder(this);
            convertView = inflater.inflate(R.layout.item_headline_list, null);

            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.viewCount = (TextView) convertView.findViewById(R.id.tv_view_num);
            holder.image = (NetworkImageView) convertView.findViewById(R.id.iv_news_image);
            holder.topIcon = (ImageView) convertView.findViewById(R.id.iv_top);
            holder.essenceIcon = (ImageView) convertView.findViewById(R.id.iv_jing);
            holder.replyIcon = (ImageView) convertView.findViewById(R.id.iv_reply);
            holder.schoolName = (TextView) convertView.findViewById(R.id.tv_school_name);

            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }

        // Unlike getItem, this indexes without a bounds check, so position must be below getCount.
        NewsJEntity entity = newsList.get(position);

        // 标题
        holder.title.setText(entity.getTitle());

        // 内容
        holder.content.setText(entity.getSmessage());

        // 时间
        holder.time.setText(entity.getTime());

        // 观看人数
        holder.viewCount.setVisibility(View.GONE);

        // 图片，可能为空
        if (StringUtils.isEmpty(entity.getPic())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            String urlPic = entity.getPic();
            holder.image.setDefaultImageResId(R.drawable.img_school_news);
            holder.image.setErrorImageResId(R.drawable.img_school_news);
            // A new NewsImageCallback is created for each bind.
            holder.image.setImageUrl(urlPic, MainApplication.getRequestQueue(), new NewsImageCallback(this));
        }

        // Hidden on every bind, so recycled rows never show these icons.
        holder.topIcon.setVisibility(View.GONE);
        holder.essenceIcon.setVisibility(View.GONE);
        holder.replyIcon.setVisibility(View.GONE);
        holder.schoolName.setText(entity.schoolName);

        return convertView;
    }

}
