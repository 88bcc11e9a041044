/*
 * Shows remote pictures as square grid cells. Each picture is loaded by URL through the
 * application's network loader, with a placeholder shown while loading and on error. A null photo
 * list gives an empty grid. The cell size is computed once at construction from the stored screen
 * width and density.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.PicEntity;

import java.util.List;

// 作业照片列表适配器
public final class PhotoGridAdapter2 extends BaseAdapter {

    private int         cellSize;
    private Context     context;

    private List<PicEntity> photos;

    public PhotoGridAdapter2(Context context, List<PicEntity> photos) {
        this.context = context;
        this.photos = photos;
        // The cell size is a quarter of the screen width left after subtracting 30 scaled by
        // density. For example, width 1080 and density 3 give (1080 - 90) / 4 = 247.5, truncated
        // to 247.
        cellSize = (int) ((PreferenceStore.getInstance().getScreenWidth() - 30 * PreferenceStore.getInstance()
                .getDensity()) / 4);
    }

    public final int getCount() {
        return photos == null ? 0 : photos.size();
    }

    public final Object getItem(int position) {
        // Guards against a null list but not against a position out of range.
        return photos == null ? null : photos.get(position);
    }

    public final long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {

        PhotoGridViewHolder holder;

        if (convertView == null) {
            holder = new PhotoGridViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_homework_content_photo, null);
            holder.frame = (FrameLayout) convertView.findViewById(R.id.fl_bg_all);
            holder.image = (NetworkImageView) convertView.findViewById(R.id.iv_photo_network);
            convertView.setTag(holder);
        } else {
            holder = (PhotoGridViewHolder) convertView.getTag();
        }

        // Reapplied on every bind, so a recycled cell also gets the computed size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellSize, cellSize);
        holder.frame.setLayoutParams(params);

        // 展示网络图片
        PicEntity entity = photos.get(position);
        holder.image.setDefaultImageResId(R.drawable.img_school_news);
        holder.image.setErrorImageResId(R.drawable.img_school_news);
        holder.image.setImageUrl(entity.url, MainApplication.getNetworkLoader(), null);

        return convertView;
    }

}
