/*
 * Lets a user create a new homework, or edit one passed in the "entity" extra, with a title, a use
 * time, question and answer text, and question and answer photo grids. The photos live in the
 * static AlbumManager2. Both grids, the camera result and the upload all read it, and its
 * isAnswerMode decides which list a new photo joins. Submitting runs validateAndSubmit, whose
 * upload callbacks reach saveHomework, and onSaveResult then closes this screen and opens the
 * homework's content screen. The static instanceSaved flag is true from onSaveInstanceState until
 * the next onResume, and it keeps the album across recreation.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.controller.wiki.ForumsController;
import com.belsatra.weixiao6351.controller.wiki.GridViewHeightUtils;
import com.belsatra.weixiao6351.controller.wiki.ImageUploadManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.EditPhotosEntity;
import com.belsatra.weixiao6351.model.jentity.HomeworkContentEntity;
import com.belsatra.weixiao6351.model.jentity.PicEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.HomeworkPhotoAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.viewpager.LocalImagePagerActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class HomeworkEditActivity extends BaseActivity {

	/**
	 * Side of one photo cell: a quarter of the screen width after 30dp of margins. For a 1080px
	 * screen at density 3 it is (1080 - 90) / 4 = 247.
	 */
	private int itemSize;

	GridView questionGrid;
	GridView answerGrid;

	private HomeworkPhotoAdapter questionAdapter;
	private HomeworkPhotoAdapter answerAdapter;

	EditText titleEdit;
	EditText useTimeEdit;
	EditText questionEdit;
	EditText answerEdit;
	LinearLayout maskLayout;
	private ImageView maskCenterIcon;
	private ImageView knowIcon;

	/**
	 * Static so it outlives a recreated activity. While it is true, onDestroy leaves the album
	 * alone and fillViews does not reload the entity's pictures over the user's edits.
	 */
	private static boolean instanceSaved;

	/**
	 * Camera output file read in onActivityResult. It is kept in the saved state so it survives
	 * recreation while the camera is open.
	 */
	String photoPath;
	long classId;
	long homeworkTid;
	String homeworkTitle;
	/**
	 * Comma-separated ids of the entity's existing pictures that the user removed, sent with
	 * publishForums. They stay null until validateAndSubmit first fills them.
	 */
	String questionPicIds;
	String answerPicIds;
	boolean spaceFlag;

	String titleText;
	String useTimeText;
	String questionText;
	String answerText;

	HomeworkContentEntity homeworkEntity;
	ForumsController homeworkController;
	/**
	 * Picture URLs that saveHomework passes to createForums or publishForums.
	 */
	String[] questionPicUrls;
	String[] answerPicUrls;

	Dialog loadingDialog;

	private AdapterView.OnItemClickListener questionItemClickListener = new HomeworkEditPhotoItemClickListener(this);
	private AdapterView.OnItemClickListener answerItemClickListener = new HomeworkEditFolderItemClickListener(this);

	/**
	 * Sets the title bar and fields for the mode. With no entity this is a new homework prefilled
	 * with the last saved title; otherwise the entity's text and pictures are copied in. The guide
	 * mask is hidden first and shown again only for a new homework when the stored preference asks
	 * for it.
	 */
	private void fillViews() {
		maskLayout.setVisibility(View.GONE);
		String rightText = "";
		String title = "";
		if (homeworkEntity == null) {
			title = "编辑作业";
			rightText = "发布";
			// onSaveResult writes this after each successful save, so a new homework starts with
			// the previous title and the cursor at its end.
			String lastHomeworkTitle = SettingStore.getInstance().getLastHomeworkTitle();
			if (!lastHomeworkTitle.equals("")) {
				titleEdit.setText(lastHomeworkTitle);
				titleEdit.setSelection(lastHomeworkTitle.length());
			}
			if (PreferenceStore.getInstance().isMaskHomeworkSend()) {
				maskLayout.setVisibility(View.VISIBLE);
				answerGrid.requestFocus();
			}
		} else {
			title = "修改作业";
			rightText = "完成";
			if (homeworkEntity.homework != null) {
				if (!StringUtils.isEmpty(homeworkEntity.homework.title)) {
					titleEdit.setText(homeworkEntity.homework.title);
					titleEdit.setSelection(homeworkEntity.homework.title.length());
				}
				if (!StringUtils.isEmpty(homeworkEntity.homework.times + "")) {
					useTimeEdit.setText(homeworkEntity.homework.times + "");
				}
				// Kept for publishForums, which updates this homework instead of creating a new
				// one.
				homeworkTid = homeworkEntity.homework.tid;
			}
			if (homeworkEntity.questions != null) {
				if (!StringUtils.isEmpty(homeworkEntity.questions.content)) {
					questionEdit.setText(homeworkEntity.questions.content);
				}
				// Existing pictures enter the album with isNew false, which is how collectPicIds
				// later tells them from photos added here. This is skipped after recreation
				// because the album already holds the edited set.
				if (!instanceSaved && homeworkEntity.questions.pics != null && homeworkEntity.questions.pics.size() > 0) {
					AlbumManager2.clearQuestionPhotos();
					for (PicEntity dto : homeworkEntity.questions.pics) {
						AlbumPhoto item = new AlbumPhoto(dto.id + "", dto.url, new Date(System.currentTimeMillis()), 0);
						item.isNew = false;
						AlbumManager2.addQuestionPhoto(item);
					}
					questionAdapter.notifyDataSetChanged();
					GridViewHeightUtils.adjustHeightForColumns(questionGrid, 4);
				}
			}
			if (homeworkEntity.answers != null) {
				if (!StringUtils.isEmpty(homeworkEntity.answers.content)) {
					answerEdit.setText(homeworkEntity.answers.content);
				}
				if (!instanceSaved && homeworkEntity.answers.pics != null && homeworkEntity.answers.pics.size() > 0) {
					AlbumManager2.clearAnswerPhotos();
					for (PicEntity dto : homeworkEntity.answers.pics) {
						AlbumPhoto item = new AlbumPhoto(dto.id + "", dto.url, new Date(System.currentTimeMillis()), 0);
						item.isNew = false;
						AlbumManager2.addAnswerPhoto(item);
					}
					answerAdapter.notifyDataSetChanged();
					GridViewHeightUtils.adjustHeightForColumns(answerGrid, 4);
				}
			}
		}
		updateSubTitleTextBar(title, rightText, new HomeworkEditHideKeyboardListener(this));
	}

	/**
	 * Handles the save result. Only an EditPhotosEntity counts as success: the title is
	 * remembered, receivers of ACTION_HOMEWORK_CHANGED such as HomeworkListActivity are told, and
	 * the content screen opens for the returned tid. A ResultEntity shows its server message, and
	 * anything else, null included, shows the network error; in both of these cases the screen
	 * stays open for another try.
	 */
	static void onSaveResult(HomeworkEditActivity activity, Object result, int eventId) {
		activity.loadingDialog.dismiss();
		if (result instanceof EditPhotosEntity) {
			EditPhotosEntity entity = (EditPhotosEntity) result;
			ToastUtils.showToast(entity.msg);
			SettingStore.getInstance().setLastHomeworkTitle(activity.titleText);
			Intent changedIntent = new Intent("ACTION_HOMEWORK_CHANGED");
			LocalBroadcastManager.getInstance(activity).sendBroadcast(changedIntent);
			UsageReporter.getInstance().report(eventId);
			// finish runs before the content screen starts, so going back from there does not
			// return to this editor.
			activity.finish();
			Intent contentIntent = new Intent(activity, HomeworkContentActivity.class);
			// SINGLE_TOP reuses a content screen already at the top of the task instead of
			// stacking a second one.
			contentIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			contentIntent.putExtra("cid", activity.classId);
			contentIntent.putExtra("tid", entity.tid);
			contentIntent.putExtra("title", activity.homeworkTitle);
			contentIntent.putExtra("space", activity.spaceFlag);
			activity.startActivity(contentIntent);
		} else if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}

	// Validates the input, then uploads the question photos before saving.
	static void validateAndSubmit(HomeworkEditActivity activity) {
		// The texts are copied to fields because saveHomework runs later, from the upload
		// callbacks, and reads them there.
		activity.titleText = activity.titleEdit.getText().toString();
		activity.useTimeText = activity.useTimeEdit.getText().toString();
		activity.questionText = activity.questionEdit.getText().toString();
		activity.answerText = activity.answerEdit.getText().toString();
		// Checks run in the order title, use time, content, and only the first failure is shown.
		// Use time must be a number above zero, so "0" or an empty field shows the use-time tip.
		// Content needs question text or at least one album photo.
		if (StringUtils.isEmpty(activity.titleText)) {
			ToastUtils.showToast(R.string.tip_please_input_title);
		} else if (!StringUtils.isEmpty(activity.useTimeText)
				&& Integer.valueOf(activity.useTimeText).intValue() > 0) {
			if (StringUtils.isEmpty(activity.questionText) && AlbumManager2.getCount() <= 0) {
				ToastUtils.showToast(R.string.tip_please_input_homework);
			} else {
				activity.loadingDialog.show();
				// Only when editing. The removed-picture ids are computed once, because
				// collectPicIds also strips the old photos from the album. A second run would find
				// none of them left and report every picture as removed, so a retry after a failed
				// save reuses the first result.
				if (activity.homeworkEntity != null) {
					if (activity.homeworkEntity.questions != null && activity.questionPicIds == null) {
						activity.questionPicIds = collectPicIds(activity.homeworkEntity.questions.pics, false);
					}
					if (activity.homeworkEntity.answers != null && activity.answerPicIds == null) {
						activity.answerPicIds = collectPicIds(activity.homeworkEntity.answers.pics, true);
					}
				}
				// The question photos upload first; HomeworkEditPhotosCallback then uploads the
				// answer photos and the homework is saved after both.
				ImageUploadManager.getInstance().uploadAlbumAsync(AlbumManager2.getQuestionPhotos(),
						new HomeworkEditPhotosCallback(activity));
			}
		} else {
			ToastUtils.showToast(R.string.tip_please_input_use_time);
		}
	}

	/**
	 * Sends the homework after the photo uploads. A new homework uses createForums; an edit uses
	 * publishForums with homeworkTid and the removed-picture ids.
	 */
	static void saveHomework(HomeworkEditActivity activity) {
		// homeworkController is set to null in onDestroy; an upload finishing after that sends nothing.
		if (activity.homeworkController == null) {
			return;
		}
		if (activity.homeworkEntity == null) {
			activity.homeworkController.createForums(activity.classId, activity.titleText, activity.useTimeText,
					activity.questionText, activity.answerText, activity.questionPicUrls, activity.answerPicUrls,
					new HomeworkEditUploadCallback(activity));
		} else {
			activity.homeworkController.publishForums(activity.homeworkTid, activity.classId, activity.titleText,
					activity.useTimeText, activity.questionText, activity.answerText, activity.questionPicUrls,
					activity.answerPicUrls, activity.questionPicIds, activity.answerPicIds,
					new HomeworkEditRequestCallback(activity));
		}
	}

	/**
	 * An empty album, or the cell just past the last photo, acts as the add cell: with 3 photos,
	 * position 3 adds a photo and position 1 previews the second one. Adding at the limit shows a
	 * toast naming 9; otherwise a dialog offers the camera or the album. Tapping a photo cell
	 * opens the full-screen pager at its index.
	 */
	public final void onPhotoGridClick(int position) {
		this.hideSoftKeyBoard(this);
		if (AlbumManager2.isEmpty() || position == AlbumManager2.getCount()) {
			if (AlbumManager2.isFull()) {
				ToastUtils.showToast(this.getString(R.string.tip_task_photo_too_long, "9"));
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				String[] items = { "拍照", "从相册中选择" };
				builder.setItems(items, new HomeworkEditPickDialogListener(
						this));
				builder.create().show();
			}
		} else {
			Intent i = new Intent(this, LocalImagePagerActivity.class);
			i.putExtra("image_index", position);
			this.startActivity(i);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AlbumPhoto item;
		switch (requestCode) {
		// Only the camera result is handled. The photo is kept only if its file yields EXIF data,
		// and its orientation is -1 when the tag is absent. addPhoto follows the album's current
		// mode, so only the matching grid is refreshed and resized.
		case ImageUtils.REQUEST_CAMERA:
			if (resultCode == RESULT_OK) {
				ExifInterface ei = null;
				try {
					ei = new ExifInterface(photoPath);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (ei != null) {
					int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
					item = new AlbumPhoto("111", photoPath, new Date(System.currentTimeMillis()), orientation);
					AlbumManager2.addPhoto(item);
					if (AlbumManager2.isAnswerMode) {
						answerAdapter.notifyDataSetChanged();
						GridViewHeightUtils.adjustHeightForColumns(answerGrid, 4);
					} else {
						questionAdapter.notifyDataSetChanged();
						GridViewHeightUtils.adjustHeightForColumns(questionGrid, 4);
					}
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(this).inflate(R.layout.activity_homework_edit, null);
		setContentView(view);

		int screenWidth = PreferenceStore.getInstance().getScreenWidth();
		float density = PreferenceStore.getInstance().getDensity();
		itemSize = (int) ((screenWidth - 30 * density) / 4);

		titleEdit = (EditText) findViewById(R.id.et_title);
		useTimeEdit = (EditText) findViewById(R.id.et_use_time);
		questionEdit = (EditText) findViewById(R.id.et_homework);
		answerEdit = (EditText) findViewById(R.id.et_homework_answer);

		questionGrid = (GridView) findViewById(R.id.gv_homework);
		answerGrid = (GridView) findViewById(R.id.gv_homework_answer);

		// Both adapters get the same cell size and the instanceSaved state as it stands now; only
		// the third argument differs between the question grid and the answer grid.
		questionAdapter = new HomeworkPhotoAdapter(this, instanceSaved, false, itemSize);
		answerAdapter = new HomeworkPhotoAdapter(this, instanceSaved, true, itemSize);

		questionGrid.setAdapter(questionAdapter);
		answerGrid.setAdapter(answerAdapter);

		questionGrid.setOnItemClickListener(questionItemClickListener);
		answerGrid.setOnItemClickListener(answerItemClickListener);

		loadingDialog = CustomDialogs.createLoadingDialog(this);

		maskLayout = (LinearLayout) findViewById(R.id.ll_mask);
		maskLayout.setOnClickListener(new HomeworkEditNoopClickListener(this));
		maskCenterIcon = (ImageView) findViewById(R.id.iv_mask_center);
		ImageView maskGridIcon = (ImageView) findViewById(R.id.iv_grid);
		// The guide mask's grid image is one cell tall. Its center image is half the width left
		// after 20dp of margins and is 60dp plus one cell tall: at 1080px and density 3 that is
		// 510 by 427.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, itemSize);
		maskGridIcon.setLayoutParams(lp);
		int w = (int) ((screenWidth - 20 * density)) / 2;
		int h = (int) (60 * density) + itemSize;
		lp = new LinearLayout.LayoutParams(w, h);
		maskCenterIcon.setLayoutParams(lp);

		knowIcon = (ImageView) findViewById(R.id.iv_know);
		knowIcon.setOnClickListener(new HomeworkEditFocusClickListener(this));

		Intent intent = getIntent();
		classId = intent.getLongExtra("cid", 0);
		homeworkTitle = intent.getStringExtra("title");
		spaceFlag = getIntent().getBooleanExtra("space", false);
		// Null for a new homework. fillViews and saveHomework branch on it, so it must be read
		// before fillViews runs.
		homeworkEntity = (HomeworkContentEntity) intent.getSerializableExtra("entity");

		// Created here and set to null in onDestroy; saveHomework checks for null before sending.
		homeworkController = new ForumsController();

		fillViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The album is static, so it is cleared here unless the activity is only being recreated,
		// in which case the new instance keeps the photos.
		if (!instanceSaved) {
			AlbumManager2.clear();
		}
		// Reset on every destroy so that leftover answer mode does not send a later photo to the
		// answer list.
		AlbumManager2.isAnswerMode = false;

		homeworkController = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (questionAdapter != null) {
			questionAdapter.notifyDataSetChanged();
			GridViewHeightUtils.adjustHeightForColumns(questionGrid, 4);
		}
		if (answerAdapter != null) {
			answerAdapter.notifyDataSetChanged();
			GridViewHeightUtils.adjustHeightForColumns(answerGrid, 4);
		}
		// cid and photoPath are restored so that a camera result arriving after recreation can
		// still find its file.
		classId = savedInstanceState.getLong("cid", 0);
		photoPath = savedInstanceState.getString("photoPath");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Grids are refreshed on each return because the pager or the picker may have changed the
		// static album. Clearing instanceSaved afterwards means that a normal destroy from now on
		// clears the album.
		if (questionAdapter != null) {
			questionAdapter.notifyDataSetChanged();
			GridViewHeightUtils.adjustHeightForColumns(questionGrid, 4);
		}
		if (answerAdapter != null) {
			answerAdapter.notifyDataSetChanged();
			GridViewHeightUtils.adjustHeightForColumns(answerGrid, 4);
		}
		instanceSaved = false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Set before a possible destroy so that onDestroy keeps the album and the recreated
		// fillViews does not reload it.
		instanceSaved = true;
		outState.putLong("cid", classId);
		outState.putString("photoPath", photoPath);
	}

	// Keeps only the newly added photos in the album and returns the comma-separated
	// ids of the existing pictures that were removed.
	static String collectPicIds(ArrayList<PicEntity> list, boolean isAnswer) {
		// A null or empty list gives "". That value is non-null, so validateAndSubmit does not
		// call this again for that list.
		if (list == null || list.isEmpty()) {
			return "";
		}
		String str = "";
		ArrayList<AlbumPhoto> noChangeList = new ArrayList<AlbumPhoto>();
		ArrayList<AlbumPhoto> changeList = new ArrayList<AlbumPhoto>();
		ArrayList<AlbumPhoto> list2 = isAnswer ? AlbumManager2.getAnswerPhotos() : AlbumManager2.getQuestionPhotos();
		// Splits the album by isNew. Existing pictures are kept only for matching, and the album
		// is refilled with the new photos alone, so the album left for uploading holds only new
		// photos.
		for (AlbumPhoto item : list2) {
			if (!item.isNew) {
				noChangeList.add(item);
			} else {
				changeList.add(item);
			}
		}
		if (isAnswer) {
			AlbumManager2.clearAnswerPhotos();
			for (AlbumPhoto item : changeList) {
				AlbumManager2.addAnswerPhoto(item);
			}
		} else {
			AlbumManager2.clearQuestionPhotos();
			for (AlbumPhoto item : changeList) {
				AlbumManager2.addQuestionPhoto(item);
			}
		}
		// Example: the entity had pictures 5, 6 and 7, and the album still holds 5 and 7 as old
		// plus one new photo. 6 finds no match, so the result is "6". The trailing comma is cut,
		// and the result is "" when nothing was removed.
		ArrayList<PicEntity> deleteList = new ArrayList<PicEntity>();
		for (PicEntity item1 : list) {
			boolean exist = false;
			for (AlbumPhoto item2 : noChangeList) {
				if (item2.id.equals("" + item1.id)) {
					exist = true;
					break;
				}
			}
			if (!exist) {
				deleteList.add(item1);
			}
		}
		for (PicEntity item : deleteList) {
			str += item.id + ",";
		}
		if (str.length() > 0) {
			str = str.substring(0, str.length() - 1);
		}
		return str;
	}
}
