/*
 * A process-wide singleton: the main thread sets the view and checks the cache, and a pool decodes
 * on a miss. The result goes back to the main thread and is applied only if the view's tag still
 * matches its path.
 */
package com.belsatra.weixiao6351.controller.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the device's pictures as small thumbnails in list cells: decoded off the main thread and
 * kept in memory. A recycled cell shows only the picture it was last asked for.
 */
public final class ImageLoader {

    /** Longer side of a thumbnail. */
    private static final int THUMB_SIZE = 200;

    private static final ImageLoader instance = new ImageLoader();

    /**
     * The limit is in bytes, because sizeOf returns row bytes times height. A 200×150 bitmap at 4
     * bytes per pixel costs 120000, so about 34 of them fit.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getRowBytes() * value.getHeight();
        }
    };
    /**
     * Two worker threads, so at most two decodes run at once; further loads wait in the pool's
     * queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(final ImageView view, final String path, Callback callback) {
        // The tag is set before anything else, so a decode finishing later for an older path sees
        // a mismatch and is dropped.
        view.setTag(path);
        Bitmap cached = cache.get(path);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        // Clears the picture a recycled cell still shows from its previous path while the new one
        // decodes.
        view.setImageBitmap(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = ImageUtils.sampleSize(Math.max(options.outWidth, options.outHeight), THUMB_SIZE);
                options.inJustDecodeBounds = false;
                final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                // A failed decode is not cached, so the next call for that path tries again; the
                // view stays empty.
                if (bitmap == null) {
                    return;
                }
                // The cache is filled from the worker thread; a repeat call for the same path
                // before this line decodes the picture again.
                cache.put(path, bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The tag check keeps a recycled cell from showing a picture it is no
                        // longer bound to.
                        if (path.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
