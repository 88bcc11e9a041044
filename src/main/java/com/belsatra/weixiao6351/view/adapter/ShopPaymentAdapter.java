/*
 * Shows the payment methods of an order as a list whose choose flags mark the picked method, and
 * row 0 is picked by default until the user clicks. PaymentClickListener changes the pick by
 * writing the package-private defaultSelect, selectedUrl and the entities' flags, then asks for a
 * redraw. getSelectedUrl hands the picked url to the caller.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.WikiShopOrderActivityEntity;
import com.belsatra.weixiao6351.model.jentity.WikiShopPaymentEntity;

public final class ShopPaymentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    WikiShopOrderActivityEntity orderActivity;
    boolean defaultSelect = true;
    /**
     * Stays empty until row 0 is bound under the default rule or a row is clicked. A method whose
     * flag arrives already set does not write its url here.
     */
    String selectedUrl = "";

    public ShopPaymentAdapter(Context mContext, WikiShopOrderActivityEntity orderActivity) {
        inflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.orderActivity = orderActivity;
    }

    public String getSelectedUrl() {
        return selectedUrl;
    }

    @Override
    public int getCount() {
        return orderActivity != null && orderActivity.payment != null ? orderActivity.payment.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orderActivity != null && orderActivity.payment != null ? orderActivity.payment.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PaymentHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wiki_shop_order, null);
            holder = new PaymentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PaymentHolder) convertView.getTag();
        }

        WikiShopPaymentEntity entity = orderActivity.payment.get(position);

        holder.name.setText(entity.name);

        // Default pick: while defaultSelect is true, row 0 is marked chosen when it is first drawn
        // and its url is stored, so a caller sees a selection without any click.
        if(entity.choose) {
            holder.chooseIcon.setBackgroundResource(R.drawable.rb_gander_p);
        }else {
            if(this.defaultSelect && position == 0) {
                entity.choose = true;
                selectedUrl = entity.url;
                holder.chooseIcon.setBackgroundResource(R.drawable.rb_gander_p);
            }else {
                holder.chooseIcon.setBackgroundResource(R.drawable.rb_gander_d);
            }
        }

        // A null name falls through to the bank icon.
        if(entity.name != null && entity.name.indexOf("支付宝") >= 0) {
            holder.icon.setBackgroundResource(R.drawable.icon_wiki_play_bao);
        }else {
            holder.icon.setBackgroundResource(R.drawable.icon_wiki_play_bank);
        }

        // INVISIBLE rather than GONE keeps the label's space, so rows below the first stay aligned
        // with it.
        if(position == 0) {
            holder.type.setVisibility(View.VISIBLE);
        }else {
            holder.type.setVisibility(View.INVISIBLE);
        }

        // With three methods, only row 2 drops rightLayout entirely; rows 0 and 1 keep its space
        // but show nothing there.
        if(position == getCount() - 1) {
            holder.rightLayout.setVisibility(View.GONE);
        }else {
            holder.rightLayout.setVisibility(View.INVISIBLE);
        }

        convertView.setOnClickListener(new PaymentClickListener(this, position));

        return convertView;
    }

}
