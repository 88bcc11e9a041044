/*
 * Pairs a file path with a loaded Android Bitmap.
 */
package com.belsatra.weixiao6351.model.jentity;

import android.graphics.Bitmap;

public class TaskPhotoEntity {
    public String path;
    public Bitmap bitmap;
}
