/*
 * Validates and starts sending a class news post. On click it hides the keyboard, stores the
 * subject on the activity and reads the content. If both checks pass, it shows the progress dialog
 * and uploads the album photos asynchronously. ClassNewsUploadCallback then forwards the result to
 * the send handler, which submits the post.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.wiki.ImageUploadManager;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class ClassNewsSubmitListener implements View.OnClickListener {
    final ClassNewsSendActivity activity;

    ClassNewsSubmitListener(ClassNewsSendActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity.hideSoftKeyBoard(activity);
        // subject is kept on the activity because ClassNewsUploadCallback reads it from there
        // later, while content travels inside the callback itself.
        activity.subject = activity.getPostSubject();
        String content = activity.getPostContent();

        // The title is checked first, then isPostEmpty. A true isPostEmpty blocks sending with the
        // content prompt.
        if (StringUtils.isEmpty(activity.subject)) {
            ToastUtils.showToast(R.string.tip_please_input_title);
        } else if (activity.isPostEmpty()) {
            ToastUtils.showToast(R.string.tip_please_input_thread);
        } else {
            activity.progressDialog.show();
            ImageUploadManager.getInstance().uploadAlbumAsync(AlbumManager2.getPhotos(), new ClassNewsUploadCallback(this, content));
        }
    }
}
