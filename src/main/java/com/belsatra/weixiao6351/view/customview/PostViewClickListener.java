/*
 * Click listener for PostView that switches its mode. The btn view selects mode 1, btn_class_image
 * selects mode 2, and other views are ignored.
 */
package com.belsatra.weixiao6351.view.customview;

import android.view.View;

import com.belsatra.weixiao6351.R;

final class PostViewClickListener implements View.OnClickListener {

    final PostView postView;

    PostViewClickListener(PostView postView) {
        this.postView = postView;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn) {
            this.postView.switchMode(1);
        } else if (id == R.id.btn_class_image) {
            this.postView.switchMode(2);
        }
    }


}
