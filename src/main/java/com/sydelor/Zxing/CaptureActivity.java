/*
 * Runs a camera scan screen. It opens the camera once the preview surface exists, hands decoding
 * to CaptureHandler, and on a decoded result beeps, vibrates and sends the text to one of two
 * server calls, chosen by the "type" extra. Type 0 looks up a user by code for binding. Type 1
 * signs a query string and asks the server to parse the code. The result listeners restart
 * scanning by calling onPause and then onResume, which quits the handler, closes the camera and
 * reopens it. A static helper also renders text as a QR bitmap.
 */
package com.sydelor.Zxing;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.ParenthoodController;
import com.belsatra.weixiao6351.controller.wiki.QRCodeController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.activity.me.CodeBindActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.sydelor.Zxing.camera.CameraManager;
import com.sydelor.Zxing.decoding.CaptureHandler;
import com.sydelor.Zxing.decoding.InactivityTimer;
import com.sydelor.Zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {
	/**
	 * Created lazily in initCamera and quit and nulled in onPause, so each resume gets a fresh
	 * handler.
	 */
	private CaptureHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed; onResume uses it to choose between
	 * opening the camera now and waiting for the callback.
	 */
	private boolean hasSurface;
	/**
	 * This field and characterSet are only ever set to null here, and that null is what initCamera
	 * passes to CaptureHandler.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	/**
	 * Taken from the intent with default 0: 0 starts the bind lookup and 1 starts the code query.
	 * Any other value gets the scan layout but no action after a decode.
	 */
	private int type;
	
	/**
	 * The loading dialog is built on the first decode and reused; the result listeners dismiss it
	 * through this field.
	 */
	Dialog dialog;
	
	/**
	 * Returns null for null or empty content and also when encoding throws. The first, unhinted
	 * encode only feeds the size log; the pixels come from the second encode with UTF-8 and the
	 * highest error correction.
	 */
	public static Bitmap createQRCodeBitmap(int width, int height, String content){
		Bitmap bitmap = null;
	    QRCodeWriter r = null;
		try {
			r = new QRCodeWriter();
		    if(content != null && !"".equals(content) && content.length() > 0) {
		    	BitMatrix bitMatrix = r.encode(content, BarcodeFormat.QR_CODE, width, height);
		    	System.out.println("w:" + bitMatrix.getWidth() + "h:" + bitMatrix.getHeight());
		    	
		    	Hashtable<EncodeHintType, Object> hst1 = new Hashtable<EncodeHintType, Object>();
		    	hst1.put(EncodeHintType.CHARACTER_SET, "utf-8");
		    	hst1.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		    	BitMatrix bitMatrix1 = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst1);
		    	// Pixels are stored row by row: with width 200, module (x=3, y=2) lands at index
		    	// 2*200+3 = 403.
		    	int[] pixels = new int[width * height];
		    	for(int y = 0; y < height; y++){
		    		for(int x = 0; x < width; x++) {
						if(bitMatrix1.get(x, y)) { 
		    					pixels[y * width + x] = 0xff000000;//设置像素点颜色，为黑色
		    				} else  pixels[y * width + x] = 0xffffffff;//为白色
		    		}
		    	}
		    	bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
				bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		    } else {
		    	return null;
		    }
		} catch (WriterException e) {
		    e.printStackTrace();
		}
	    return bitmap;
	}
	
	private BroadcastReceiver receiver = null;
	/**
	 * Package-private so CameraErrorReceiver can read and set it.
	 */
	boolean cameraErrorShown = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		cameraErrorShown = false;
		IntentFilter filter = new IntentFilter();
		// Registered with LocalBroadcastManager, so only broadcasts sent through it inside this
		// app with this exact action reach the receiver; it is unregistered in onDestroy.
		filter.addAction("ACTION_ERROR");
		receiver = new CameraErrorReceiver(this);
		LocalBroadcastManager.getInstance(CaptureActivity.this).registerReceiver(receiver, filter);
		
		String title = getIntent().getStringExtra("title");
		type = getIntent().getIntExtra("type", 0);
		if(type == 0){
			setContentView(R.layout.activity_capture);
		} else {
			UsageReporter.getInstance().report(17001);
			setContentView(R.layout.activity_scan);
		}
		updateSubTitleBar(title,-1,null);
		
		// Must run before any CameraManager.get() call in initCamera or onPause.
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}
	
	/**
	 * Opens manual code binding; a RESULT_OK from it finishes this screen through
	 * onActivityResult.
	 */
	public void onClick(View view){
		startActivityForResult(new Intent(this, CodeBindActivity.class), 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so an OK from CodeBindActivity or from the profile screen
		// that QueryResultListener opens both close this screen with RESULT_OK.
		if(resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		
		// If the surface survived the pause, open the camera right away; otherwise surfaceCreated
		// opens it later.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		
		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent or vibrate ringer mode turns the beep off for this resume.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		
		// Must follow the playBeep decision, because the player is built only when playBeep is
		// true, and it is kept across resumes once built.
		initBeepSound();
		vibrate = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Nulling the handler makes initCamera build a new one on the next resume; the listeners
		// depend on this to restart scanning.
		if (handler != null) {
			handler.quit();
			handler = null;
		}
		CameraManager.get().closeCamera();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if(receiver != null)
			LocalBroadcastManager.getInstance(CaptureActivity.this).unregisterReceiver(receiver);
		
		super.onDestroy();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard stops a repeated callback from opening the camera a second time.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}
	
	/**
	 * If opening fails, it returns without creating a handler, so no decoding runs until the next
	 * successful open.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openCamera(surfaceHolder);
		} catch (IOException e) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (handler == null) 
		    handler = new CaptureHandler(this, decodeFormats, characterSet);	
		
		if (type == 1) {
			// place the hint text just below the framing rectangle
			LinearLayout ll = (LinearLayout) findViewById(R.id.ll_text);
			// With rect.bottom = 600, the text block gets a top margin of 620.
			Rect rect = CameraManager.get().getFramingRect();
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, rect.bottom + 20, 0, 0);
			ll.setLayoutParams(lp);
		}
		
	}
	
	public final ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public final Handler getHandler() {
		return handler;
	}

	public final void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * Gives feedback first (beep if prepared, 200 ms vibration), then shows the loading dialog and
	 * starts the server call for the current type; the listener later dismisses the dialog.
	 */
	public final void handleDecode(Result rawResult, Bitmap barcode) {
		inactivityTimer.onActivity();
		viewfinderView.drawResultBitmap(barcode);
		
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
		
		if (type == 0) {
			//绑定请求
			String str = rawResult.getText();
			
			if (dialog == null) 
				dialog = CustomDialogs.createLoadingDialog(this);
			dialog.show();
			ParenthoodController.getInstance().queryUserByQRCode(str, new QueryResultListener(this, str));
		} else if (type == 1) {
			//扫码查询
			String code = rawResult.getText();
			
			if (dialog == null) 
				dialog = CustomDialogs.createLoadingDialog(this);
			dialog.show();
			// The timestamp is in seconds, and this same value goes to parseQRCode, so it matches
			// what was signed.
			long timeStamp = System.currentTimeMillis()/1000;
			// The fields join in a fixed order: code, sid, timestamp, uid. For code "abc" and
			// timestamp 12345 the string begins "code=abc&sid=" and carries
			// "&timestamp=12345&uid=" before the user id.
			String queryString = "code="+code+"&sid="+AppConfig.appCode+"&timestamp="+timeStamp+"&uid="+PreferenceStore.getInstance().getUidLong();
			String sign = StringUtils.digest(queryString);
			QRCodeController.getInstance().parseQRCode(code, sign, timeStamp, new ParseResultListener(this, code));
		}
	}
	
	/**
	 * Plays the raw beep at 0.1 volume on the music stream, which the volume keys also control. On
	 * IOException the player is released and nulled, so handleDecode skips the beep.
	 */
	private void initBeepSound() {
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(0.1f, 0.1f);
			    mediaPlayer.prepare();
			} catch (IOException e) {
			    mediaPlayer.release();
			    mediaPlayer = null;
			}
		}
	}
	/**
	 * Field initializers run at construction, before onCreate, so the listener already exists when
	 * initBeepSound attaches it.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new RewindOnCompletionListener(this);

}
