package com.belsatra.weixiao6351.view.activity.me;

import android.graphics.Bitmap;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;
import com.belsatra.weixiao6351.model.jentity.SystemMessageEntity;

/**
 * Description: 图片加载回调
 */
final class PicLoadCallback implements NetworkImageListener {

    final SystemMessageDetailActivity activity;
    final SystemMessageEntity entity;

    PicLoadCallback(SystemMessageDetailActivity activity, SystemMessageEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onLoaded(Bitmap response) {
        // The click listener is attached only when the picture loads. onError does nothing, so a
        // picture that fails to load stays without a click handler.
        activity.picView.setOnClickListener(new PicClickListener(this));
    }

    @Override
    public void onError(VolleyError error) {

    }
}
