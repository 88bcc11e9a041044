/*
 * Click handler for one payment row. It makes the row at its stored position the chosen method,
 * records that method's url on the adapter and asks the adapter to redraw.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;

import com.belsatra.weixiao6351.model.jentity.WikiShopPaymentEntity;

final class PaymentClickListener implements View.OnClickListener {

    final ShopPaymentAdapter adapter;
    final int position;

    PaymentClickListener(ShopPaymentAdapter mAdapter, int position) {
        this.adapter = mAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Clearing defaultSelect stops ShopPaymentAdapter.getView from forcing row 0 back to
        // chosen on the next redraw.
        adapter.defaultSelect = false;
        // Every flag is reset first so exactly one row ends up chosen; e.g. picking row 2 of three
        // clears rows 0 and 1.
        for (WikiShopPaymentEntity e : adapter.orderActivity.payment) {
            e.choose = false;
        }

        adapter.orderActivity.payment.get(position).choose = true;
        adapter.selectedUrl = adapter.orderActivity.payment.get(position).url;

        // The redraw makes getView repaint each row's choose icon from the new flags.
        adapter.notifyDataSetChanged();
    }

}
