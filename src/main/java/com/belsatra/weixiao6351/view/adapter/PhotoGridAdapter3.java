/*
 * Shows the photos held in AlbumManager2 as a grid of square cells, up to nine, plus one add cell
 * while fewer than nine are held. The adapter keeps no list of its own: count and bitmaps come
 * from AlbumManager2 on every call, so callers change AlbumManager2 and then call
 * notifyDataSetChanged. The constructor can clear AlbumManager2 and works out the cell size from
 * the display width.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.DensityUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;

public final class PhotoGridAdapter3 extends BaseAdapter {

    private LayoutInflater inflater = null; // 使用此引用生成布局View对象
    private Context context;
    /**
     * Side length in pixels of every square cell, fixed at construction.
     */
    private int cellSize;
    private GridView grid;

    /**
     * AlbumManager2.clear() is called only when keepCache is false.
     */
    public PhotoGridAdapter3(Context context, boolean keepCache, GridView grid) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        if (!keepCache) {
            AlbumManager2.clear();
        }
        this.grid = grid;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display width minus 42dp of margins, split over 5 columns with integer division; on a
        // 1080px screen where 42dp is 126px this gives 954 / 5 = 190px.
        cellSize = (wm.getDefaultDisplay().getWidth() - DensityUtils.dip2px(this.context, 42.0F)) / 5;
    }

    @Override
    public final int getCount() {
        // 最多 9 张，未满时多出一格“添加”按钮
        int size = (AlbumManager2.getCount() != 9) ? (AlbumManager2.getCount() + 1) : 9;
        // With 3 photos this gives 4 cells, the fourth being the add button; with 9 photos it
        // gives exactly 9 and no add cell.
        return size;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int id) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup) {

        PhotoViewHolder _ViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_post_photo, viewgroup, false);
            _ViewHolder = new PhotoViewHolder(this);
            _ViewHolder.photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            convertView.setTag(_ViewHolder);
        } else {
            _ViewHolder = (PhotoViewHolder) convertView.getTag();
        }

        // The cell just past the last photo is the add button.
        if (position == AlbumManager2.getCount()) {
            _ViewHolder.photo.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_post_add_photo));
            if (position == 9) {
                _ViewHolder.photo.setVisibility(View.GONE);
            }
        } else {
            // Other positions show the bitmap of the photo at that index in AlbumManager2.
            _ViewHolder.photo.setImageBitmap(((AlbumPhoto) AlbumManager2.getPhotos().get(position)).getBitmap());
        }

        // Layout params are set on every bind so recycled cells also stay cellSize by cellSize.
        convertView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));

        return convertView;
    }
}
