/*
 * Lets the user build a set of photos in a four-column grid and send them for a class task. The
 * picks live in the static AlbumManager2, not in this activity, so they outlive a single instance.
 * A static flag decides whether onDestroy clears them. Tapping the add cell offers the camera or
 * the album, and a camera shot is added in onActivityResult. Sending runs uploadPhotos, which
 * uploads the album through ImageUploadManager with a callback holding this activity. submitPhotos
 * then passes classId, taskId and photoPaths to ForumsController.deleteForums, so photoPaths must
 * be filled before it runs.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.widget.GridView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.controller.wiki.GridViewHeightUtils;
import com.belsatra.weixiao6351.controller.wiki.ImageUploadManager;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.PhotoGridAdapter;
import com.belsatra.weixiao6351.view.customview.viewpager.LocalImagePagerActivity;

import java.io.IOException;
import java.util.Date;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class EditPhotosActivity extends BaseActivity {

    private GridView gridView;
    private PhotoGridAdapter adapter;
    /**
     * Shared by every instance. It is set true in onSaveInstanceState and reset in onResume.
     * onDestroy clears the album only while it is false, so a destroy that follows a state save
     * keeps the picks for the recreated screen.
     */
    private static boolean instanceSaved = false;

    long taskId;
    long classId;
    Dialog progressDialog;
    /**
     * The file the camera result is read from in onActivityResult. It is stored in the saved state
     * so it survives if the activity is recreated while the camera is open.
     */
    String photoPath;
    String[] photoPaths;
    ForumsController uploader;

    void uploadPhotos() {
        // With no photos picked, only a toast shows; no dialog opens and no upload starts.
        if (AlbumManager2.getCount() <= 0) {
            ToastUtils.showToast("上传照片不能为空");
        } else {
            // The loading dialog is created once, on the first send, and reused on later sends.
            if (progressDialog == null) {
                progressDialog = CustomDialogs.createLoadingDialog(this);
            }
            progressDialog.show();
            ImageUploadManager.getInstance().uploadAlbumAsync(AlbumManager2.getPhotos(), new EditPhotosLoadCallback(this));
        }
    }

    void submitPhotos() {
        // uploader is set to null in onDestroy; a callback arriving after that does nothing.
        if (uploader == null) {
            return;
        }
        uploader.deleteForums(classId, taskId, photoPaths, new EditPhotosDeleteCallback(this));
    }

    public final void onPhotoClicked(int position) {
		hideSoftKeyBoard(this);
		// Tapping the add cell, or any cell while nothing is picked, opens the picker unless the
		// album is full. Other cells open a full-screen pager at that index.
		if (AlbumManager2.isEmpty() || position == AlbumManager2.getCount()) {
			// With 3 photos, positions 0–2 are photos and position 3 is the add cell, which
			// reaches this branch.
			if (AlbumManager2.isFull()) {
				// "9" is passed as the format argument of the string resource.
				ToastUtils.showToast(getString(R.string.tip_task_photo_too_long,"9"));
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setItems(new CharSequence[] {"拍照" ,"从相册中选择"},new EditPhotosPickerDialogListener(this));
				builder.create().show();
			}
		} else {
			Intent intent = new Intent(this, LocalImagePagerActivity.class);
			intent.putExtra("image_index", position);
			startActivity(intent);
		}
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the camera request code is handled here; every request code still reaches super at
		// the end.
		switch (requestCode) {
		case ImageUtils.REQUEST_CAMERA: {
			if (resultCode == Activity.RESULT_OK) {
				ExifInterface exif = null;
				try {
					// If reading the file fails, the exception is printed and exif stays null, so
					// no photo is added and no message is shown.
					exif = new ExifInterface(photoPath);
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (exif != null) {
					// Gives -1 when the file has no orientation tag, and that value is stored with
					// the photo.
					int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
					// The photo is stamped with the current time.
					AlbumPhoto photo = new AlbumPhoto("111", photoPath, new Date(System.currentTimeMillis()), orientation);
					AlbumManager2.addPhoto(photo);
					adapter.notifyDataSetChanged();
					// The grid height is recomputed for four columns after every change in the
					// photo count, as in onCreate, onResume and onRestoreInstanceState.
					GridViewHeightUtils.adjustHeightForColumns(gridView, 4);
				}
			}
			break;
		}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Passing the field as the default keeps its current value (0 on a fresh instance) when
        // the extra is missing.
        classId = intent.getLongExtra("cid", classId);
        taskId = intent.getLongExtra("tid", taskId);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }

        setContentView(R.layout.activity_edit_photos);
        updateLeftAndRightText("取消", "发送", new EditPhotosClickListener(this));
        gridView = (GridView) findViewById(R.id.gv_edit_photos);
        uploader = new ForumsController();

        adapter = new PhotoGridAdapter(this);
    	gridView.setAdapter(adapter);
    	gridView.setOnItemClickListener(new EditPhotosItemClickListener(this));
		adapter.notifyDataSetChanged();
		GridViewHeightUtils.adjustHeightForColumns(gridView, 4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!instanceSaved) {
            //此时推出,清空图片信息
            AlbumManager2.clear();
        }
        // Clearing this makes submitPhotos return early for any callback that arrives after the
        // screen is gone.
        uploader = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	if (adapter != null) {
        	adapter.notifyDataSetChanged();
        	GridViewHeightUtils.adjustHeightForColumns(gridView, 4);
        }
    }

    @Override
    protected void onResume() {
    	super.onResume();
        if (adapter != null) {
        	adapter.notifyDataSetChanged();
        	GridViewHeightUtils.adjustHeightForColumns(gridView, 4);
        	// onCreate always creates the adapter, so in practice this reset runs on every resume.
        	instanceSaved = false;
        }
    }

    @Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		instanceSaved = true;
		outState.putLong("cid", classId);
		outState.putString("photoPath", photoPath);
	}
}
