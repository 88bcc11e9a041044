/*
 * Holds the single tag text view of a row inflated by TagAdapter.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class TagHolder {

    TextView tag;

    public TagHolder(View view) {
        tag = (TextView) view.findViewById(R.id.tv_tag);
    }

}
