/*
 * Answers at once, from the cache or from a file decode, and never uses the queue. The listener is
 * therefore called before get returns, always with isImmediate true. NetworkImageView copes with
 * this by posting immediate answers that arrive during layout.
 */
package com.belsatra.weixiao6351.controller.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView.ScaleType;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

/**
 * The loader for pictures that are still a local file (a chat picture before its upload): it
 * decodes the file at the given path, at most maxWidth x maxHeight, and caches it under the
 * same key a network loader would use for that path.
 */
public class LocalFileImageLoader extends ImageLoader {

    private final ImageCache cache;

    public LocalFileImageLoader(RequestQueue queue, ImageCache cache) {
        super(queue, cache);
        this.cache = cache;
    }

    @Override
    public ImageContainer get(String path, ImageListener listener, int maxWidth, int maxHeight, ScaleType scaleType) {
        // Built as in ImageLoader.getCacheKey, so a network load of the same string at the same
        // size would share this entry.
        String cacheKey = getCacheKey(path, maxWidth, maxHeight);
        Bitmap bitmap = cache.getBitmap(cacheKey);
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            // Zero means no limit on that side. For a 3000x2000 file with a 1080x1920 limit, 1500
            // >= 1080 makes the sample 2; then 750 and 500 both fall short, so the file decodes at
            // 1500x1000.
            while ((maxWidth > 0 && options.outWidth / (sampleSize * 2) >= maxWidth)
                    || (maxHeight > 0 && options.outHeight / (sampleSize * 2) >= maxHeight)) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeFile(path, options);
            // Only successful decodes are cached, so a failed file is tried again on the next
            // call.
            if (bitmap != null) {
                cache.putBitmap(cacheKey, bitmap);
            }
        }
        ImageContainer container = new ImageContainer(bitmap, path, cacheKey, listener);
        if (bitmap != null) {
            listener.onResponse(container, true);
        } else {
            // The container still carries the null bitmap; the listener hears of the failure.
            listener.onErrorResponse(new VolleyError("cannot decode " + path));
        }
        return container;
    }
}
