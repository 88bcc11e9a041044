/*
 * Holds the avatar and text views of one school row, found once by InvertedSchoolAdapter at
 * inflation and reused when the row is recycled.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;

final class InvertedSchoolViewHolder
{
    NetworkImageView avatar;
    TextView count;
    TextView intro;
    TextView joinTip;
    TextView name;

    InvertedSchoolViewHolder(InvertedSchoolAdapter invertedschooladapter)
    {
    }
}
