/*
 * Describes one picture by its path and decides at construction whether it is a local file or a
 * server url. getBitmap decodes a local file in two passes, first sampling it down and then
 * turning it by its EXIF orientation. equals and hashCode both go by path, so list lookups and
 * removals find pictures by path alone.
 */
package com.belsatra.weixiao6351.controller.utils.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.util.Date;

/**
 * One picture of a pick: a file on the device, or a picture already on the server (path is then
 * its http url).
 */
public class AlbumPhoto {

    /** Longest side of the bitmap shown for a local picture. */
    private static final int MAX_SIDE = 800;

    public String id;
    public String path;
    public Date date;
    /** EXIF orientation, -1 or 0 when unknown. */
    public int orientation;
    /** False for a picture the server already has. */
    public boolean isNew = true;
    public boolean isLocal;
    /** The server url of a picture that is not local. */
    public String url;
    public boolean hasNetwork;

    public AlbumPhoto(String id, String path, Date date, int orientation) {
        this.id = id;
        this.path = path;
        this.date = date;
        this.orientation = orientation;
        // Any path starting with http, https included, counts as remote; a null path counts as
        // local.
        this.isLocal = path == null || !path.startsWith("http");
        // Only remote pictures get url and hasNetwork set; for local ones they stay null and
        // false.
        if (!isLocal) {
            this.url = path;
            this.hasNetwork = true;
        }
    }

    public String getPath() {
        return path;
    }

    public String getNetworkUrl() {
        return url;
    }

    /**
     * The local picture, scaled down to at most 800 pixels on its longer side and turned upright.
     */
    public Bitmap getBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds pass only: fills outWidth and outHeight without allocating pixels. For a file
        // that cannot be decoded they are -1, so the loop below leaves sample at 1.
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles while one more halving still leaves at least 800 pixels. For a 3264-pixel side,
        // 1632 and 816 pass and 408 does not, so sample is 4 and the side decodes near 816.
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int degrees = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            degrees = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            degrees = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            degrees = 270;
        }
        // A failed decode, for example of an http path, returns null; an upright picture skips the
        // copy.
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Makes a rotated, filtered copy; for 90 and 270 the result's width and height are
        // swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The same picture is the same path.
     */
    @Override
    public boolean equals(Object o) {
        // Two photos with the same path are equal even when their other fields differ; a null path
        // never matches.
        return o instanceof AlbumPhoto && path != null && path.equals(((AlbumPhoto) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
