/*
 * Shows the current user's QR code. onCreate reports a usage event, binds the views, puts a save
 * button in the title bar and asks QRCodeController for the code of the stored user id and app
 * code, with the reply going to QRCodeResultCallback. The static helpers take the activity as an
 * argument so the callback, handler and task classes can drive it: createQRCode draws the code on
 * a new thread, saveQRCode shows a loading dialog and writes the image on another thread, and
 * markSaved sets hasSaved.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.QRCodeController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class MyQRCodeActivity extends BaseActivity {

	FrameLayout qrCodeLayout;
	ImageView qrCodeImage;
	ImageView avatarImage;
	RelativeLayout loadingLayout;
	/**
	 * Built on the first save and reused for every later save.
	 */
	Dialog loadingDialog;

	Bitmap qrBitmap;
	Bitmap cachedBitmap;

	// 标志bitmap是否保存成功
	boolean hasSaved = false;

	Handler saveHandler = new QRCodeHandler(this);
	Handler loadHandler = new SaveImageHandler(this);

	// 显示加载框并在后台线程保存二维码
	static void saveQRCode(MyQRCodeActivity activity) {
		if (activity.loadingDialog == null) {
			activity.loadingDialog = CustomDialogs.createLoadingDialog(activity);
		}
		activity.loadingDialog.show();
		new Thread(new SaveImageTask(activity)).start();
	}

	// 在后台线程根据内容生成二维码
	static void createQRCode(MyQRCodeActivity activity, String content) {
		WindowManager windowManager = activity.getWindowManager();
		// The window manager is read here on the calling thread and handed to the task, which runs
		// on its own thread.
		new Thread(new QRCodeGenerateTask(activity, windowManager, content)).start();
	}

	/**
	 * Always returns true after setting the flag, so it can be used inside a boolean expression.
	 */
	static boolean markSaved(MyQRCodeActivity activity) {
		activity.hasSaved = true;
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance().report(17005);
		setContentView(R.layout.activity_my_qrcode);
		qrCodeLayout = (FrameLayout) findViewById(R.id.fl_qr_code);
		qrCodeImage = (ImageView) findViewById(R.id.iv_qr_code);
		avatarImage = (ImageView) findViewById(R.id.iv_avatar);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

		String title = "我的二维码";
		String right = " 保存 ";
		updateSubTitleTextBar(title, right, new MyQRCodeBackListener(this));

		// The screen stays without a code until QRCodeResultCallback handles the reply.
		QRCodeController.getInstance().queryQRCode(PreferenceStore.getInstance().getUidLong(), AppConfig.appCode, new QRCodeResultCallback(this));
	}

	public final void scanMediaFile(String saveBitmapPath) {
		Uri uri = Uri.parse("file://" + saveBitmapPath);
		Intent scanMediaInent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
		sendBroadcast(scanMediaInent);
	}

}
