/*
 * Caches the title, like count, author, time and comment-button views of one search row. They are
 * found once by id when WikiSearchAdapter inflates the row and reused when the row is recycled.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class SearchHolder {

    TextView title;
    TextView zanNum;
    TextView name;
    TextView time;
    Button bookButton;

    public SearchHolder(View view) {
        title = (TextView) view.findViewById(R.id.tv_know_search_title);
        zanNum = (TextView) view.findViewById(R.id.tv_know_zan_num);
        name = (TextView) view.findViewById(R.id.tv_know_sear_name);
        time = (TextView) view.findViewById(R.id.tv_know_sear_time);
        bookButton = (Button) view.findViewById(R.id.btn_wiki_sear_book);
    }

}
