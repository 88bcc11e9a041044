/*
 * Edits or creates a body record and saves it through GrowthController. onCreate wires the save
 * and back buttons and the photo grid and prefills an edited record. The photos live in the shared
 * AlbumManager2 selection, which the album picker or the camera fills and PhotoGridAdapter4 shows.
 * submit requires at least one measurement, then goes straight to refreshPics or first uploads the
 * photos, with the callback supplying picUrls. refreshPics reads the fields and calls update or
 * save. Leaving with any filled field or photo asks first through showExitDialog.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.controller.wiki.GridViewHeightUtils;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.controller.wiki.ImageUploadManager;
import com.belsatra.weixiao6351.model.jentity.BodyDetailEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.PhotoGridAdapter4;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.viewpager.LocalImagePagerActivity;

import java.io.IOException;
import java.util.Date;

/**
 * 添加或编辑身体记录：height, weight, both eyes, a note and up to nine photos. With an "entity"
 * extra the record is edited, otherwise a new one is added to the class's growth space (cid).
 */
public class BodyAddActivity extends BaseActivity {

	/**
	 * Column count used to fit the grid's height in refreshGrid.
	 */
	static final int COLUMNS = 4;

	private EditText heightEdit;
	private EditText weightEdit;
	private EditText leftEyeEdit;
	private EditText rightEyeEdit;
	private EditText noteEdit;
	private GridView photoGrid;
	private PhotoGridAdapter4 photoAdapter;

	/** Path the camera writes to; read back when the camera returns. */
	String photoPath;
	/** Local paths of the prepared photos, set by BodyAddImagesCallback. */
	String[] picUrls;

	Dialog progressDialog;
	private Dialog exitDialog;

	private long classId;
	/** The record being edited, or null when adding. */
	private BodyDetailEntity entity;
	private GrowthController bodyController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_add);
		if (savedInstanceState != null) {
			// The camera path survives the activity being recreated while the camera is in front;
			// without it the camera result could not be read.
			photoPath = savedInstanceState.getString("photoPath");
		}

		classId = getIntent().getLongExtra("cid", 0);
		// Null when no entity extra was passed, which selects add mode.
		entity = (BodyDetailEntity) getIntent().getSerializableExtra("entity");
		bodyController = new GrowthController();

		updateSubTitleTextBar(entity == null ? "添加身体记录" : "编辑身体记录", getString(R.string.save),
				new BodyAddClickListener(this));
		findViewById(R.id.sub_title_bar_ll_left).setOnClickListener(new BodyAddBackClickListener(this));

		heightEdit = (EditText) findViewById(R.id.et_height);
		weightEdit = (EditText) findViewById(R.id.et_weight);
		leftEyeEdit = (EditText) findViewById(R.id.et_left_eye);
		rightEyeEdit = (EditText) findViewById(R.id.et_right_eye);
		noteEdit = (EditText) findViewById(R.id.et_note);

		photoGrid = (GridView) findViewById(R.id.gv_photos);
		photoAdapter = new PhotoGridAdapter4(this, false);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new BodyAddItemClickListener(this));

		// An edited record starts from its current values.
		if (entity != null) {
			heightEdit.setText(entity.height);
			weightEdit.setText(entity.weight);
			// A record may have no vision, and both eye fields then stay empty.
			if (entity.vision != null) {
				leftEyeEdit.setText(entity.vision.left);
				rightEyeEdit.setText(entity.vision.right);
			}
			noteEdit.setText(entity.note);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoPath", photoPath);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The album selection is shared, so it is emptied when this screen ends.
		AlbumManager2.clear();
		bodyController = null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// The grid is refreshed for request 0 whatever the result code.
		case 0:
			// Back from the album picker.
			refreshGrid();
			break;
		case ImageUtils.REQUEST_CAMERA:
			// Back from the camera: the shot is added to the selection with its EXIF orientation.
			if (resultCode == RESULT_OK) {
				try {
					ExifInterface exif = new ExifInterface(photoPath);
					// -1 when the file has no orientation tag.
					int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
					AlbumManager2.addPhoto(new AlbumPhoto("111", photoPath, new Date(System.currentTimeMillis()), orientation));
					refreshGrid();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		if (hasUnsavedData()) {
			showExitDialog();
		} else {
			super.onBackPressed();
		}
	}

	private void refreshGrid() {
		photoAdapter.notifyDataSetChanged();
		// After the data changes, the grid's height is refit through GridViewHeightUtils for
		// COLUMNS per row.
		GridViewHeightUtils.adjustHeightForColumns(photoGrid, COLUMNS);
	}

	private String text(EditText edit) {
		// Trimmed, so a field holding only spaces counts as empty in every check.
		return edit.getText().toString().trim();
	}

	boolean hasUnsavedData() {
		// Any non-empty field or any selected photo counts, so an edited record whose fields were
		// only prefilled also asks before leaving.
		return !StringUtils.isEmpty(text(heightEdit)) || !StringUtils.isEmpty(text(weightEdit))
				|| !StringUtils.isEmpty(text(leftEyeEdit)) || !StringUtils.isEmpty(text(rightEyeEdit))
				|| !StringUtils.isEmpty(text(noteEdit)) || !AlbumManager2.isEmpty();
	}

	void showExitDialog() {
		if (exitDialog == null) {
			// Built on first use and reused after that.
			exitDialog = CustomDialogs.createCommonDialog(this, "退出本次编辑 ？", "退出", "取消",
					new BodyAddExitListener(this));
		}
		exitDialog.show();
	}

	// 图片点击：末尾的添加项打开拍照或相册，其余项查看大图
	void onPhotoClicked(int position) {
		hideSoftKeyBoard(this);
		// The add cell sits just after the photos, at index getCount, and with no photos any tap
		// counts as the add cell. Example: with 3 photos, positions 0 to 2 open the viewer and
		// position 3 offers the add choice.
		if (AlbumManager2.isEmpty() || position == AlbumManager2.getCount()) {
			// A full selection only shows the limit toast, so no tenth photo can be added here.
			if (AlbumManager2.isFull()) {
				ToastUtils.showToast(getString(R.string.tip_task_photo_too_long, "9"));
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// Item 0 is the camera entry and item 1 the album entry, in this order for the
				// listener.
				builder.setItems(new CharSequence[] { "拍照", "从相册中选择" }, new BodyAddDialogClickListener(this));
				builder.create().show();
			}
			return;
		}
		Intent intent = new Intent(this, LocalImagePagerActivity.class);
		// The viewer opens on the tapped photo's index in the shared selection.
		intent.putExtra("image_index", position);
		startActivity(intent);
	}

	// 提交：有图片时先准备图片，再保存记录
	static void submit(BodyAddActivity activity) {
		// A note or photos alone are not enough: at least one of the four measurements must be
		// filled.
		if (StringUtils.isEmpty(activity.text(activity.heightEdit)) && StringUtils.isEmpty(activity.text(activity.weightEdit))
				&& StringUtils.isEmpty(activity.text(activity.leftEyeEdit)) && StringUtils.isEmpty(activity.text(activity.rightEyeEdit))) {
			ToastUtils.showToast("请输入身体记录");
			return;
		}
		hideSoftKeyBoard(activity);
		if (activity.progressDialog == null) {
			activity.progressDialog = CustomDialogs.createLoadingDialog(activity);
		}
		activity.progressDialog.show();
		if (AlbumManager2.isEmpty()) {
			// Reset so that paths from an earlier attempt are never sent with a record that has no
			// photos.
			activity.picUrls = null;
			refreshPics(activity);
		} else {
			ImageUploadManager.getInstance().uploadAlbumAsync(AlbumManager2.getPhotos(), new BodyAddImagesCallback(activity));
		}
	}

	// 图片准备好后保存：编辑时更新原记录，否则新增
	static void refreshPics(BodyAddActivity activity) {
		// The fields are read at save time, after any upload, so edits made during the upload are
		// included.
		String height = activity.text(activity.heightEdit);
		String weight = activity.text(activity.weightEdit);
		String left = activity.text(activity.leftEyeEdit);
		String right = activity.text(activity.rightEyeEdit);
		String note = activity.text(activity.noteEdit);
		// Edit mode targets the existing record by its pid; add mode creates one in the class's
		// growth space.
		if (activity.entity != null) {
			activity.bodyController.updateGrowthRecord(activity.classId, activity.entity.pid, height, weight, left, right,
					note, activity.picUrls, "", new BodyEditSaveCallback(activity));
		} else {
			activity.bodyController.saveGrowthRecord(activity.classId, height, weight, left, right, note,
					activity.picUrls, new BodyAddSaveCallback(activity));
		}
	}
}
