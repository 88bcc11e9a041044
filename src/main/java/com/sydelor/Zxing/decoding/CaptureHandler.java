/*
 * Coordinates one scanning session between the main thread and a private decode thread. The
 * main-thread handler keeps a state of PREVIEW while a frame is out for decoding, SUCCESS after a
 * code is read, and DONE after quit. Each frame goes from CameraManager to decodeHandler as
 * DECODE, through decode, and back here as DECODE_SUCCEEDED or DECODE_FAILED. A new frame is
 * requested only after a failure, so one frame is out at a time. Auto focus runs as a separate
 * loop of AUTO_FOCUS messages that stops once the state leaves PREVIEW.
 */
package com.sydelor.Zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sydelor.Zxing.CaptureActivity;
import com.sydelor.Zxing.camera.CameraManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs the scan on the main thread: starts the preview, sends preview frames to a decode thread
 * and keeps the camera focusing. A decoded frame goes to CaptureActivity.handleDecode with a
 * picture of the code; a frame without a code asks for the next frame. quit stops it all.
 */
public final class CaptureHandler extends Handler {

	/**
	 * Message codes shared by both handlers: DECODE and QUIT go to the decode thread, and the rest
	 * arrive here.
	 */
	static final int AUTO_FOCUS = 1;
	static final int DECODE = 2;
	static final int DECODE_SUCCEEDED = 3;
	static final int DECODE_FAILED = 4;
	static final int RESTART_PREVIEW = 5;
	static final int QUIT = 6;

	private enum State {
		PREVIEW, SUCCESS, DONE
	}

	private final CaptureActivity activity;
	private final HandlerThread decodeThread;
	private final Handler decodeHandler;
	private final MultiFormatReader multiFormatReader;
	private State state;

	public CaptureHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		// Bound to the main looper, so results reach the activity on the UI thread whichever
		// thread builds this handler.
		super(Looper.getMainLooper());
		this.activity = activity;

		// No formats given means every format the reader knows.
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		multiFormatReader = new MultiFormatReader();
		// Hints are set once here, and decodeWithState reuses them for every frame.
		multiFormatReader.setHints(hints);

		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		// Runs on the decode thread; QUIT ends that thread's looper, which lets the join in quit
		// return.
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == DECODE) {
					decode((byte[]) message.obj, message.arg1, message.arg2);
				} else if (message.what == QUIT) {
					Looper.myLooper().quit();
				}
			}
		};

		// Starting in SUCCESS is what lets the restartPreviewAndDecode call below go ahead, since
		// that method acts only from this state.
		state = State.SUCCESS;
		// Needs CameraManager.init to have run. With no open camera, the preview, frame and focus
		// requests do nothing.
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case AUTO_FOCUS:
			// Focusing goes on in a loop while the preview runs.
			if (state == State.PREVIEW) {
				CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
			}
			break;
		// Acts only after a success; while a scan is running or after quit, the request is
		// ignored.
		case RESTART_PREVIEW:
			restartPreviewAndDecode();
			break;
		case DECODE_SUCCEEDED:
			// Leaving PREVIEW also ends the focus loop, and no new frame is requested until
			// RESTART_PREVIEW.
			state = State.SUCCESS;
			activity.handleDecode((Result) message.obj, (Bitmap) message.getData().getParcelable("barcode_bitmap"));
			break;
		case DECODE_FAILED:
			// The next frame is tried at once.
			state = State.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
			break;
		}
	}

	public void quit() {
		// DONE is set first, so a focus message that still arrives does not start another cycle.
		state = State.DONE;
		CameraManager.get().stopPreview();
		// The quit request is queued behind any decode already waiting or running, and join then
		// waits at most 500 ms for the thread to end.
		decodeHandler.obtainMessage(QUIT).sendToTarget();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		// Results and focus ticks already queued are dropped, so nothing reaches the activity
		// after quit.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
		removeMessages(AUTO_FOCUS);
	}

	private void restartPreviewAndDecode() {
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			// One frame and one focus cycle are requested here; further frames come one at a time
			// from DECODE_FAILED.
			CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
			CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
			activity.drawViewfinder();
		}
	}

	/** On the decode thread: turns the landscape frame to portrait and reads the framing rectangle. */
	private void decode(byte[] data, int width, int height) {
		// Only the first width * height bytes, the luminance, are turned. The rest of rotated
		// stays zero, and the luminance source reads only that first part.
		byte[] rotated = new byte[data.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Landscape pixel (x, y) lands at row x, column height - 1 - y of the portrait
				// image. For example, with width 4 and height 2, (0, 0) goes to index 1 and (3, 1)
				// goes to index 6.
				rotated[x * height + height - y - 1] = data[x + y * width];
			}
		}
		int portraitWidth = height;
		int portraitHeight = width;

		Result rawResult = null;
		PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(rotated, portraitWidth, portraitHeight);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		try {
			rawResult = multiFormatReader.decodeWithState(bitmap);
		} catch (ReaderException re) {
			// no code in this frame
		} finally {
			// reset runs after every attempt, success or not, so reader state from one frame does
			// not carry into the next.
			multiFormatReader.reset();
		}

		if (rawResult != null) {
			// Both outcome messages target this main-thread handler, which hands the result back
			// across threads.
			Message message = Message.obtain(this, DECODE_SUCCEEDED, rawResult);
			android.os.Bundle bundle = new android.os.Bundle();
			// The picture is built from the cropped source, so it shows only the framing-rectangle
			// area.
			bundle.putParcelable("barcode_bitmap", renderCroppedGreyscaleBitmap(source));
			message.setData(bundle);
			message.sendToTarget();
		} else {
			Message.obtain(this, DECODE_FAILED).sendToTarget();
		}
	}

	private static Bitmap renderCroppedGreyscaleBitmap(PlanarYUVLuminanceSource source) {
		// renderThumbnail gives ARGB ints for the cropped area. The width and height must come
		// from the same source so they match the array's length.
		int[] pixels = source.renderThumbnail();
		int width = source.getThumbnailWidth();
		int height = source.getThumbnailHeight();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
