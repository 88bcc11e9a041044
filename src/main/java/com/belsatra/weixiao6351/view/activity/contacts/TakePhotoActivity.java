/*
 * Gets one picture for a chat and returns it to the caller as a file Uri. onCreate starts either
 * the camera (take_type 0, request 101) or a gallery chooser (take_type 1, request 102).
 * onActivityResult decodes the result, writes it to photoPath and previews it. The send button
 * then returns photoPath with RESULT_OK, while cancel or any failed step returns RESULT_CANCELED.
 */
package com.belsatra.weixiao6351.view.activity.contacts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.message.DisplayUtil;
import com.belsatra.weixiao6351.controller.message.FilePathResolver;
import com.belsatra.weixiao6351.controller.message.PathUtil;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

import java.io.File;

/**
 * 拍照
 */
public class TakePhotoActivity extends BaseActivity implements OnClickListener {

    /**
     * Recipient id read from to_user_id, -1 when the extra is missing; it picks the media path.
     */
    private long toUserId;
    private ImageView photoView;
    /**
     * Destination file for the picture; the send button returns this file, not the gallery
     * original, so both branches must write here.
     */
    private String photoPath;
    private FilePathResolver pathHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView; both window calls also precede
        // super.onCreate so the untitled fullscreen window applies from the start.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        updateSubTitleBar("发送图片", -1, null);
        photoView = (ImageView) findViewById(R.id.iv_photos_result);

        Button left = (Button) findViewById(R.id.btn_bottom_left);
        Button right = (Button) findViewById(R.id.btn_bottom_right);
        // The activity listens to both bottom buttons itself; onClick tells them apart by id, with
        // the left one sending and the right one cancelling.
        left.setOnClickListener(this);
        left.setText("发送");
        right.setOnClickListener(this);
        right.setText("取消");

        pathHelper = new FilePathResolver();
        toUserId = getIntent().getLongExtra("to_user_id", -1);
        Intent intent;
        // A missing or unknown take_type starts nothing and leaves an empty preview.
        switch (getIntent().getIntExtra("take_type", -1)) {
            case 0:// 拍照
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoPath = PathUtil.getMediaPath(toUserId, "jpg");
                Uri captureImageUri = Uri.fromFile(new File(photoPath));
                if (captureImageUri != null) {
                    intent.putExtra("orientation", 0);
                    // Through EXTRA_OUTPUT the camera writes the picture straight to photoPath, so
                    // the result intent is not read for request 101.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, captureImageUri);
                    startActivityForResult(intent, 101);
                }
                break;

            case 1:// 从相册
                // The destination path is set first; the chosen image is written there in
                // onActivityResult.
                photoPath = PathUtil.getMediaPath(toUserId, "jpg");
                intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, null), 102);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // finish does not return here, so after a cancel the switch below still runs.
        if (resultCode == Activity.RESULT_CANCELED) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }

        switch (requestCode) {
        case 101: // 调用相机拍照
            int maxWidth = DisplayUtil.getScreenWidth();
            // The file the camera wrote is decoded with the screen width passed as the limit and
            // saved back over itself, so the returned file holds the decoded version; a failed
            // decode cancels.
            Bitmap bitmap = ImageUtils.decodeFile(photoPath, maxWidth);
            LogUtils.d("TakePhotoActivity", "[ take from camera save path=" + photoPath + " ]");
            if (null == bitmap) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            } else {
                ImageUtils.saveBitmap(bitmap, photoPath);
                photoView.setImageBitmap(bitmap);
            }
            break;

        case 102: // 调用相册发送图片
            if (null == data) { // 未任何选取
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            String lastPhotoPath = "";
            // The picked content Uri is turned into a file path by the resolver before decoding.
            lastPhotoPath = pathHelper.getFilePath(data.getData(), this);
            LogUtils.d("TakePhotoActivity", "[ take from lib path=" + lastPhotoPath + " ]");
            bitmap = ImageUtils.decodeFile(lastPhotoPath, DisplayUtil.getScreenWidth());
            if (bitmap == null) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            } else {
                // The decoded picture is written to photoPath, and the picked original is left
                // untouched.
                ImageUtils.saveBitmap(bitmap, photoPath);
                photoView.setImageBitmap(bitmap);
            }
            break;
        default:
            break;
        }
        // Reached only when no branch returned early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_bottom_left:
            Intent intent = new Intent();
            // The caller gets a file Uri for photoPath in the result data.
            Uri capturedImageUri = Uri.fromFile(new File(photoPath));
            intent.setData(capturedImageUri);
            setResult(Activity.RESULT_OK, intent);
            finish();
            break;

        case R.id.btn_bottom_right:
            setResult(Activity.RESULT_CANCELED);
            finish();
            break;

        default:
            break;
        }
    }
}
