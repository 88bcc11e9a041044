/*
 * Singleton that owns the scanner's one Camera object. init stores the context, openCamera opens
 * and configures the camera once, and startPreview and stopPreview track whether frames are
 * flowing. Frame and focus requests act only while previewing and report back through Handler
 * messages; this is how CaptureHandler drives decoding. The framing rectangle is kept in screen
 * pixels for drawing and scaled into preview-frame pixels for cropping, and both are cached after
 * the first call.
 */
package com.sydelor.Zxing.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera in portrait, shows its preview on the surface, hands single preview
 * frames and auto-focus results to a handler, and gives the framing rectangle that the
 * viewfinder draws and the decoder reads. When the camera cannot be opened, the local broadcast
 * "ACTION_ERROR" tells CaptureActivity.
 */
public final class CameraManager {

	/**
	 * Delay before each auto-focus result is delivered, which paces the focus loop.
	 */
	private static final int AUTO_FOCUS_INTERVAL_MS = 1500;

	/**
	 * Set once by init; get returns null until init has run.
	 */
	private static CameraManager cameraManager;

	private final Context context;
	private Camera camera;
	private Point screenResolution;
	private Point cameraResolution;
	private Rect framingRect;
	private Rect framingRectInPreview;
	/**
	 * True between startPreview and the next stopPreview; frame and focus requests check it.
	 */
	private boolean previewing;

	private CameraManager(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public void openCamera(SurfaceHolder holder) throws IOException {
		// A call while the camera is already open does nothing, so the holder and settings from
		// the first call stay in place.
		if (camera == null) {
			try {
				camera = Camera.open();
			} catch (RuntimeException e) {
				camera = null;
			}
			if (camera == null) {
				LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ACTION_ERROR"));
				throw new IOException("The camera could not be opened");
			}
			camera.setPreviewDisplay(holder);
			configure();
		}
	}

	/** Picks the preview size nearest to the screen and turns the preview to portrait. */
	private void configure() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenResolution = new Point(dm.widthPixels, dm.heightPixels);
		Camera.Parameters parameters = camera.getParameters();
		// The camera's sizes are landscape; the screen is portrait.
		int wantWidth = Math.max(screenResolution.x, screenResolution.y);
		int wantHeight = Math.min(screenResolution.x, screenResolution.y);
		Camera.Size best = null;
		long bestDiff = Long.MAX_VALUE;
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		if (sizes != null) {
			for (Camera.Size size : sizes) {
				// The score is the sum of the width gap and the height gap. For example, on a
				// 1080x1920 screen the target is 1920x1080, so 1280x720 scores 640 + 360 = 1000
				// and 1920x1080 scores 0. On a tie, the first size in the list wins.
				long diff = Math.abs(size.width - wantWidth) + Math.abs(size.height - wantHeight);
				if (diff < bestDiff) {
					bestDiff = diff;
					best = size;
				}
			}
		}
		if (best != null) {
			parameters.setPreviewSize(best.width, best.height);
			cameraResolution = new Point(best.width, best.height);
		} else {
			// With no list of sizes, the camera's current preview size is kept, so
			// cameraResolution is always set once configure returns.
			Camera.Size size = parameters.getPreviewSize();
			cameraResolution = new Point(size.width, size.height);
		}
		List<String> focusModes = parameters.getSupportedFocusModes();
		// Auto focus is chosen only where the camera lists it; otherwise the camera keeps its
		// default focus mode.
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		}
		camera.setParameters(parameters);
		// This turns only the on-screen preview. Frame bytes stay landscape, which is why
		// CaptureHandler.decode rotates them itself.
		camera.setDisplayOrientation(90);
		// Cleared so the preview-space rectangle is scaled again for the new cameraResolution;
		// framingRect depends only on the screen and is kept.
		framingRectInPreview = null;
	}

	public void closeCamera() {
		if (camera != null) {
			// The preview is stopped before release, so previewing is false by the time camera
			// becomes null.
			stopPreview();
			camera.release();
			camera = null;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			// Clearing the one-shot callback first means a frame that was requested is not
			// delivered after the preview stops.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewing = false;
		}
	}

	/** The next preview frame goes to handler as message what, with the width and height in arg1 and arg2. */
	public void requestPreviewFrame(final Handler handler, final int what) {
		if (camera != null && previewing) {
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera cam) {
					// The sizes sent are cameraResolution, which is the landscape size of these
					// bytes, not the rotated one.
					handler.obtainMessage(what, cameraResolution.x, cameraResolution.y, data).sendToTarget();
				}
			});
		}
	}

	/** Focuses once; the handler hears message what 1.5 s after the focus ends. */
	public void requestAutoFocus(final Handler handler, final int what) {
		if (camera != null && previewing) {
			try {
				camera.autoFocus(new Camera.AutoFocusCallback() {
					@Override
					public void onAutoFocus(boolean success, Camera cam) {
						// The Boolean success travels as the message object; the delay spaces the
						// focus cycles when the handler asks again.
						handler.sendMessageDelayed(handler.obtainMessage(what, success), AUTO_FOCUS_INTERVAL_MS);
					}
				});
			} catch (RuntimeException e) {
				// Cameras without auto focus just keep their fixed focus.
			}
		}
	}

	/** The centred square on the screen where a code is looked for: 5/8 of the screen width. */
	public Rect getFramingRect() {
		if (framingRect == null) {
			// The screen size is also filled here, so the viewfinder can draw before the camera is
			// opened.
			if (screenResolution == null) {
				DisplayMetrics dm = context.getResources().getDisplayMetrics();
				screenResolution = new Point(dm.widthPixels, dm.heightPixels);
			}
			// For example, on a 1080x1920 screen: side = 1080 * 5 / 8 = 675, left = (1080 - 675) /
			// 2 = 202 and top = (1920 - 675) / 2 = 622, giving the rectangle 202, 622, 877, 1297.
			int side = Math.min(screenResolution.x, screenResolution.y) * 5 / 8;
			int left = (screenResolution.x - side) / 2;
			int top = (screenResolution.y - side) / 2;
			framingRect = new Rect(left, top, left + side, top + side);
		}
		return framingRect;
	}

	/** The framing rectangle in the coordinates of a preview frame turned to portrait. */
	private Rect getFramingRectInPreview() {
		// Needs cameraResolution, so openCamera must have run before the first call.
		if (framingRectInPreview == null) {
			Rect rect = new Rect(getFramingRect());
			// The turned frame is cameraResolution.y wide and cameraResolution.x high.
			rect.left = rect.left * cameraResolution.y / screenResolution.x;
			rect.right = rect.right * cameraResolution.y / screenResolution.x;
			rect.top = rect.top * cameraResolution.x / screenResolution.y;
			rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
			framingRectInPreview = rect;
		}
		return framingRectInPreview;
	}

	/** The part of a portrait frame (width x height) inside the framing rectangle. */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		Rect rect = getFramingRectInPreview();
		// The crop width and height are clamped, so the area never runs past the right or bottom
		// edge of the frame; the final false asks for no horizontal mirroring.
		return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
				Math.min(rect.width(), width - rect.left), Math.min(rect.height(), height - rect.top), false);
	}
}
