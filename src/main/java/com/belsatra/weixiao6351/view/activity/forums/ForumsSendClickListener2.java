/*
 * Checks the new-thread form and starts the send. The title is stored in activity.subject, where
 * ForumsSendCallback reads it later, and the body text is captured now. An empty title or an empty
 * post shows a tip and stops. Otherwise the progress dialog opens and the album photos are
 * uploaded first, and ForumsSendCallback continues once the upload reports back.
 */
package com.belsatra.weixiao6351.view.activity.forums;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.wiki.ImageUploadManager;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class ForumsSendClickListener2 implements View.OnClickListener {

    final ForumsSendActivity activity;

    ForumsSendClickListener2(ForumsSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity.hideSoftKeyBoard(activity);
        activity.subject = activity.titleEdit.getText().toString();
        // The text is read here and handed to the callback, so edits made during the upload do not
        // change what is posted.
        String content = activity.getInputText();
        if (StringUtils.isEmpty(activity.subject)) {
            ToastUtils.showToast(R.string.tip_please_input_title);
        } else if (activity.isPostEmpty()) {
            ToastUtils.showToast(R.string.tip_please_input_thread);
        } else {
            activity.dialog.show();
            ImageUploadManager.getInstance().uploadAlbumAsync(
                    AlbumManager2.getPhotos(),
                    new ForumsSendCallback(this, content));
        }
    }
}
