/*
 * Starts a load when the url is set and again on every layout. It compares the url of the held
 * request with the current one, so the same url is fetched once and a new url cancels the old
 * request. Until the view has a size, or wraps its content, no load starts. needHoldWith decides
 * whether the stored screen size bounds the request. The container kept between calls is what
 * allows cancelling on url change and on detach.
 */
package com.belsatra.weixiao6351.controller.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;

/**
 * An ImageView that shows the picture at a url through an ImageLoader (as Volley's
 * NetworkImageView does) and tells a NetworkImageListener how the load went. It shows the default
 * image while the picture loads and the error image when it fails.
 */
public class NetworkImageView extends ImageView {

    private String url;
    private int defaultImageId;
    private int errorImageId;
    /** Load at the screen's size: the size MainApplication.renameCacheEntry keys chat pictures by. */
    private boolean needHoldWith;
    private ImageLoader imageLoader;
    private NetworkImageListener listener;
    /**
     * The request in flight, or done, for the current url; null when there is none, and cleared on
     * detach so the next layout loads again.
     */
    private ImageLoader.ImageContainer imageContainer;

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the picture at url, loaded through imageLoader; listener (may be null) hears how it went.
     */
    public void setImageUrl(String url, ImageLoader imageLoader, NetworkImageListener listener) {
        this.url = url;
        this.imageLoader = imageLoader;
        this.listener = listener;
        // False because this is not a layout pass, so a cached bitmap is shown at once; if the
        // view has no size yet, this returns and onLayout loads.
        loadImageIfNecessary(false);
    }

    public void setDefaultImageResId(int defaultImage) {
        // Applies from the next load or failure; the picture already shown is not changed.
        defaultImageId = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
        errorImageId = errorImage;
    }

    public void setNeedHoldWith(boolean needHoldWith) {
        this.needHoldWith = needHoldWith;
    }

    private void loadImageIfNecessary(final boolean isInLayoutPass) {
        int width = getWidth();
        int height = getHeight();
        // Wrap-content in both directions loads even at size 0, since the size then comes from the
        // picture.
        boolean wrapContent = getLayoutParams() != null
                && getLayoutParams().width == LayoutParams.WRAP_CONTENT
                && getLayoutParams().height == LayoutParams.WRAP_CONTENT;
        // Not laid out yet: onLayout loads it.
        if (width == 0 && height == 0 && !wrapContent) {
            return;
        }
        // No url or no loader: any pending request is cancelled and the default image, or nothing,
        // is shown.
        if (TextUtils.isEmpty(url) || imageLoader == null) {
            if (imageContainer != null) {
                imageContainer.cancelRequest();
                imageContainer = null;
            }
            setDefaultImageOrNull();
            return;
        }
        if (imageContainer != null && imageContainer.getRequestUrl() != null) {
            // Same url as the held request: nothing to do, even if needHoldWith changed since.
            if (imageContainer.getRequestUrl().equals(url)) {
                return;
            }
            // A different url: the old request is cancelled and the default shows until the new
            // one answers.
            imageContainer.cancelRequest();
            setDefaultImageOrNull();
        }
        // 0 leaves that side unbounded for the loader. With needHoldWith, the screen size read
        // from PreferenceStore bounds the decode and goes into the cache key.
        int maxWidth = needHoldWith ? PreferenceStore.getInstance().getScreenWidth() : 0;
        int maxHeight = needHoldWith ? PreferenceStore.getInstance().getScreenHeight() : 0;
        // Captured now so this request reports to the listener that was set along with its url.
        final NetworkImageListener callback = listener;
        imageContainer = imageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                // Without an error image, the view keeps the default or whatever it already
                // showed.
                if (errorImageId != 0) {
                    setImageResource(errorImageId);
                }
                if (callback != null) {
                    callback.onError(new VolleyError(error));
                }
            }

            @Override
            public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                // No layout request from inside a layout pass: show it once the pass is over.
                if (isImmediate && isInLayoutPass) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onResponse(response, false);
                        }
                    });
                    return;
                }
                // For an uncached url, Volley first answers immediately with no bitmap, which
                // lands here and shows the default image.
                if (response.getBitmap() != null) {
                    setImageBitmap(response.getBitmap());
                    if (callback != null) {
                        callback.onLoaded(response.getBitmap());
                    }
                } else if (defaultImageId != 0) {
                    setImageResource(defaultImageId);
                }
            }
        }, maxWidth, maxHeight);
    }

    private void setDefaultImageOrNull() {
        if (defaultImageId != 0) {
            setImageResource(defaultImageId);
        } else {
            setImageBitmap(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // True so an immediate answer is posted rather than applied inside this pass.
        loadImageIfNecessary(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled so a detached view gets no late bitmap; nulling the container makes the next
        // layout start over.
        if (imageContainer != null) {
            imageContainer.cancelRequest();
            setImageBitmap(null);
            imageContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws so drawables that depend on the view's state show the new state.
        invalidate();
    }
}
