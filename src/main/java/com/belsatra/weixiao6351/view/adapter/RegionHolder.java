/*
 * Holds the two name views of a region row, the normal one and the small one, which RegionAdapter
 * switches between by visibility.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class RegionHolder {

    TextView name;
    TextView smallName;

    public RegionHolder(View view) {
        name = (TextView) view.findViewById(R.id.tv_name);
        smallName = (TextView) view.findViewById(R.id.tv_name_small);
    }

}
