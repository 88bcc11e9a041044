/*
 * Lets the user pick or take a photo, crop it square and upload it as the avatar. onActivityResult
 * moves through the request codes: a camera image or album pick goes to the system crop with a 500
 * by 500, 1:1 output, and the cropped result is loaded on a new thread behind the loading dialog.
 * saveTempAvatar writes and compresses a temp file whose path uploadAvatar then sends. The opening
 * intent decides the mode: with no action the screen runs as a first-time step, with its own back
 * dialog and a skip link.
 */
package com.belsatra.weixiao6351.view.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ImageCompressUtils;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class SetAvatarActivity extends BaseActivity {

	NetworkImageView avatarImage;
	ImageView initAvatarImage;
	Dialog backDialog;
	Dialog loadingDialog;

	/**
	 * Set only by saveTempAvatar and read by uploadAvatar, so the temp file has to be saved before
	 * an upload.
	 */
	String avatarPath;
	Bitmap avatarBitmap;
	Bitmap tempBitmap;
	Uri imageUri;
	private Uri cropUri;
	/**
	 * The opening intent's action. A null value marks the first-time flow that changes back
	 * handling and the title bar.
	 */
	String action;
	boolean isInit;

	private View.OnClickListener clickListener = new SetAvatarClickListener(this);

	Handler handler = new SetAvatarHandler(this);

	// 按地址生成缓存文件名并保存头像
	static void saveAvatarCache(Bitmap bitmap, String url) {
		// The name is a digest of the URL plus "_a.et", so the same URL always maps to the same
		// cache file.
		String fileName = StringUtils.digest(url) + "_a.et";
		ImageUtils.saveBitmap(bitmap, StorageFileUtils.getCacheDir(), fileName);
	}

	private void startCrop(final Uri uri) {
		// loadingDialog is created in onCreate, so this needs onCreate to have run.
		loadingDialog.show();
		new Thread(new SetAvatarLoadBitmapRunnable(this, uri)).start();
	}

	static void loadAvatarAsync(SetAvatarActivity activity, String url) {
		new Thread(new SetAvatarDownloadRunnable(activity, url)).start();
	}

	static void uploadAvatar(SetAvatarActivity activity) {
		AccountController accountController = AccountController.getInstance();
		PreferenceStore.getInstance().getUidLong();
		// Uploads whatever file avatarPath names, with the reply going to SetAvatarUploadCallback.
		accountController.fetchByKey(activity.avatarPath, new SetAvatarUploadCallback(activity));
	}

	// 保存为临时文件后再处理，路径记录在 avatarPath
	static void saveTempAvatar(SetAvatarActivity activity, Bitmap bitmap) {
		String dir = StorageFileUtils.getCacheDir();
		// The name depends only on app code and user id, so each save overwrites one file per
		// user, e.g. the code, an underscore, 42 and _avatar_temp.et.
		String fileName = AppConfig.appCode + "_" + PreferenceStore.getInstance().getUidLong()
				+ "_avatar_temp.et";
		ImageUtils.saveBitmap(bitmap, dir, fileName);
		// The directory and file name are joined with no separator added.
		activity.avatarPath = dir + fileName;
		// Compresses in place: the source and destination are the same path.
		ImageCompressUtils.compress(activity.avatarPath, activity.avatarPath);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// A result other than RESULT_OK skips the switch but still reaches super.
			if (resultCode == RESULT_OK) {
				switch (requestCode) {
				// Crops the image at imageUri to a 500 by 500, 1:1 output.
				case 1001:
					int cropType = ImageUtils.cropType;
					Bundle bundle = new Bundle();
					bundle.putInt("outputX", 500);
					bundle.putInt("outputY", 500);
					bundle.putInt("aspectX", 1);
					bundle.putInt("aspectY", 1);
					bundle.putInt("crop_type", cropType);
					ImageUtils.cropImage(imageUri, this, bundle);
					break;
				case 1002:
					// Loads the crop result from imageUri.
					startCrop(imageUri);
					break;
				case 1005:
					// Album pick: the chosen URI replaces imageUri and a fresh cropUri receives
					// the crop output.
					imageUri = AlbumManager2.getSelectedUri(this);
					cropUri = ImageUtils.createCropUri();
					cropType = ImageUtils.cropType;
					bundle = new Bundle();
					bundle.putInt("outputX", 500);
					bundle.putInt("outputY", 500);
					bundle.putInt("aspectX", 1);
					bundle.putInt("aspectY", 1);
					bundle.putInt("crop_type", cropType);
					ImageUtils.cropImage(imageUri, this, bundle, cropUri);
					break;
				case 1006:
					// Loads the crop result from cropUri, which the 1005 branch created.
					startCrop(cropUri);
					break;
				default:
					break;
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {
			// Any exception is logged and dropped, so super is skipped when one is thrown before
			// it.
			LogUtils.error("Exception", e.toString());
		}
	}

	@Override
	public void onBackPressed() {
		// Without an action, back opens a reused dialog instead of leaving, and
		// SetAvatarDialogClickListener decides what happens.
		if (action == null) {
			if (backDialog == null) {
				backDialog = CustomDialogs.createCommonDialog(this, "设置头像，方便朋友认出你。\n立即进入？", "立即进入", "设置头像", new SetAvatarDialogClickListener(this));
			}
			backDialog.show();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		View root = LayoutInflater.from(this).inflate(R.layout.activity_set_avatar, null);
		setContentView(root);
		String title = (String) MainApplication.getAppContext().getText(R.string.set_avatar);
		updateSubTitleBar(title, -1, null);
		findViewById(R.id.btn_done).setOnClickListener(clickListener);
		avatarImage = (NetworkImageView) findViewById(R.id.iv_avatar);
		initAvatarImage = (ImageView) findViewById(R.id.iv_avatar_init);
		TextView outTextView = (TextView) findViewById(R.id.tv_out);
		Button cameraButton = (Button) findViewById(R.id.btn_camera);
		Button photoButton = (Button) findViewById(R.id.btn_photo);
		cameraButton.setOnClickListener(clickListener);
		photoButton.setOnClickListener(clickListener);
		loadingDialog = CustomDialogs.createLoadingDialog(this);
		action = intent.getAction();
		outTextView.setOnClickListener(new SetAvatarCancelListener(this));
		// An opening action shows the title-bar back button and hides the skip text. Without one,
		// the reverse applies.
		if (action != null) {
			outTextView.setVisibility(View.GONE);
			setleftTitleBarBtnVisable(View.VISIBLE);
		} else {
			setleftTitleBarBtnVisable(View.GONE);
			outTextView.setVisibility(View.VISIBLE);
			// In the first-time flow, a stored avatar URL opens the main tab at once.
			if (!StringUtils.isEmpty(PreferenceStore.getInstance().getAvatarUrl())) {
				AppNavigator.openMainTab(this, false);
			}
		}
		isInit = getIntent().getBooleanExtra("isinit", false);
		// The "isinit" extra, false by default, shows a bundled large icon in place of the network
		// avatar.
		if (isInit) {
			avatarImage.setVisibility(View.GONE);
			initAvatarImage.setVisibility(View.VISIBLE);
			initAvatarImage.setImageResource(R.drawable.icon_avatar_big);
		} else {
			initAvatarImage.setVisibility(View.GONE);
			avatarImage.setVisibility(View.VISIBLE);
			AppNavigator.loadDefaultAvatar(avatarImage);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
