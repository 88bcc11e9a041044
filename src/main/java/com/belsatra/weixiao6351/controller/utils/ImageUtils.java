/*
 * Starts the camera, the in-app album picker and the system cropper with startActivityForResult,
 * so the calling activity's onActivityResult tells their results apart by the request codes. It
 * also turns bytes, streams, files and urls into bitmaps, which it can shrink, round or write back
 * as JPEG. Camera and crop outputs are files in StorageFileUtils' cache folder whose names begin
 * with "camera_" or "temp_", the prefixes StartupHelper deletes. Decoding runs through readBytes
 * and decodeBitmap, and the two scaled decoders share sampleSize.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.view.activity.other.ImageFolderActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pictures: the camera, the app's own album picker and the system cropper (their results come
 * back with the request codes below), decoding, scaling and saving.
 */
public final class ImageUtils {

    /** Camera shot. */
    public static final int REQUEST_CAMERA = 1001;
    /** Crop written over its source. */
    public static final int REQUEST_CROP = 1002;
    /** Pick from the album. */
    public static final int REQUEST_ALBUM = 1005;
    /** Crop written to a new file. */
    public static final int REQUEST_CROP_TO_URI = 1006;

    /** The "crop_type" callers put in the crop extras: the system cropper. */
    public static final int cropType = 1;

    /** Longest side a shrunk picture keeps. */
    private static final int MAX_SIDE = 640;

    private ImageUtils() {
    }

    /**
     * Starts the camera to shoot into a new file in the cache folder and returns that file's path.
     * type goes into the file name.
     */
    public static String takePhoto(Activity activity, int type) {
        // The millisecond time gives each shot its own file. The path is returned because the
        // caller needs it to read the shot once REQUEST_CAMERA comes back, since the camera writes
        // the picture only to that file.
        String path = StorageFileUtils.getCacheDir() + "camera_" + type + "_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        return path;
    }

    /**
     * Starts the camera and returns the uri of the file it shoots into.
     */
    public static Uri startCamera(Activity activity) {
        return Uri.fromFile(new File(takePhoto(activity, 0)));
    }

    /**
     * Opens the album picker for one photo; AlbumManager2.getSelectedUri reads it afterwards.
     */
    public static void startGallery(Activity activity) {
        // Both settings are made before the picker starts, so it opens with them in effect.
        AlbumManager2.setSingleChoice(true);
        AlbumManager2.clear();
        activity.startActivityForResult(new Intent(activity, ImageFolderActivity.class), REQUEST_ALBUM);
    }

    /**
     * Crops uri with the system cropper, writing the result over it. extras holds outputX,
     * outputY, aspectX, aspectY.
     */
    public static void cropImage(Uri uri, Activity activity, Bundle extras) {
        // Passing uri as both source and output makes the crop replace the original file, and
        // REQUEST_CROP tells the result handler to read it back from uri.
        activity.startActivityForResult(cropIntent(uri, extras, uri), REQUEST_CROP);
    }

    /**
     * Crops uri with the system cropper into output.
     */
    public static void cropImage(Uri uri, Activity activity, Bundle extras, Uri output) {
        // REQUEST_CROP_TO_URI tells the result handler that the picture is in output, for example
        // a file from createCropUri, while uri keeps the uncropped picture.
        activity.startActivityForResult(cropIntent(uri, extras, output), REQUEST_CROP_TO_URI);
    }

    private static Intent cropIntent(Uri uri, Bundle extras, Uri output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // extras goes in after "crop", so it may override that flag, but the keys set below it win
        // over any key of the same name in extras.
        intent.putExtras(extras);
        intent.putExtra("scale", true);
        // With return-data false the cropper sends no bitmap back in the result intent, so the
        // picture is only to be had from the file at output.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    /**
     * A new file in the cache folder for a crop result.
     */
    public static Uri createCropUri() {
        // The "temp_" prefix from createTempPath puts this file among the ones StartupHelper
        // clears.
        return Uri.fromFile(new File(StorageFileUtils.createTempPath() + ".jpg"));
    }

    /**
     * Reads in to its end and always closes it, even when a read fails, so the caller must not use
     * in afterwards. An empty stream gives an empty array.
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public static Bitmap decodeStream(InputStream in) throws IOException {
        return decodeBitmap(readBytes(in));
    }

    public static Bitmap decodeBitmap(byte[] data) {
        // BitmapFactory gives null when the bytes hold no picture it can decode, and decodeStream
        // and fetchBitmap pass that null on.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps the longer side at least
     * maxSize.
     */
    public static Bitmap decodeScaledBitmap(byte[] data, float maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight and allocates no pixels, so the sample
        // size can be chosen before the real decode below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Example: a 3000x2000 picture with maxSize 640 gets sample 4, because 3000/8 = 375 would
        // fall under 640, and it decodes to 750x500.
        options.inSampleSize = sampleSize(Math.max(options.outWidth, options.outHeight), maxSize);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Decodes the file with the largest power-of-two sample size that keeps its width at least
     * maxWidth; null when it is no picture.
     */
    public static Bitmap decodeFile(String path, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Only the width counts here. A picture 1080 wide with maxWidth 500 gets sample 2, because
        // 1080/4 = 270 is under 500, so it decodes 540 wide.
        options.inSampleSize = sampleSize(options.outWidth, maxWidth);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Doubles sample while the size, halved once more, would still be at least max, so size/sample
     * stays at or above max. A max of 0 or less, or a size under 2*max (zero and negative sizes
     * included), gives 1. Example: size 1500 and max 640 give 2, since 1500/4 = 375 stops the
     * loop.
     */
    static int sampleSize(int size, float max) {
        int sample = 1;
        while (max > 0 && size / (sample * 2) >= max) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * Shrinks the bitmap so that its longer side is at most 640 pixels; a smaller one is
     * returned as it is.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        // Example: 2000x1000 gives scale 0.32 and 640x320, and 1280x960 gives 0.5 and 640x480. In
        // the small case the very same object comes back, not a copy.
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /**
     * The bitmap cut to the circle in its middle.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The opaque oval is drawn first because SRC_IN then keeps source pixels only where the
        // oval already is, which leaves the corners of the ARGB_8888 output transparent.
        canvas.drawOval(new RectF(0, 0, size, size), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The source square is centred. A 300x200 bitmap gives size 200, left 50 and top 0, so its
        // middle 200x200 becomes the circle.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    public static Bitmap decodeDefaultAvatar(Resources res) {
        return BitmapFactory.decodeResource(res, R.drawable.icon_avatar_default);
    }

    /**
     * Downloads and decodes the picture at url; null when that fails.
     */
    public static Bitmap fetchBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            // Any IOException, a malformed url included, ends in null. The call blocks for the
            // whole download, so it must run off the main thread.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            // decodeStream closes the stream and gives null for bytes that are no picture, so a
            // finished download can still return null.
            return decodeStream(connection.getInputStream());
        } catch (IOException e) {
            LogUtils.error("ImageUtils", e.toString());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Saves the bitmap as a JPEG file at path. A null bitmap (one that could not be had, e.g. no
     * avatar) saves nothing.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // Uses quality 90 of 100. An existing file at path is overwritten, and a failure to
            // open the file is logged, not thrown.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtils.error("ImageUtils", e.toString());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing more to do
                }
            }
        }
    }

    /**
     * Saves the bitmap as a JPEG file named fileName in dir (which ends with "/").
     */
    public static void saveBitmap(Bitmap bitmap, String dir, String fileName) {
        // dir must end with "/" because the path is plain concatenation. Without the slash, "a/b"
        // + "c.jpg" would write "a/bc.jpg" beside the folder just made.
        new File(dir).mkdirs();
        saveBitmap(bitmap, dir + fileName);
    }
}
