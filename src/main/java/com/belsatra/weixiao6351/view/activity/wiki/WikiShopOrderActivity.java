/*
 * Shows a paid order for a teacher and an item, with the item name and price in a list header
 * above the payment options. onCreate requests the order page, and the static onOrderLoaded fills
 * the header and adapter or shows an error. markPayPending raises payPending. While that flag is
 * set, every onResume shows a reusable loading dialog and asks the controller to check the order.
 * The check needs the order loaded first, since it reads orderEntity.order.oid.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiShopOrderActivityEntity;
import com.belsatra.weixiao6351.view.adapter.ShopPaymentAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class WikiShopOrderActivity extends BaseActivity {
    ListView listView;
    RelativeLayout loadingView;
    /**
     * Set by onOrderLoaded; onResume reads its order id for the payment check.
     */
    WikiShopOrderActivityEntity orderEntity;
    TextView itemText;
    TextView priceText;
    ShopPaymentAdapter adapter;
    private long itemId;
    private long teacherId;
    /**
     * Raised by markPayPending and cleared in onDestroy. While true, each resume runs an order
     * check.
     */
    boolean payPending;
    /**
     * Created once on the first pending resume and reused afterwards.
     */
    Dialog progressDialog;
    Dialog dialog;

    // Shows the loaded order, or the error message of the result.
    static void onOrderLoaded(WikiShopOrderActivity activity, Object result) {
        // A WikiShopOrderActivityEntity is the order, a ResultEntity carries a server message, and
        // any other value, including null, is shown as a network or server error.
        if (result instanceof WikiShopOrderActivityEntity) {
            activity.orderEntity = (WikiShopOrderActivityEntity) result;
            if (activity.orderEntity != null) {
                activity.itemText.setText(activity.orderEntity.order.item);
                activity.priceText.setText(activity.orderEntity.order.price);
                // The payment adapter is built from the whole order entity, not just its order
                // part.
                activity.adapter = new ShopPaymentAdapter(activity, activity.orderEntity);
                activity.listView.setAdapter(activity.adapter);
                // The adapter's own count excludes the header view added in onCreate, so only
                // missing payment entries trigger the "no content" tip.
                if (activity.adapter.getCount() == 0) {
                    activity.showTipsView(false, true, "没有相关内容");
                } else {
                    activity.hideTipsView();
                }
            }
        } else if (result instanceof ResultEntity) {
            activity.showTipsView(false, true, ((ResultEntity) result).getMessage());
        } else {
            activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
        }
        // The loading overlay is hidden in every case.
        activity.loadingView.setVisibility(View.GONE);
    }

    // Marks the payment as started so that onResume checks the order.
    static boolean markPayPending(WikiShopOrderActivity activity) {
        // Always returns true after raising the flag.
        activity.payPending = true;
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wiki_shop_order);
        String title = getIntent().getStringExtra("title");
        title = StringUtils.isEmpty(title) ? "付费订单" : title;
        updateSubTitleBar(title, -1, null);

        listView = (ListView) findViewById(R.id.lv_wiki);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        findViewById(R.id.btn_play).setOnClickListener(new ShopOrderOpenLinkListener(this));

        // The header is inflated without a parent and added before any adapter is set on the list.
        View header = LayoutInflater.from(this).inflate(R.layout.header_wiki_shop_order, null);
        itemText = (TextView) header.findViewById(R.id.tv_item);
        priceText = (TextView) header.findViewById(R.id.tv_price);
        listView.addHeaderView(header);

        // Missing iid or tid extras default to 0 and are sent to the request as they are.
        itemId = getIntent().getLongExtra("iid", 0);
        teacherId = getIntent().getLongExtra("tid", 0);
        WikiController.getInstance().getWikiPage(teacherId, itemId, new ShopOrderCallback(this));
    }

    @Override
    protected void onResume() {
        // orderEntity.order.oid is used below, so an order must have loaded before payPending is
        // set.
        if (payPending) {
            if (progressDialog == null) {
                progressDialog = CustomDialogs.createLoadingDialog(this);
            }
            progressDialog.show();
            ShopOrderCheckCallback callback = new ShopOrderCheckCallback(this);
            // The check's outcome is handled by ShopOrderCheckCallback; the dialog shown above
            // stays up until something dismisses it.
            WikiController.getInstance().checkWikiOrder(orderEntity.order.oid, callback);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared when the activity is destroyed.
        payPending = false;
        super.onDestroy();
    }
}
