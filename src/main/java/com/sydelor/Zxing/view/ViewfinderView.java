/*
 * Custom view that paints the scanner overlay from CameraManager's framing rectangle in screen
 * pixels. While scanning, it redraws only the rectangle every ANIMATION_DELAY ms and moves a line
 * down on each draw. Once drawResultBitmap sets a picture, that loop stops, because the picture
 * path returns before the next redraw is posted.
 */
package com.sydelor.Zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.sydelor.Zxing.camera.CameraManager;

/**
 * Drawn over the camera preview: darkens everything outside the framing rectangle, marks its
 * corners and runs a scan line through it. After a scan it shows the picture of the code in the
 * rectangle until drawViewfinder clears it.
 */
public final class ViewfinderView extends View {

	private static final long ANIMATION_DELAY = 15L;
	private static final int MASK_COLOR = 0x60000000;
	private static final int RESULT_COLOR = 0xb0000000;
	private static final int FRAME_COLOR = 0xff00ff00;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Corner bar length and thickness in pixels, scaled from dp values by screen density; density
	 * 3 gives 60 and 12.
	 */
	private final int cornerLength;
	private final int cornerWidth;
	private Bitmap resultBitmap;
	/**
	 * Starts above any frame top, so the first draw puts the line at the top edge.
	 */
	private int scanLineTop = -1;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		cornerLength = (int) (20 * density);
		cornerWidth = (int) (4 * density);
	}

	@Override
	public void onDraw(Canvas canvas) {
		CameraManager manager = CameraManager.get();
		// Before CameraManager.init, or with no rectangle, nothing is drawn.
		if (manager == null) {
			return;
		}
		Rect frame = manager.getFramingRect();
		if (frame == null) {
			return;
		}
		int width = getWidth();
		int height = getHeight();

		paint.setColor(resultBitmap != null ? RESULT_COLOR : MASK_COLOR);
		// Four bands around the rectangle, above, left, right and below, leave its inside clear.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		if (resultBitmap != null) {
			// The bitmap is drawn at full opacity, scaled to fill the rectangle.
			paint.setAlpha(0xff);
			canvas.drawBitmap(resultBitmap, null, frame, paint);
			return;
		}

		// Corners.
		paint.setColor(FRAME_COLOR);
		// Each corner is two bars: one cornerLength wide and cornerWidth high, the other
		// cornerWidth wide and cornerLength high.
		canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
		canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
		canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
		canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
		canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
		canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

		// The scan line moves down the rectangle and starts again at the top.
		if (scanLineTop < frame.top || scanLineTop >= frame.bottom - cornerWidth) {
			// For example, a rectangle from 622 to 1297 with cornerWidth 12: the line steps 5 px
			// down from 622 and restarts at the top on the draw after it reaches 1285 or more,
			// which takes 133 steps.
			scanLineTop = frame.top;
		} else {
			scanLineTop += 5;
		}
		canvas.drawRect(frame.left + cornerWidth, scanLineTop, frame.right - cornerWidth, scanLineTop + 2, paint);

		// Only the rectangle's area is asked to redraw, and this post is what keeps the animation
		// going.
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}

	public void drawViewfinder() {
		// Clearing the bitmap restarts the animation, since the next onDraw takes the scanning
		// path again.
		resultBitmap = null;
		invalidate();
	}

	/** Shows the picture of the decoded code in the rectangle. */
	public void drawResultBitmap(Bitmap barcode) {
		resultBitmap = barcode;
		invalidate();
	}
}
