/*
 * Shows the school's QR code with its logo and name. onCreate binds the views, puts a more icon in
 * the title bar and asks QRCodeController for the school code, with the reply going to
 * SchoolQRCodeCallback. The icon opens a popup with share and save rows, and both rows share one
 * click listener. As in the personal QR screen, drawing and saving run on new threads started by
 * static helpers, saving behind a loading dialog, and the two Handler fields carry work back to
 * this activity.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.QRCodeController;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.SchoolQRCodeEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class SchoolQRCodeActivity extends BaseActivity {

	/**
	 * Right side of the title bar. It is the anchor the popup drops down from, so it must be bound
	 * before showPopupMenu runs.
	 */
	RelativeLayout titleBarRight;
	LinearLayout saveLayout;
	NetworkImageView logoImage;
	TextView nameText;
	ImageView qrCodeImage;
	RelativeLayout loadingLayout;

	Dialog loadingDialog;
	Bitmap bitmap;
	SchoolQRCodeEntity schoolEntity;
	/**
	 * Built on the first menu open and reused afterwards.
	 */
	PopupWindow popupWindow;
	// 标志bitmap是否保存成功
	boolean hasSaved = false;

	Handler shareHandler = new SchoolQRCodeUpdateHandler(this);
	Handler saveHandler = new SchoolQRCodeSaveHandler(this);
	/**
	 * Attached to both the share and save rows, so it has to tell them apart by the clicked view.
	 */
	View.OnClickListener popupClickListener = new SchoolQRCodeShareClickListener(this);

	// 标题栏右侧的分享/保存菜单
	static void showPopupMenu(SchoolQRCodeActivity activity) {
		if (activity.popupWindow == null) {
			View view = LayoutInflater.from(activity).inflate(R.layout.layout_school_qrcode_popup, null);
			// Both sizes are -2, which is WRAP_CONTENT, so the popup fits its layout. The last
			// argument makes it focusable.
			activity.popupWindow = new PopupWindow(view, -2, -2, true);
			activity.popupWindow.setTouchable(true);
			activity.popupWindow.setOutsideTouchable(true);
			// 设置背景后点击外部才能关闭
			activity.popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
			view.findViewById(R.id.ll_share).setOnClickListener(activity.popupClickListener);
			view.findViewById(R.id.ll_save).setOnClickListener(activity.popupClickListener);
		}
		// The anchor is the title bar's right area, which onCreate has already bound.
		activity.popupWindow.showAsDropDown(activity.titleBarRight);
	}

	static void createQRCode(SchoolQRCodeActivity activity) {
		WindowManager windowManager = activity.getWindowManager();
		// The window manager is read on the calling thread and handed to the generator thread.
		new Thread(new SchoolQRCodeGenerator(activity, windowManager)).start();
	}

	/**
	 * Always returns true after setting the flag, so it can be used inside a boolean expression.
	 */
	static boolean markSaved(SchoolQRCodeActivity activity) {
		activity.hasSaved = true;
		return true;
	}

	static void saveQRCode(SchoolQRCodeActivity activity) {
		// Created on the first save and reused by later saves.
		if (activity.loadingDialog == null) {
			activity.loadingDialog = CustomDialogs.createLoadingDialog(activity);
		}
		activity.loadingDialog.show();
		new Thread(new SchoolQRCodeSaver(activity)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance().report(17005);
		setContentView(R.layout.activity_school_qrcode);
		titleBarRight = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
		saveLayout = (LinearLayout) findViewById(R.id.ll_to_save);
		logoImage = (NetworkImageView) findViewById(R.id.niv_logo);
		nameText = (TextView) findViewById(R.id.tv_name);
		qrCodeImage = (ImageView) findViewById(R.id.iv_qr_code);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

		updateSubTitleBar("我的学校", R.drawable.icon_more, new SchoolQRCodeClickListener(this));

		// Nothing is drawn until SchoolQRCodeCallback handles the reply.
		QRCodeController.getInstance().fetchSchoolQRCode(new SchoolQRCodeCallback(this));
	}

	public final void scanMediaFile(String saveBitmapPath) {
		Uri uri = Uri.parse("file://" + saveBitmapPath);
		Intent scanMediaInent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
		sendBroadcast(scanMediaInent);
	}

}
