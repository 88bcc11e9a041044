/*
 * Item click handler for PostView's image grid. A tap on the slot after the last stored image adds
 * photos, and a tap on a stored image offers to delete it.
 */
package com.belsatra.weixiao6351.view.customview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.view.activity.other.ImageFolderActivity;

final class PostViewItemClickListener implements AdapterView.OnItemClickListener {

    final PostView postView;

    PostViewItemClickListener(PostView postView) {
        this.postView = postView;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        // A position equal to the image count is the slot after the last image. When AlbumManager2
        // is full, a toast is shown instead of opening the folder picker.
        if (position == AlbumManager2.getCount()) {
            if (AlbumManager2.isFull()) {
                ToastUtils.showToast(this.postView.context.getString(R.string.tip_task_photo_too_long, "9"));
            } else {
                Intent intent = new Intent(this.postView.activity, ImageFolderActivity.class);
                // 标记从非相册打开
                AlbumManager2.setFromAlbum(false);
                // The picker's result comes back to the activity with request code 0. The face
                // panel is hidden once the picker is launched.
                this.postView.activity.startActivityForResult(intent, 0);
                this.postView.hideFaceView();
            }
        } else {
            // Any other position is an existing image, so the delete dialog receives its index.
            this.postView.showDeletePhotoDialog(position);
        }
    }

}
