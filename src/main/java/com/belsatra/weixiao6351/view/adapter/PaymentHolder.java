/*
 * Caches the views of one payment-method row. They are found by id once, when ShopPaymentAdapter
 * inflates the row, and reused each time that recycled view is rebound.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class PaymentHolder {

    TextView type;
    TextView name;
    ImageView chooseIcon;
    ImageView icon;
    LinearLayout rightLayout;

    /**
     * type is the section label that is visible only on the first row, and rightLayout is hidden
     * or made invisible depending on the position.
     */
    public PaymentHolder(View view) {
        type = (TextView) view.findViewById(R.id.tv_play_type);
        name = (TextView) view.findViewById(R.id.tv_name);
        chooseIcon = (ImageView) view.findViewById(R.id.iv_choose);
        icon = (ImageView) view.findViewById(R.id.iv_icon);
        rightLayout = (LinearLayout) view.findViewById(R.id.ll_right);
    }

}
