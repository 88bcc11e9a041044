/*
 * Routes a tap on an item of the adapter view in BodyAddActivity to its onPhotoClicked method,
 * passing only the position; the parent, the view and the row id go unused.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击体质上传页面图片项的点击回调函数
 *
 */
final class BodyAddItemClickListener implements AdapterView.OnItemClickListener {


    final BodyAddActivity activity;

    BodyAddItemClickListener(BodyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onPhotoClicked(position);
    }

}
