/*
 * Caches the avatar, name, school, divider lines and book button of one followed-person row, found
 * once by id when WikiWatchfulAdapter inflates the row.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class WatchfulHolder {

    NetworkImageView photo;
    TextView name;
    TextView school;
    /**
     * The adapter toggles the two divider lines so that the first row has no top line and the last
     * row has no bottom line.
     */
    ImageView topLine;
    ImageView bottomLine;
    Button bookButton;

    public WatchfulHolder(View view) {
        photo = (NetworkImageView) view.findViewById(R.id.iv_know_home_photo);
        name = (TextView) view.findViewById(R.id.tv_wiki_watchful_name);
        school = (TextView) view.findViewById(R.id.tv_wiki_watchful_school);
        topLine = (ImageView) view.findViewById(R.id.iv_top_line);
        bottomLine = (ImageView) view.findViewById(R.id.iv_bottom_line);
        bookButton = (Button) view.findViewById(R.id.btn_know_book);
    }

}
