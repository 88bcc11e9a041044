/*
 * Builds a new avatar from images returned to onActivityResult. Results 1001 and 1005 hand an
 * image URI to ImageUtils.cropImage with 500 by 500, 1:1 extras. Results 1002 and 1006 load
 * cameraUri or cropUri through loadAvatar, which shows a rounded copy in the avatar view and
 * writes the unrounded bitmap to a temp file, keeping its path in avatarPath. The done, camera and
 * photo buttons all share one AvatarClickListener, and notifyAvatarSaved reports a usage event and
 * sends message 0 to AvatarHandler.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class SetInspectorAvatarActivity extends BaseActivity{

    /**
     * Created in onCreate. Like uid, cameraUri and avatarPath, it is package-visible, so the
     * listener and handler classes in this package can read it.
     */
    Dialog loadingDialog;

    long uid;

    private NetworkImageView avatarView;

    /**
     * This class assigns it only in the 1005 branch; it is the crop source for 1001 and 1005 and
     * the image loaded for 1002.
     */
    Uri cameraUri;
    /**
     * Output target created in the 1005 branch and read back when result 1006 arrives.
     */
    private Uri cropUri;

    String avatarPath;

    View.OnClickListener clickListener = new AvatarClickListener(this);

    Handler handler = new AvatarHandler(SetInspectorAvatarActivity.this);

    /**
     * Reads every byte from the URI, decodes them, rounds the bitmap for display and saves the
     * unrounded original to the common data directory; any exception is only printed.
     */
    private void loadAvatar(Uri originalUri) {
        try{
            Bitmap bitmap = ImageUtils.decodeBitmap(ImageUtils.readBytes(this.getContentResolver()
                    .openInputStream(Uri.parse(originalUri.toString()))));
            Bitmap roundBitmap = ImageUtils.toRoundBitmap(bitmap);
            avatarView.setImageBitmap(roundBitmap);

            String dir = StorageFileUtils.getCommonDataDir();
            // The name joins app code and current uid, so for app code X and uid 42 the file is
            // X_42_inspector_avatar_temp.et, one fixed name per app and user.
            String name = AppConfig.appCode + "_" + PreferenceStore.getInstance().getUidLong()+ "_inspector_avatar_temp.et";
            ImageUtils.saveBitmap(bitmap, dir,  name);
            // Assigned only after the save call returns, so an exception anywhere above leaves the
            // previous path in place.
            avatarPath = dir + name;
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    static void notifyAvatarSaved(SetInspectorAvatarActivity activity) {
        UsageReporter.getInstance().report(7006);
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode==Activity.RESULT_OK) {
                // Read once and passed into both crop branches.
                int crop_type = ImageUtils.cropType;
                Bundle extras = null;
                switch (requestCode) {
                case 1001:
                    extras = new Bundle();
                    extras.putInt("outputX", 500);
                    extras.putInt("outputY", 500);
                    extras.putInt("aspectX", 1);
                    extras.putInt("aspectY", 1);
                    extras.putInt("crop_type", crop_type);
                    ImageUtils.cropImage(cameraUri, this, extras);
                    break;
                case 1002:
                    loadAvatar(cameraUri);
                    break;
                case 1005:
                    // The image returned by AlbumManager2 becomes the crop source, and a fresh
                    // output URI is created for the crop.
                    cameraUri = AlbumManager2.getSelectedUri(this);
                    cropUri = ImageUtils.createCropUri();
                    extras = new Bundle();
                    extras.putInt("outputX", 500);
                    extras.putInt("outputY", 500);
                    extras.putInt("aspectX", 1);
                    extras.putInt("aspectY", 1);
                    extras.putInt("crop_type", crop_type);
                    ImageUtils.cropImage(cameraUri, this, extras, cropUri);
                    break;
                case 1006:
                    loadAvatar(cropUri);
                    break;
                }
            }
            // super is called for every result code, but only if the switch did not throw; any
            // exception is logged at debug level and not rethrown.
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = PreferenceStore.getInstance().getUidLong();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_set_avatar, null);
        setContentView(view);

        updateSubTitleBar((String)MainApplication.getAppContext().getText(R.string.set_inspector_avatar), -1, null);
        View btn = findViewById(R.id.btn_done);
        btn.setOnClickListener(clickListener);
        avatarView = (NetworkImageView) findViewById(R.id.iv_avatar);
        // The current avatar URL arrives in the "value" extra and stays shown until a new image
        // replaces it.
        String avatarUrl=this.getIntent().getStringExtra("value");
        AppNavigator.loadAvatar(avatarView, avatarUrl);
        TextView tipsView = (TextView) findViewById(R.id.tv_avatar_tip);
        // The layout's tip text is not shown on this screen.
        tipsView.setVisibility(View.GONE);
        Button takeCameraBtn = (Button) findViewById(R.id.btn_camera);
        Button takePhotoBtn = (Button) findViewById(R.id.btn_photo);
        takeCameraBtn.setOnClickListener(clickListener);
        takePhotoBtn.setOnClickListener(clickListener);

        loadingDialog = CustomDialogs.createLoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
