/*
 * Caches the title, discount and price text views of one shop item row, looked up once by id when
 * ShopTeacherAdapter inflates it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class ShopTeacherHolder {

    TextView title;
    TextView discount;
    TextView price;

    public ShopTeacherHolder(View view) {
        title = (TextView) view.findViewById(R.id.tv_title);
        price = (TextView) view.findViewById(R.id.tv_price);
        discount = (TextView) view.findViewById(R.id.tv_discount);
    }

}
