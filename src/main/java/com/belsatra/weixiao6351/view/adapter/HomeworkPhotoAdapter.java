/*
 * Builds a grid of at most nine photo cells from AlbumManager2's shared photo lists: the answer
 * list when selectedMode is true, otherwise the question list. While fewer than nine photos exist,
 * one extra cell after the last photo shows an add-photo icon. Every cell is made square with
 * cellSize on each side. A local photo is drawn from its bitmap; a remote one is loaded by URL
 * through the application's request queue. Because the lists live in AlbumManager2, an adapter
 * built with keepState true shows whatever photos that list already holds.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

// 作业照片列表适配器
public final class HomeworkPhotoAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    // 显示列表还是选中列表
    private boolean        selectedMode = false;
    private int            cellSize;

    public HomeworkPhotoAdapter(Context context, boolean keepState, boolean selectedMode, int cellSize) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.selectedMode = selectedMode;
        // When keepState is false, only the list matching selectedMode is cleared, so the grid
        // starts with just the add cell.
        if (keepState == false) {
            if (selectedMode) {
                AlbumManager2.clearAnswerPhotos();
            } else {
                AlbumManager2.clearQuestionPhotos();
            }
        }
        this.cellSize = cellSize;
    }

    public final int getCount() {
        if (selectedMode) {
            // Nine photos fill the grid and leave no add cell. Fewer photos get one extra slot for
            // it, so 4 photos give a count of 5.
            return AlbumManager2.getAnswerPhotos().size() == 9 ? 9 : (AlbumManager2.getAnswerPhotos().size() + 1);
        } else {
            return AlbumManager2.getQuestionPhotos().size() == 9 ? 9 : (AlbumManager2.getQuestionPhotos().size() + 1);
        }
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {

        HomeworkPhotoViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_homework_photo, parent, false);
            holder = new HomeworkPhotoViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.netImage = (NetworkImageView) convertView.findViewById(R.id.iv_photo_network);
            holder.frame = (FrameLayout) convertView.findViewById(R.id.fl_bg_all);
            convertView.setTag(holder);
        } else {
            holder = (HomeworkPhotoViewHolder) convertView.getTag();
        }
        // Both image views are hidden first, so a recycled cell shows only the one chosen below.
        holder.image.setVisibility(View.GONE);
        holder.netImage.setVisibility(View.GONE);

        // The add cell sits at the index equal to the photo count. With nine photos no position
        // reaches it, because getCount stops at 9.
        int addIndex = selectedMode ? AlbumManager2.getAnswerPhotos().size() : AlbumManager2.getQuestionPhotos().size();

        // The layout params are rebuilt on every bind, so recycled cells also take cellSize.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellSize, cellSize);
        holder.frame.setLayoutParams(params);

        // 展示添加图片
        if (position == addIndex) {
            holder.image.setImageResource(R.drawable.icon_homework_add_photo);
            holder.image.setVisibility(View.VISIBLE);
        } else {
            AlbumPhoto photo = selectedMode ? AlbumManager2.getAnswerPhotos().get(position) : AlbumManager2.getQuestionPhotos().get(position);

            // 展示本地图片
            if (photo.isLocal) {
                holder.image.setImageBitmap(photo.getBitmap());
                holder.image.setVisibility(View.VISIBLE);
            } else {
                // 展示网络图片
                holder.netImage.setVisibility(View.VISIBLE);
                holder.netImage.setDefaultImageResId(R.drawable.img_school_news);
                holder.netImage.setErrorImageResId(R.drawable.img_school_news);
                holder.netImage.setImageUrl(photo.url, MainApplication.getRequestQueue(), null);
            }

        }

        return convertView;

    }

}
