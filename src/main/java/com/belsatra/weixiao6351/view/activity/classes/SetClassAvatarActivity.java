/*
 * Lets the user replace a class picture with a photo from the album or the camera, cropped to a
 * 500 by 500 square. One click listener serves the camera, photo and done buttons, while
 * onActivityResult chains the pick, crop and processing steps by request code. Each crop result
 * starts AvatarLoadTask on a new thread with the uri of the image to read. saveAvatar writes a
 * bitmap to a temporary cache file and records its path in avatarPath. cropSourceUri is saved in
 * onSaveInstanceState and read back in onCreate, so a camera result can still find its image after
 * the activity is recreated.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class SetClassAvatarActivity extends BaseActivity {

    NetworkImageView avatarView;
    Dialog loadingDialog;

    String avatarPath;
    long classId;
    View.OnClickListener clickListener = new SetClassAvatarClickListener(this);

    Uri cropSourceUri;
    /**
     * Set only on the album path, where the crop writes to this new uri.
     */
    private Uri cropOutputUri;

    Handler handler = new AvatarPreviewHandler(this);

    /**
     * Each call starts its own thread, so image loading stays off the main thread.
     */
    private void processAvatarAsync(Uri source) {
        new Thread(new AvatarLoadTask(this, source)).start();
    }

    /**
     * Saves the bitmap as a temporary avatar file and remembers its path.
     */
    void saveAvatar(Bitmap bitmap) {
        String dir = StorageFileUtils.getCacheDir();
        // The name depends only on the app code and the user id, so each save for a user
        // overwrites the same file. avatarPath joins dir and fileName directly, with no separator
        // added here.
        String fileName = AppConfig.appCode + "_" + PreferenceStore.getInstance().getUidLong()
                + "_class_avatar_temp.et";
        ImageUtils.saveBitmap(bitmap, dir, fileName);
        avatarPath = dir + fileName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception in the result handling, including one from super.onActivityResult, is
        // logged and swallowed, so a failed pick or crop does not crash the screen.
        try {
            if (resultCode == RESULT_OK) {

                switch (requestCode) {
                    // The picked image uri is kept in cropSourceUri. It is cropped to a 500x500
                    // square into a new output uri, which REQUEST_CROP_TO_URI later processes.
                    case ImageUtils.REQUEST_ALBUM:
                        cropSourceUri = AlbumManager2.getSelectedUri(this);
                        cropOutputUri = ImageUtils.createCropUri();

                        Bundle args = new Bundle();
                        args.putInt("outputX", 500);
                        args.putInt("outputY", 500);
                        args.putInt("aspectX", 1);
                        args.putInt("aspectY", 1);
                        args.putInt("crop_type", ImageUtils.cropType);
                        ImageUtils.cropImage(cropSourceUri, this, args, cropOutputUri);
                        break;
                    // The camera result has no uri of its own. It crops cropSourceUri, which must
                    // have been set before the camera opened and may have been restored from
                    // savedInstanceState.
                    case ImageUtils.REQUEST_CAMERA:
                        Bundle args1 = new Bundle();
                        args1.putInt("outputX", 500);
                        args1.putInt("outputY", 500);
                        args1.putInt("aspectX", 1);//这个是裁剪框的长宽比
                        args1.putInt("aspectY", 1);
                        args1.putInt("crop_type", ImageUtils.cropType);
                        ImageUtils.cropImage(cropSourceUri, this, args1);
                        break;
                    // REQUEST_CROP_TO_URI processes the cropped output, while REQUEST_CROP
                    // processes cropSourceUri directly.
                    case ImageUtils.REQUEST_CROP_TO_URI:
                        processAvatarAsync(cropOutputUri);
                        break;
                    case ImageUtils.REQUEST_CROP: {
                        processAvatarAsync(cropSourceUri);
                        break;
                    }

                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            LogUtils.error("Exception", e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.classId = intent.getLongExtra("cid", -1);
        String pic = intent.getStringExtra("pic");
        if (savedInstanceState != null) {
            cropSourceUri = savedInstanceState.getParcelable("cropSourceUri");
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(R.layout.activity_set_avatar, null);
        setContentView(rootView);

        String title = getIntent().getStringExtra("title");
        updateSubTitleBar(title, -1, null);
        View sure = findViewById(R.id.btn_done);
        sure.setOnClickListener(clickListener);

        // 头像
        avatarView = (NetworkImageView) findViewById(R.id.iv_avatar);
        avatarView.setDefaultImageResId(R.drawable.icon_class_avatar_defalt);
        avatarView.setErrorImageResId(R.drawable.icon_class_avatar_defalt);
        // Shows the current picture from the pic url, using the default class picture both while
        // it loads and if loading fails.
        avatarView.setImageUrl(pic, MainApplication.getRequestQueue(), null);
        findViewById(R.id.tv_avatar_tip).setVisibility(View.GONE);
        findViewById(R.id.tv_out).setVisibility(View.GONE);

        Button capture = (Button) findViewById(R.id.btn_camera);
        Button picture = (Button) findViewById(R.id.btn_photo);
        capture.setOnClickListener(clickListener);
        picture.setOnClickListener(clickListener);

        loadingDialog = CustomDialogs.createLoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored after super, under the same key that onCreate reads back.
        outState.putParcelable("cropSourceUri", cropSourceUri);
    }
}
