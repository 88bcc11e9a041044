/*
 * Holds the child views of one news row. They are found once when the row is inflated, and
 * NewsListAdapter reuses the holder from the row's tag on later binds.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

// 新闻列表项的View
final class NewsViewHolder {

    final NewsListAdapter adapter;

    TextView              title;          // 标题
    TextView              content;        // 内容信息
    TextView              time;           // 时间

    TextView              viewCount;      // 浏览次数

    NetworkImageView      image;          // 图片
    /**
     * NewsListAdapter hides these three icons on every bind.
     */
    ImageView             topIcon;
    ImageView             essenceIcon;
    ImageView             replyIcon;
    TextView              schoolName;

    NewsViewHolder(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

}
