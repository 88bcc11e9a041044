/*
 * Drives an ImageView's image matrix from touch gestures. The displayed matrix is baseMatrix
 * followed by suppMatrix. baseMatrix is the fit-center of the drawable in the view, rebuilt on a
 * size change or by update(); suppMatrix holds the user's zoom and pan. Pinch and double tap scale
 * suppMatrix around the touch point, and one-finger moves translate it while zoomed. Every change
 * goes through checkAndDisplayMatrix, which clamps the image to the view edges before setting the
 * combined matrix on the view. The constructor installs the attacher as the view's touch and
 * global-layout listener.
 */
package com.belsatra.weixiao6351.view.customview.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Adds zoom to an ImageView: the image is fitted to the view, a pinch zooms between 1x and 3x,
 * a double tap toggles 2x, a drag moves the zoomed image within its edges, and a single tap goes
 * to the OnPhotoTapListener. Call update() after the view gets a new image.
 */
public class PhotoViewAttacher implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Scale limits apply to suppMatrix, so they are relative to the fitted image, not to the
	 * drawable's pixels.
	 */
	private static final float MIN_SCALE = 1.0f;
	private static final float MID_SCALE = 2.0f;
	private static final float MAX_SCALE = 3.0f;

	private final ImageView imageView;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	/**
	 * Scratch buffer for reading matrix values, reused on every call.
	 */
	private final float[] matrixValues = new float[9];
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private OnPhotoTapListener photoTapListener;
	/**
	 * Last touch point, used to compute drag deltas between move events.
	 */
	private float lastX, lastY;
	/**
	 * View size seen at the last layout; a change triggers a new fit.
	 */
	private int lastWidth, lastHeight;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		// The MATRIX scale type is needed for setImageMatrix to take effect.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);

		scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scale = getScale();
				float factor = detector.getScaleFactor();
				// Scaling is skipped only when already at a limit and pushing further. For
				// example, at 3x a factor of 1.1 is ignored but 0.9 is applied.
				if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
					// The target is clamped. For example, scale 2.8 with factor 1.2 gives 3.36,
					// which is cut to 3.0, so postScale applies 3.0 / 2.8.
					float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
					suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
					checkAndDisplayMatrix();
				}
				return true;
			}
		});

		gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (photoTapListener != null) {
					RectF rect = getDisplayRect();
					// Taps on the empty bars around the image are not reported. Dividing by the
					// mapped rect makes the fractions independent of zoom and pan.
					if (rect != null && rect.contains(e.getX(), e.getY())) {
						photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
								(e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
					}
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				// Below 2x it goes to 2x; at or above 2x, including 3x reached by a pinch, it
				// returns to 1x.
				float target = scale < MID_SCALE ? MID_SCALE : MIN_SCALE;
				suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
				checkAndDisplayMatrix();
				return true;
			}
		});
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	/** Fits the current image to the view again and drops any zoom. */
	public void update() {
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		updateBaseMatrix(imageView.getDrawable());
	}

	public float getScale() {
		suppMatrix.getValues(matrixValues);
		// suppMatrix only ever gets uniform scales and translations, so its X scale is the zoom
		// level.
		return matrixValues[Matrix.MSCALE_X];
	}

	@Override
	public void onGlobalLayout() {
		int width = imageView.getWidth();
		int height = imageView.getHeight();
		// Global layout fires on every layout pass. Comparing sizes keeps a re-layout at the same
		// size from resetting the user's zoom.
		if (width != lastWidth || height != lastHeight) {
			lastWidth = width;
			lastHeight = height;
			updateBaseMatrix(imageView.getDrawable());
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		if (imageView.getDrawable() == null) {
			// Without an image, events are not consumed and go to the view's normal handling.
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
			// While zoomed, a pager around the image must not take the drag.
			v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
		}
		// Both detectors see each event before the drag handling below, so isInProgress is current
		// when ACTION_MOVE is checked.
		scaleDetector.onTouchEvent(ev);
		gestureDetector.onTouchEvent(ev);

		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Drags are ignored during a pinch and with more than one finger, so only the
			// focus-point scaling moves the image then.
			if (!scaleDetector.isInProgress() && ev.getPointerCount() == 1) {
				float dx = ev.getX() - lastX;
				float dy = ev.getY() - lastY;
				if (getScale() > MIN_SCALE) {
					suppMatrix.postTranslate(dx, dy);
					checkAndDisplayMatrix();
				}
			}
			// The last point is updated even when not zoomed, so a drag after a zoom-in does not
			// jump by the distance moved earlier.
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// When a finger lifts, the drag continues from the other finger: if index 0 lifts,
			// index 1 is used, otherwise index 0, so only the first two pointers are considered.
			int remaining = ev.getActionIndex() == 0 ? 1 : 0;
			lastX = ev.getX(remaining);
			lastY = ev.getY(remaining);
			break;
		}
		return true;
	}

	private void updateBaseMatrix(Drawable d) {
		if (d == null) {
			return;
		}
		float viewWidth = imageView.getWidth();
		float viewHeight = imageView.getHeight();
		int drawableWidth = d.getIntrinsicWidth();
		int drawableHeight = d.getIntrinsicHeight();
		baseMatrix.reset();
		// If any size is zero (view not laid out yet, or a drawable with no intrinsic size), the
		// base matrix stays identity.
		if (viewWidth > 0 && viewHeight > 0 && drawableWidth > 0 && drawableHeight > 0) {
			// Fit center.
			RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
			RectF dst = new RectF(0, 0, viewWidth, viewHeight);
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		// Resetting suppMatrix drops any zoom and pan whenever the fit is rebuilt.
		suppMatrix.reset();
		imageView.setImageMatrix(getDrawMatrix());
	}

	private Matrix getDrawMatrix() {
		// The order matters: the fit is applied first, then the user's zoom and pan in view
		// coordinates.
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		return drawMatrix;
	}

	private RectF getDisplayRect() {
		Drawable d = imageView.getDrawable();
		if (d == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// Maps the drawable's bounds through the combined matrix into view coordinates.
		getDrawMatrix().mapRect(rect);
		return rect;
	}

	/** Keeps the image inside the view's edges, centred where it is smaller than the view. */
	private void checkAndDisplayMatrix() {
		RectF rect = getDisplayRect();
		if (rect == null) {
			return;
		}
		float viewWidth = imageView.getWidth();
		float viewHeight = imageView.getHeight();
		float deltaX = 0, deltaY = 0;
		// Example: with view height 1000, image height 600 and top 100, deltaY = (1000 - 600) / 2
		// - 100 = 100, which moves the top to 200 and centres the image.
		if (rect.height() <= viewHeight) {
			deltaY = (viewHeight - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			deltaY = -rect.top;
		} else if (rect.bottom < viewHeight) {
			deltaY = viewHeight - rect.bottom;
		}
		// Horizontal handling mirrors vertical: when the image is wider than the view, a left edge
		// past 0 or a right edge short of the width is pulled back so no gap shows.
		if (rect.width() <= viewWidth) {
			deltaX = (viewWidth - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			deltaX = -rect.left;
		} else if (rect.right < viewWidth) {
			deltaX = viewWidth - rect.right;
		}
		suppMatrix.postTranslate(deltaX, deltaY);
		imageView.setImageMatrix(getDrawMatrix());
	}
}
