/*
 * Validates and starts sending a news post. A title is required, plus at least one of body text, a
 * voice recording or selected album photos. When the checks pass it hides the keyboard, shows the
 * sending dialog and starts an asynchronous upload of the album photos; SendImagesListener
 * continues from the result.
 */
package com.belsatra.weixiao6351.view.activity.news;

import android.view.View;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.wiki.ImageUploadManager;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

final class SendClickListener implements View.OnClickListener {
    final NewsSendActivity activity;

    SendClickListener(NewsSendActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onClick(View v) {
        // Stored on the activity because SendHandler reads them later when calling uploadNews.
        activity.inputTitle = activity.postView.getTitleText();
        activity.inputContent = activity.postView.getThreadText();

        if (StringUtils.isEmpty(activity.inputTitle)) {
            ToastUtils.showToast(R.string.tip_please_input_title);
        } else if (StringUtils.isEmpty(activity.postView.getThreadText()) && StringUtils.isEmpty(activity.postView.getVoicePath()) && AlbumManager2.isEmpty()) {
            ToastUtils.showToast(R.string.tip_please_input_status);
        } else {
            BaseActivity.hideSoftKeyBoard(activity);
            activity.sendingDialog.show();
            ImageUploadManager.getInstance().uploadAlbumAsync(AlbumManager2.getPhotos(), new SendImagesListener(activity));
        }
    }
}
