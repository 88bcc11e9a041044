/*
 * Shows homework photos as square thumbnails, loading each picture from its URL through the
 * application's request queue. The side length is computed once in the constructor from the screen
 * width and density held in PreferenceStore and applied to every row, so a change in screen size
 * needs a new adapter. Row views are recycled through a holder kept in the view's tag.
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

import java.util.ArrayList;

public final class HomeworkThumbnailAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private ArrayList<PicEntity> photos;
    /**
     * Side of each square thumbnail in pixels; a 1080 px wide screen at density 3 gives (1080 -
     * 90) / 4 = 247 after truncation to int.
     */
    private int thumbnailSize;

    public HomeworkThumbnailAdapter(Context context, ArrayList<PicEntity> arraylist)
    {
        inflater = LayoutInflater.from(context);
        photos = arraylist;
        // four thumbnails per row after 30dp of spacing
        thumbnailSize = (int)((PreferenceStore.getInstance().getScreenWidth() - PreferenceStore.getInstance().getDensity() * 30F) / 4F);
    }

    public final int getCount()
    {
        int i;
        // A null photo list yields zero rows, so getView is not called for it.
        if (photos == null)
            i = 0;
        else
            i = photos.size();
        return i;
    }

    public final Object getItem(int i)
    {
        return null;
    }

    public final long getItemId(int i)
    {
        return 0L;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        HomeworkThumbnailViewHolder homeworkthumbnailviewholder;
        if (view == null)
        {
            homeworkthumbnailviewholder = new HomeworkThumbnailViewHolder(this);
            view = inflater.inflate(R.layout.item_homework_completion_thumbnails, null);
            homeworkthumbnailviewholder.photo = (NetworkImageView)view.findViewById(R.id.iv_homework_photo);
            homeworkthumbnailviewholder.container = (FrameLayout)view.findViewById(R.id.fl_homework_thumbnails);
            view.setTag(homeworkthumbnailviewholder);
        } else
        {
            homeworkthumbnailviewholder = (HomeworkThumbnailViewHolder)view.getTag();
        }
        // The size is reapplied on every bind, recycled rows included, so each container stays
        // square at thumbnailSize.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);
        homeworkthumbnailviewholder.container.setLayoutParams(layoutparams);
        PicEntity picentity = (PicEntity)photos.get(i);
        // The same drawable serves as the placeholder while loading and as the fallback when
        // loading fails.
        homeworkthumbnailviewholder.photo.setDefaultImageResId(R.drawable.img_school_news);
        homeworkthumbnailviewholder.photo.setErrorImageResId(R.drawable.img_school_news);
        homeworkthumbnailviewholder.photo.setImageUrl(picentity.url, MainApplication.getRequestQueue(), null);
        return view;
    }
}
