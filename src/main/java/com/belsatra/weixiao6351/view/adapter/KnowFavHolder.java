/*
 * Caches the child views of one favourites-style row so an adapter can rebind a recycled row
 * without searching the view tree again; the fields are package-private so binding code writes to
 * them directly.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class KnowFavHolder {

    NetworkImageView photo;
    TextView title;
    TextView name;
    TextView time;
    TextView zanNum;
    Button bookButton;
    ImageView topLine;
    ImageView bottomLine;

    /**
     * Each lookup runs once per inflated row. An id missing from the layout leaves its field null,
     * and a view of another type makes the cast throw.
     */
    public KnowFavHolder(View view) {
        photo = (NetworkImageView) view.findViewById(R.id.iv_know_fav_photo);
        title = (TextView) view.findViewById(R.id.tv_know_fav_title);
        name = (TextView) view.findViewById(R.id.tv_know_fav_name);
        time = (TextView) view.findViewById(R.id.tv_know_fav_time);
        zanNum = (TextView) view.findViewById(R.id.tv_know_zan_num);
        bookButton = (Button) view.findViewById(R.id.btn_fav_book);
        topLine = (ImageView) view.findViewById(R.id.iv_top_line);
        bottomLine = (ImageView) view.findViewById(R.id.iv_bottom_line);
    }

}
