/*
 * Dispatches a click from the article popup by view id. Share starts CircleUpdateStatusActivity
 * with the entity's title and url, copy puts the url on the clipboard and shows a toast, and open
 * hands the url to an ACTION_VIEW intent. After the switch the popup is dismissed for every id,
 * including ids that match no case, so the activity's entity and popup fields must be set before
 * the popup can be clicked.
 */
package com.belsatra.weixiao6351.view.activity.subscription;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleUpdateStatusActivity;

// Handles the share / copy / open-in-browser entries of the article popup.
final class ArticleShareClickListener implements View.OnClickListener {
    final SubscriptionViewArticleActivity articleActivity;
    ArticleShareClickListener(SubscriptionViewArticleActivity activity) {
        articleActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share:
                Intent intent = new Intent(articleActivity, CircleUpdateStatusActivity.class);
                intent.putExtra("shareContent", articleActivity.entity.title);
                intent.putExtra("title", "分享到师生圈");
                intent.putExtra("url", articleActivity.entity.url);
                intent.putExtra("type", 1);
                articleActivity.startActivity(intent);
                break;

            case R.id.ll_copy:
                BaseActivity.setClipboard(articleActivity.entity.url);
                ToastUtils.showToast("已复制");
                break;

            case R.id.ll_open:
                Uri uri = Uri.parse(articleActivity.entity.url);
                // Reuses the intent variable declared in the share case, which is legal because
                // all switch cases share one scope.
                intent = new Intent(Intent.ACTION_VIEW, uri);
                articleActivity.startActivity(intent);
                break;
        }
        articleActivity.popup.dismiss();
    }
}
