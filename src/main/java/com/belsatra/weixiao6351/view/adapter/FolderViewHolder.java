/*
 * Holds the views of one album folder row, so ImageFolderAdapter looks them up once per inflated
 * row and reuses them from the view tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FolderViewHolder {

    final ImageFolderAdapter adapter;
    public ImageView backView;
    public ImageView imageView;
    public TextView nameView;
    public TextView countView;
    public ImageView chooseView;

    private FolderViewHolder(ImageFolderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Package-visible entry point. The byte argument is ignored and the call goes to the private
     * constructor.
     */
    FolderViewHolder(ImageFolderAdapter adapter, byte ignored) {
        this(adapter);
    }

}
