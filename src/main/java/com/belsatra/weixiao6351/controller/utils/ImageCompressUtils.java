/*
 * Decodes a picture at a reduced sampling, rotates it by its EXIF tag, and hands it to
 * ImageUtils.saveBitmap.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Makes a picture file fit to send: at most 1280 pixels on its longer side, turned upright by
 * its EXIF orientation, saved as a JPEG.
 */
public final class ImageCompressUtils {

    private static final int MAX_SIDE = 1280;

    private ImageCompressUtils() {
    }

    /**
     * Reads the picture at src and writes the smaller copy to dst (which may be src itself).
     */
    public static void compress(String src, String dst) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        // The sample factor is taken from the longer side and MAX_SIDE, so the reduction happens
        // while decoding and the full-size pixels are never allocated.
        options.inSampleSize = ImageUtils.sampleSize(Math.max(options.outWidth, options.outHeight), MAX_SIDE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        // When the file is missing or unreadable, nothing is written to dst.
        if (bitmap == null) {
            return;
        }
        int degrees = 0;
        try {
            // The tag is read from the src file, because the decoded bitmap carries no EXIF.
            // Flipped or transposed orientations fall to default and are left as they are.
            switch (new ExifInterface(src).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            LogUtils.error("ImageCompressUtils", e.toString());
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // The filter is true, which smooths the result; a 90 or 270 turn swaps the width and
            // height.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ImageUtils.saveBitmap(bitmap, dst);
    }
}
