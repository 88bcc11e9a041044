/*
 * Handles a click on an album folder's cover. It starts ChoosePhotosActivity for a result with
 * request code 0, passing the folder name and its position as extras, then makes the given
 * indicator image visible. The folder list and the context come from ImageFolderAdapter, and the
 * context is cast to Activity.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.belsatra.weixiao6351.view.activity.other.ChoosePhotosActivity;

final class FolderClickListener implements View.OnClickListener {

    final ImageFolderAdapter adapter;
    private int position;
    private ImageView imageView;

    public FolderClickListener(ImageFolderAdapter adapter, int position, ImageView imageView) {
        this.adapter = adapter;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // The folder is looked up when the click happens, so position must still index into
        // adapter.folders at that moment.
        intent.putExtra("folderName", adapter.folders.get(position).name);
        intent.putExtra("position", position);
        intent.setClass(adapter.context, ChoosePhotosActivity.class);
        ((Activity) adapter.context).startActivityForResult(intent, 0);
        imageView.setVisibility(View.VISIBLE);
    }
}
