/*
 * Builds and sends a circle status post: text with inline smileys, plus either photos from the
 * shared AlbumManager2 store (type 0) or a link or share card (type 1), with a visibility setting
 * chosen on another screen. submit validates the input and then sends at once, uploads the photos
 * first, or calls the growth controller first, depending on sendType, the album and spaceBound.
 * The network and dialog callbacks are separate classes built with this activity, and several
 * static helpers here take the activity as an argument so those classes can reach its state. The
 * album is static and shared, so albumKept decides whether onDestroy clears it; privilege,
 * classes, cIds and imagePath are saved in the instance state and restored from it.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import com.belsatra.weixiao6351.view.customview.SmileyManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.GridViewHeightUtils;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.controller.wiki.ImageUploadManager;
import com.belsatra.weixiao6351.controller.wiki.SchoolCircleApi;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.CircleTagsItemEntity;
import com.belsatra.weixiao6351.model.jentity.ClassEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceProfileEntity;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.view.adapter.CircleTagsAdapter2;
import com.belsatra.weixiao6351.view.adapter.PhotoGridAdapter4;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.ActionCallback;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.RLScrollView;
import com.belsatra.weixiao6351.view.customview.ScrollLayout;
import com.belsatra.weixiao6351.view.customview.viewpager.LocalImagePagerActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

// 发表动态Activity
public class CircleUpdateStatusActivity extends BaseActivity {
	/**
	 * Request code handled in onActivityResult; on RESULT_OK the photo file at imagePath is read
	 * back and added to the album.
	 */
	static final int REQUEST_CAM = 1001;
	/**
	 * The three request codes REQUEST_TAG, REQUEST_TAG_AND_SEND and REQUEST_SEND are handled the
	 * same way: RESULT_OK from any of them calls bindSpace.
	 */
	static final int REQUEST_TAG = 500001;
	static final int REQUEST_TAG_AND_SEND = 500002;
	static final int REQUEST_SEND = 500003;

	/**
	 * Column count passed to GridViewHeightUtils each time the photo grid height is recalculated
	 * after the album changes.
	 */
	static final int COLUMNS = 4;

	/**
	 * Set in onCreate from AppNavigator.isStudentRole. It decides whether the space profile loads
	 * on start, and whether a photo post goes through bindSpace or straight to uploadPhotos. It is
	 * also passed to postCircle.
	 */
	boolean spaceBound;

	private SchoolCircleApi sender;

	GrowthController growthController;

	private Intent intent;


	/**
	 * Read from the same "cid" extra as circleId, so both hold the same value after onCreate.
	 */
	private long spaceId;

	private Dialog exitDialog;

	Dialog loadingDialog;

	/**
	 * Path of the camera output file. onActivityResult reads its EXIF data, and it is saved under
	 * "path" so it survives the activity being recreated while the camera is open.
	 */
	String imagePath;

	/**
	 * 班级名
	 */
	private String classNames;

	private PhotoGridAdapter4 photoAdapter;

	ScrollView tagsScrollView;

	private RLScrollView scrollView;

	GridView tagsGrid;

	EditText statusInput;

	private LinearLayout shareLayout;

	private TextView shareTitle;

	private NetworkImageView shareImage;

	LinearLayout linkLayout;

	private EditText linkInput;

	private GridView photoGrid;

	private LinearLayout privilegeLayout;

	private TextView privilegeText;

	private String title;

	/**
	 * From the "type" extra. 1 means a link or share post; validateInput and submit treat every
	 * other value as a photo post.
	 */
	int sendType;

	/**
	 * Static, so it outlives the instance. onSaveInstanceState sets it true, and onResume sets it
	 * false.
	 */
	private static boolean albumKept = false;

	ScrollLayout faceScroller; //表情

	GridView facePageGrid;

	private ImageView faceTab1;

	private ImageView faceTab2;

	private ImageView faceTab3;

	private ImageView faceTab4;

	private ImageView faceTab5;

	ImageButton faceToggleButton;

	List<ClassEntity> classes; //分享的班级列表

	String[] imageUrls;

	CircleTagsAdapter2 tagAdapter;

	List<CircleTagsItemEntity> tags;

	long circleId;

	private Button noTagSendButton;

	/**
	 * Starts as the circle id string in onCreate and is replaced by the "cids" result from the
	 * class picker.
	 */
	private String cIds = "";

	private String shareSnapshot;

	/**
	 * updatePrivilegeText recognises only 32, 1 and 16. The class picker's result and the saved
	 * instance state can overwrite it.
	 */
	int privilege = 32;

	private String shareContent;

	private String statusText;

	/**
	 * onCreate overwrites this with the "url" extra, which may be null. The TextUtils.isEmpty
	 * checks accept null.
	 */
	String linkUrl = "";

	private AlbumPhoto pendingPhoto; //拍照的图片

	/**
	 * Sent to postCircle as a string. Every submit path that sends directly resets it to 0.
	 */
	int sendMode;

	private void loadSpaceProfile(boolean isFirstLoad)
	{
		// The callback gets the flag, so a first load can be told apart from the automatic load at
		// the end of onCreate, which passes false.
		sender.loadReplies(circleId, spaceId,
				new TagsDisplayCallback(this, isFirstLoad));
	}

	// 设置表情页的状态指示
	private void setFaceTabStates(boolean flag1, boolean flag2,
			boolean flag3, boolean flag4, boolean flag5) {
		faceTab1.setBackgroundResource(flag1 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
		faceTab2.setBackgroundResource(flag2 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
		faceTab3.setBackgroundResource(flag3 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
		faceTab4.setBackgroundResource(flag4 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
		faceTab5.setBackgroundResource(flag5 ? R.drawable.icon_pagenumber_press : R.drawable.icon_pagenumber_nor);
	}

	final void bindSpace() {
		// Shows the loading dialog before the async growth request. The callback handles what
		// comes next.
		showLoading();
		growthController.requestOpenGrowth(circleId, new SpaceProfileCallback(this));
	}

	final void uploadPhotos() {
		// Uploads every photo currently held by the shared AlbumManager2, not a copy taken when
		// the screen opened.
		showLoading();
		ImageUploadManager.getInstance().uploadAlbumAsync(AlbumManager2.getPhotos(),
				new TagsLoadCallback(this));
	}

	static void showActivateSpaceDialog(CircleUpdateStatusActivity activity, SpaceProfileEntity entity) {
		CustomDialogs.createCommonDialogWithTitle(activity, "提示",
				activity.getString(R.string.circle_activate_space), "开通",
				"直接发布", new SpaceDialogClickListener(activity, entity)).show();
	}

	// 将输入框中新输入的表情文字转换为表情图片
	static void replaceFaceText(CircleUpdateStatusActivity activity, CharSequence sequence, int start,
			int before, int count) {
		// Only pure insertions are scanned. Deletions and replacements (before > 0) leave the text
		// unchanged.
		if (before == 0 && count > 0) {
			// Widens the scanned range by four characters on each side, clamped to the text. For
			// start=10, count=1 in a 20-char text: end = min(15, 20) = 15 and begin = 6.
			int end = start + count + 4 > sequence.length() ? sequence.length() : start + count + 4;
			int begin = start - 4 > 0 ? start - 4 : 0;
			SpannableStringBuilder builder = new SpannableStringBuilder();
			if (SmileyManager.getInstance().appendSmileys(sequence, builder, begin, end) > 0) {
				// The text is only replaced when at least one smiley was converted. The cursor is
				// then put back just after the inserted characters (start + count = 11 in the
				// example).
				activity.statusInput.setText(builder);
				activity.statusInput.setSelection(start + count);
			}
		}
	}

	static void onStatusSent(CircleUpdateStatusActivity activity, Object result) {
		// The loading dialog is dismissed first, whatever the outcome.
		activity.loadingDialog.dismiss();
		if (result != null) {
			ResultEntity entity = (ResultEntity) result;
			// The server message is shown for both success and failure. On failure the activity
			// stays open so the user can retry.
			ToastUtils.showToast(entity.getMessage());
			if (entity.isResult()) {
				// Picks the usage event: 12001 for a type-0 post, 12017 for a type-1 post with the
				// link input visible, 12018 for a type-1 share card.
				if (activity.sendType == 0) {
					UsageReporter.getInstance();
					UsageReporter.report(12001);
				} else if (activity.linkLayout.getVisibility() == View.VISIBLE) {
					UsageReporter.getInstance();
					UsageReporter.report(12017);
				} else {
					UsageReporter.getInstance();
					UsageReporter.report(12018);
				}
				// The "new_circle" broadcast is local to the app process, and it is sent before
				// finish.
				Intent intent = new Intent("new_circle");
				LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
				activity.finish();
			}
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
	}

	private void selectFacePage(int pageIndex) {
		// 表情页的指示点
		faceTab1 = (ImageView) findViewById(R.id.face_iamge_button1);
		faceTab2 = (ImageView) findViewById(R.id.face_iamge_button2);
		faceTab3 = (ImageView) findViewById(R.id.face_iamge_button3);
		faceTab4 = (ImageView) findViewById(R.id.face_iamge_button4);
		faceTab5 = (ImageView) findViewById(R.id.face_iamge_button5);

		// Pages 0 to 4 light exactly one indicator. Any other index leaves all five unchanged.
		switch (pageIndex) {
		case 0:
			setFaceTabStates(true, false, false, false, false);
			break;
		case 1:
			setFaceTabStates(false, true, false, false, false);
			break;
		case 2:
			setFaceTabStates(false, false, true, false, false);
			break;
		case 3:
			setFaceTabStates(false, false, false, true, false);
			break;
		case 4:
			setFaceTabStates(false, false, false, false, true);
			break;
		default:
			break;
		}
	}

	static void onFacePageChanged(CircleUpdateStatusActivity activity, int pageIndex) {
		activity.selectFacePage(pageIndex);
	}

	// 检查内容是否为空
	private boolean validateInput(boolean showTip) {
		// The typed link replaces linkUrl only while the link input is shown. Otherwise linkUrl
		// keeps the "url" extra from onCreate.
		if (linkLayout.getVisibility() == View.VISIBLE) {
			linkUrl = linkInput.getText().toString();
		}
		statusText = statusInput.getText().toString();
		// Type 1 needs text or a link; any other type needs text or at least one photo. A type-0
		// post with no text and no photos returns false.
		if (sendType == 1) {
			if (StringUtils.isEmpty(statusText) && TextUtils.isEmpty(linkUrl)) {
				if (showTip) {
					ToastUtils.showToast(getString(R.string.tip_please_input_status_link));
				}
				return false;
			}
		} else if (StringUtils.isEmpty(statusText)
				&& AlbumManager2.isEmpty()) {
			if (showTip) {
				ToastUtils.showToast(getString(R.string.tip_please_input_status));
			}
			return false;

		}
		return true;
	}

	/**
	 * Uses statusText and linkUrl as validateInput last stored them, so validateInput must run
	 * before this. imageUrls is sent as it stands, and onCreate sets it to null.
	 */
	final void sendStatus() {
		showLoading();
		sender.postCircle(spaceBound, circleId, privilege,
				statusText, imageUrls, cIds, linkUrl, sendMode+"", new StatusCallback(
						this));
	}

	private void updatePrivilegeText() {
		// Each of 32 and 1 maps to a fixed label. Any value other than 32, 1 or 16 leaves the text
		// as it was.
		if (privilege == 32) {
			privilegeText.setText(getString(R.string.circle_see_1));
		} else if (privilege == 1) {
			privilegeText.setText(getString(R.string.circle_see_2));
		} else if (privilege == 16) {
			privilegeText.setText(getString(R.string.circle_see_3));
			classNames = "";

			if (classes != null) {
				for (ClassEntity entity : classes) {
					// Joins the class names with commas and trims the trailing comma, so classes A
					// and B give "A,B," and then "A,B".
					classNames += (entity.name + ",");
				}
			}
			if (classNames.length() > 0) {
				classNames = classNames.substring(0, classNames.length()
						- 1);
			}

			// With no classes, the generic circle_see_3 label set above stays.
			if (!StringUtils.isEmpty(classNames)) {
				privilegeText.setText(classNames);
			}
		}
	}

	final void hideFacePanel() {
		findViewById(R.id.faceview).setVisibility(View.GONE);
		faceToggleButton.setImageResource(R.drawable.sel_btn_send_face);
	}

	// 发表：有图片时先上传图片
	static void submit(CircleUpdateStatusActivity activity) {
		// validateInput(true) also refreshes statusText and linkUrl, which every send below relies
		// on.
		if (activity.validateInput(true)) {
			hideSoftKeyBoard(activity);
			if (activity.sendType == 1) {
				activity.sendMode = 0;
				if (!TextUtils.isEmpty(activity.linkUrl)) {
					String url = activity.linkUrl;
					if (Pattern.compile("^(([^\\.]+)\\.)+[^\\.]+$").matcher(url).matches()) {
						activity.sendStatus();
					} else {
						CustomDialogs.createCommonDialog(activity,
								"请输入标准格式网址\n 例：http://www.school.example",
								"确定", null, new DismissDialogListener(activity)).show();
					}
				} else {
					activity.sendStatus();
				}
			} else if (AlbumManager2.isEmpty()) {
				activity.sendMode = 0;
				activity.sendStatus();
			} else if (!activity.spaceBound) {
				activity.uploadPhotos();
			} else {
				activity.bindSpace();
			}
		}
	}

	final void showLoading() {
		// One loading dialog is created lazily and reused. onStatusSent dismisses it.
		if (loadingDialog == null) {
			loadingDialog = CustomDialogs.createLoadingDialog(this);
		}
		loadingDialog.show();
	}

	final void showExitConfirm() {
		// Created once and reused. Its listener finishes the activity.
		if (exitDialog == null) {
			exitDialog = CustomDialogs.createCommonDialog(this, "退出本次编辑 ？", "退出",
					"取消", new FinishDialogListener(this));
		}
		exitDialog.show();
	}

	static void reloadSpaceProfile(CircleUpdateStatusActivity activity) {
		activity.loadSpaceProfile(true);
	}

	static void showBindSpaceDialog(CircleUpdateStatusActivity activity) {
		CustomDialogs.createCommonDialogWithTitle(activity, "提示",
				activity.getString(R.string.circle_bind_space), "绑定",
				"直接发布", new ConfirmDialogClickListener(activity)).show();
	}

	// 切换表情面板与软键盘
	static void toggleFacePanel(CircleUpdateStatusActivity activity) {
		// The face panel's visibility is the state: visible means switch back to the keyboard,
		// otherwise hide the keyboard and show the panel.
		if (activity.findViewById(R.id.faceview).getVisibility() == View.VISIBLE) {
			activity.hideFacePanel();
			showSoftKeyBoard(activity);
		} else {
			activity.faceToggleButton.setImageResource(R.drawable.sel_btn_send_keyboard);
			hideSoftKeyBoard(activity);
			activity.findViewById(R.id.faceview).setVisibility(View.VISIBLE);
			// Focus is kept on the input so that smiley clicks and deletes go to it while the
			// keyboard is hidden.
			activity.statusInput.setFocusable(true);
			activity.statusInput.setFocusableInTouchMode(true);
			activity.statusInput.requestFocus();
			// The panel is built only on the first opening: five empty GridView pages, indicator
			// 0, a page listener, and click handlers on the smiley buttons.
			if (activity.faceScroller == null) {
				activity.faceScroller = (ScrollLayout) activity.findViewById(R.id.scr);
				activity.faceScroller.setPageCount(5);
				if (activity.facePageGrid != null) {
					activity.faceScroller.removeAllViews();
				}
				// facePageGrid ends up pointing at the last of the five pages created.
				for (int i = 0; i < 5; i++) {
					activity.facePageGrid = new GridView(activity);
					activity.facePageGrid.setHorizontalSpacing(8);
					activity.facePageGrid.setVerticalSpacing(8);
					activity.faceScroller.addView(activity.facePageGrid);
				}
				activity.selectFacePage(0);
				activity.faceScroller.setPageListener(new IndexSelectListener(activity));
				for (int i = 0; i < SmileyManager.smileyButtonIds.length; i++) {
					View view = activity.findViewById(SmileyManager.smileyButtonIds[i]);
					// Ids that resolve to no view, or to something other than an ImageView, are
					// skipped.
					if (view != null && view instanceof ImageView) {
						view.setOnClickListener(activity.faceItemListener);
					}
				}
			}
		}
	}

	// 删除输入框中的一个字符
	static void deleteInputChar(CircleUpdateStatusActivity activity) {
		// Sends a synthetic delete key-down through the EditText's normal key handling instead of
		// editing the text directly.
		KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
		activity.statusInput.onKeyDown(KeyEvent.KEYCODE_DEL, event);
	}

	static boolean hasInput(CircleUpdateStatusActivity activity) {
		return activity.validateInput(false);
	}

	// 照片点击事件
	public final void onPhotoClick(int position) {
		hideFacePanel();
		hideSoftKeyBoard(this);

		// An empty album, or a position equal to the photo count, is treated as the add slot. Any
		// other position opens the viewer on that photo.
		if (AlbumManager2.isEmpty() || position == AlbumManager2.getCount()) {
			if (AlbumManager2.isFull()) {
				// A full album only shows the limit toast with "9", and no picker appears.
				ToastUtils.showToast(getString(R.string.tip_task_photo_too_long, "9"));
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setItems(new CharSequence[] { "拍照", "从相册中选择" }, new PhotoPickDialogListener(this));
				builder.create().show();
			}

			return;
		}

		Intent intent = new Intent(this, LocalImagePagerActivity.class);
		// The pager gets only the index, so it must read the photos from the same shared
		// AlbumManager2.
		intent.putExtra("image_index", position);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request 0 refreshes the grid whatever the result code. Errors are only logged.
		case 0:
			try {
				photoAdapter.notifyDataSetChanged();
				GridViewHeightUtils.adjustHeightForColumns(photoGrid, COLUMNS);
			} catch (Exception e) {
				LogUtils.d("Exception", e.toString());
			}

			break;
		case 1:	// 选择分享班级
			if (resultCode == RESULT_OK) {
				// Assumes data is present on RESULT_OK. The privilege falls back to 32 if the
				// extra is missing.
				privilege = data.getIntExtra("privilege", 32);
				cIds = data.getStringExtra("cids");
				classes = (List<ClassEntity>) data.getSerializableExtra("classes");
				updatePrivilegeText();
			}
			break;
		case REQUEST_CAM: // 拍照返回
			if (resultCode == RESULT_OK) {
				ExifInterface exif = null;
				try {
					exif = new ExifInterface(imagePath);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// If the EXIF data cannot be read, the photo is not added at all.
				if (exif != null) {
					// The orientation is -1 when the file has no orientation tag.
					int oritation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
							-1);

					pendingPhoto = new AlbumPhoto("111", imagePath,new Date(
							System.currentTimeMillis()), oritation);
					AlbumManager2.addPhoto(pendingPhoto);
					// Guarded because photoAdapter and photoGrid exist only for type-0 posts.
					if (photoAdapter != null && photoGrid != null) {
						photoAdapter.notifyDataSetChanged();
						GridViewHeightUtils.adjustHeightForColumns(photoGrid, COLUMNS);
					}
				}
			}
			break;
		case REQUEST_TAG:
		case REQUEST_TAG_AND_SEND:
		case REQUEST_SEND:
			if (resultCode == RESULT_OK) {
				bindSpace();
			}
			break;
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// With any content entered, leaving requires confirmation. An empty form exits at once.
		if (validateInput(false)) {
			showExitConfirm();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		intent = getIntent();
		// circleId, spaceId and cIds all come from the "cid" extra, which defaults to 0.
		circleId = getIntent().getLongExtra("cid", 0);
		cIds = circleId + "";
		privilege = 32;

		spaceId = intent.getLongExtra("cid", 0);
		classNames = intent.getStringExtra("classNames");
		classes = (List<ClassEntity>) intent.getSerializableExtra("classes");
		sendType = intent.getIntExtra("type", 0);
		title = intent.getStringExtra("title");
		shareSnapshot = intent.getStringExtra("shareSnapshot");
		shareContent = intent.getStringExtra("shareContent");
		spaceBound = AppNavigator.isStudentRole();
		imageUrls = null;
		sendMode = 0;
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.activity_circle_update_status);

		updateSubTitleTextBar(getString(R.string.common_send_title),getString(R.string.common_send_title_right), new ClickListener(this));

		sender = new SchoolCircleApi();
		growthController = new GrowthController();

		findViewById(R.id.sub_title_bar_ll_left).setOnClickListener(new BackClickListener(this));
		scrollView = (RLScrollView) findViewById(R.id.sv_status);
		scrollView.setOnScrollListener(scrollListener);

		statusInput = (EditText) findViewById(R.id.et_status);
		statusInput.setOnTouchListener(inputTouchListener);
		statusInput.addTextChangedListener(inputTextWatcher);
		photoGrid = (GridView) findViewById(R.id.gv_photos);
		linkLayout = (LinearLayout) findViewById(R.id.ll_link);
		linkInput = (EditText) findViewById(R.id.et_link);
		shareLayout = (LinearLayout) findViewById(R.id.ll_share);
		shareTitle = (TextView) findViewById(R.id.tv_share);
		shareImage = (NetworkImageView) findViewById(R.id.iv_share);
		linkUrl = intent.getStringExtra("url");
		shareSnapshot = intent.getStringExtra("shareSnapshot");
		shareContent = intent.getStringExtra("shareContent");
		// Type 0 shows the photo grid. Type 1 with a URL shows a share card with the snapshot
		// image, and type 1 without one shows the link input instead. Other types change no
		// visibility.
		if (sendType == 0) {
			photoAdapter = new PhotoGridAdapter4(this, albumKept);
			photoGrid.setAdapter(photoAdapter);
			// tagItemClickListener is the listener attached to the photo grid.
			photoGrid.setOnItemClickListener(tagItemClickListener);
			photoGrid.setVisibility(View.VISIBLE);
			linkLayout.setVisibility(View.GONE);
			shareLayout.setVisibility(View.GONE);
		} else if (sendType == 1) {
			photoGrid.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(linkUrl)) {
				linkLayout.setVisibility(View.GONE);
				shareTitle.setText(shareContent);
				shareImage.setDefaultImageResId(R.drawable.icon_link);
				shareImage.setErrorImageResId(R.drawable.icon_link);
				shareImage.setImageUrl(shareSnapshot,
						MainApplication.getRequestQueue(),new ImageLoadListener(this));
			} else {
				shareLayout.setVisibility(View.GONE);
			}

		}

		privilegeLayout = (LinearLayout) findViewById(R.id.ll_privilege);
		privilegeText = (TextView) findViewById(R.id.tv_privilege);
		privilegeLayout.setOnClickListener(privilegeClickListener);
		updatePrivilegeText();

		faceToggleButton = (ImageButton) findViewById(R.id.btn_face);
		faceToggleButton.setOnClickListener(faceButtonListener);

		tagsScrollView = (ScrollView) findViewById(R.id.sv_tags);
		findViewById(R.id.ll_tags).setOnClickListener(new HideViewClickListener(this));
		tagsGrid = (GridView) findViewById(R.id.gv_tags);
		noTagSendButton = (Button) findViewById(R.id.btn_notag_send);
		noTagSendButton.setOnClickListener(new ResetClickListener(this));

		// Only when spaceBound is set does the space profile load at start, with isFirstLoad
		// false.
		if (spaceBound) {
			loadSpaceProfile(false);
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// The shared album is cleared unless onSaveInstanceState ran after the last onResume, so a
		// recreated activity still sees its photos.
		if (!albumKept) {
			AlbumManager2.clear();
		}

		sender = null;
		growthController = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		hideSoftKeyBoard(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (photoAdapter != null && photoGrid != null) {
			photoAdapter.notifyDataSetChanged();
			GridViewHeightUtils.adjustHeightForColumns(photoGrid, COLUMNS);
		}

		// The restored values override those onCreate read from the intent. updatePrivilegeText
		// then refreshes the label.
		privilege = savedInstanceState.getInt("privilege");
		classes = (List<ClassEntity>) savedInstanceState.getSerializable("classes");
		classNames = savedInstanceState.getString("classNames");
		imagePath = savedInstanceState.getString("path");
		cIds = savedInstanceState.getString("cIds");
		updatePrivilegeText();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Refreshes the grid on each resume, for example after the image pager or picker returns.
		if (photoAdapter != null) {
			photoAdapter.notifyDataSetChanged();
		}
		albumKept = false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("privilege", privilege);
		outState.putSerializable("classes", (Serializable) classes);
		outState.putString("classNames", classNames);
		outState.putString("path", imagePath);
		outState.putString("cIds", cIds);
		// Marks the album to be kept, so an onDestroy that follows a state save does not clear it.
		albumKept = true;
	}

	/**
	 * Listener fields are built during construction with this activity, so they exist before
	 * onCreate attaches them.
	 */
	private View.OnClickListener privilegeClickListener = new OpenSettingClickListener(this);

	// 滚动事件监听
	private ActionCallback scrollListener = new KeyboardHideListener(this);

	AdapterView.OnItemClickListener photoItemClickListener = new TagItemClickListener(this);

	Handler uiHandler = new RefreshHandler(this);

	private AdapterView.OnItemClickListener tagItemClickListener = new ItemClickListener(this);

	/**输入框的触摸事件*/
	private View.OnTouchListener inputTouchListener = new TouchHideKeyboardListener(this);

	/**
	 * Attached in onCreate so that typed smiley codes are converted.
	 */
	private TextWatcher inputTextWatcher = new ContentTextWatcher(this);

	private View.OnClickListener faceButtonListener = new PhotoPickerClickListener(this);

	/**
	 * Given to each smiley button the first time toggleFacePanel opens the panel.
	 */
	View.OnClickListener faceItemListener = new EmojiClickListener(this);

}
