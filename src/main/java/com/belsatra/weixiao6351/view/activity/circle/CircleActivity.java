/*
 * Shows two paged feeds for one circle, "all" and "mine", each in its own pull-to-refresh list
 * with its own adapter and entity; tabIndex picks which list is visible, loaded, saved and
 * restored. loadEntities chooses one of three list requests by user type, and each callback passes
 * the page index to handleListResult, which replaces or appends data and then calls bindEntity.
 * Picked or captured photos pass through onActivityResult, cropping and uploadCallback, and
 * uploadImage decodes them on a worker thread. A local broadcast receiver and a push message
 * listener are registered in onCreate and removed in onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ImageCompressUtils;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.controller.wiki.PushController;
import com.belsatra.weixiao6351.controller.wiki.SchoolCircleApi;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.ClassCircleEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceProfileEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ClassCircleAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.SendView;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CircleActivity extends BaseActivity {

	/**
	 * 0 selects the "all" list and 1 the "mine" list; setTab, bindEntity, handleListResult and
	 * currentEntity act only on these two values.
	 */
	int tabIndex = 0;
	
	SendView sendView;
	
	Dialog loadingDialog;
	
	/**
	 * Filled from the "cid" intent extra in initData, defaulting to 0, and sent with list,
	 * open-growth and adapter calls.
	 */
	long circleId;
	String title;
	SchoolCircleApi listService;
	private GrowthController deleteService;

	//我的联系人的动态
	ClassCircleEntity mineEntity;
	//所有人的动态
	ClassCircleEntity allEntity;
	/**
	 * Handed to whichever adapter is bound, on every bindEntity call.
	 */
	SpaceProfileEntity profile;
	
	Bitmap bitmap;
	private TextView mineTab;
	private TextView allTab;
	XListView mineList;
	XListView allList;
	private LinearLayout buttonsLayout;
	ClassCircleAdapter allAdapter;
	ClassCircleAdapter mineAdapter;
	
	LinearLayout messageLayout;
	long messageId;
	RelativeLayout loadingLayout;
	
	private NetworkImageView avatarView;
	private TextView messageText;
	
	private ResultCallback sendCallback = new ReplyCallback(this);
	
	private ResultCallback entityCallback = new MessageForwardCallback(this);	
	
	private Handler reloadHandler = new CircleRefreshHandler(this);
	
	private View.OnClickListener clickListener = new CircleTabClickListener(this);

	private PullToRefreshListener allRefreshListener = new AllCirclePullListener(this);

	private PullToRefreshListener mineRefreshListener = new MineCirclePullListener(this);

	/**
	 * Static, so it is shared by all instances; it holds the source image for request codes 1001,
	 * 1002 and 1005.
	 */
	public static Uri pendingPhotoUri;
	private Uri tempUri;
	
	/**
	 * Set by saveTempImage to the cache directory joined with the per-user temp file name.
	 */
	String tempImagePath;
	
	private ResultCallback uploadCallback = new UriResultCallback(this);	
	
	Handler messageHandler = new CircleMessageHandler(this);
	
	private BroadcastReceiver changeReceiver = null;
	
	
	/**
	 * Needs allEntity and its profile to be non-null. It copies the message count into
	 * SettingStore and shows the header row only for a positive count; for example, 3 gives
	 * "3条新消息". A count of zero or less hides the row, but the avatar is loaded either way.
	 */
	final void updateHeader() {
		SettingStore.getInstance().setCircleMessageNew(allEntity.profile.messageCount);
		if (allEntity.profile.messageCount > 0) {
			messageLayout.setVisibility(View.VISIBLE);
			messageText.setText(allEntity.profile.messageCount + "条新消息");
		} else {
			messageLayout.setVisibility(View.GONE);
		}
		AppNavigator.loadAvatar(avatarView, allEntity.profile.messageAvatar);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every other result code, including a cancel, is ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1002:
				if (uploadCallback != null) {
					uploadCallback.onResult(pendingPhotoUri);
				} 
				break;
			// An album pick is cropped to a 600 by 300 output at a 2:1 aspect into a fresh
			// tempUri, which request code 1006 later hands to uploadCallback.
			case 1005:
				pendingPhotoUri = AlbumManager2.getSelectedUri(this);
				tempUri = ImageUtils.createCropUri();
				int cropType = ImageUtils.cropType;
				Bundle config = new Bundle();
				config.putInt("outputX", 600);
				config.putInt("outputY", 300);
				config.putInt("aspectX", 2);
				config.putInt("aspectY", 1);
				config.putInt("crop_type", cropType);
				ImageUtils.cropImage(pendingPhotoUri, this, config, tempUri);
				break;
			case 1006:
				if (uploadCallback != null) {
					uploadCallback.onResult(tempUri);
				} 
				break;
			// Crops pendingPhotoUri with the same 600 by 300, 2:1 settings but no explicit output
			// Uri.
			case 1001:
				int cropType2 = ImageUtils.cropType;
				Bundle config2 = new Bundle();
				config2.putInt("outputX", 600);
				config2.putInt("outputY", 300);
				config2.putInt("aspectX", 2);
				config2.putInt("aspectY", 1);
				config2.putInt("crop_type", cropType2);
				ImageUtils.cropImage(pendingPhotoUri, this, config2);
				break;
			case 500001:
			case 500002:
			case 500003:
				// The "position" extra defaults to -1 when absent, and loadingDialog is shown
				// before the request so deleteItem's callback gets a visible dialog.
				if (data != null) {
					int position = data.getIntExtra("position", -1);
					loadingDialog.show();
					deleteItem(position, loadingDialog);
				}
				break;		
			}
		}
	}

	/**
	 * Sends requestOpenGrowth for circleId. The position and dialog travel inside
	 * SpaceProfileCallback2; refreshProfile passes -1 and initData passes -2, both with a null
	 * dialog.
	 */
	final void deleteItem(int position,Dialog dialog) {
		deleteService.requestOpenGrowth(circleId, new SpaceProfileCallback2(this, position, dialog));	
	}

	private void setTabsEnabled(boolean enabled) {
		mineTab.setEnabled(enabled);
		allTab.setEnabled(enabled);
	}

	/**
	 * Any index other than 0 or 1 is stored but changes no views.
	 */
	private void setTab(int tabIndex) {
		this.tabIndex = tabIndex;
		if (tabIndex == 0) {
			allTab.setSelected(true);
			mineTab.setSelected(false);
			
			allTab.setTextColor(getResources().getColor(R.color.white));
			mineTab.setTextColor(getResources().getColor(R.color.blue_common));
			
			allList.setVisibility(View.VISIBLE);
			mineList.setVisibility(View.GONE);
		}
		else if (tabIndex == 1) {
			allTab.setSelected(false);
			mineTab.setSelected(true);
			
			allTab.setTextColor(getResources().getColor(R.color.blue_common));
			mineTab.setTextColor(getResources().getColor(R.color.white));
			
			allList.setVisibility(View.GONE);
			mineList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open composer and leaves the activity only when none is showing.
		if (sendView != null && sendView.getVisibility() == View.VISIBLE) {
			sendView.hide();	
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View activityView = LayoutInflater.from(this).inflate(R.layout.activity_circle_list, null);
		setContentView(activityView);	
		
		loadingDialog = CustomDialogs.createLoadingDialog(this);
		
		sendView = (SendView) findViewById(R.id.send_view);
		sendView.setVisibility(View.GONE);
		sendView.setCallBack(sendCallback);
		sendView.init(this, circleId, 0L, loadingDialog, 4);
		sendView.setIconForCircle();

		buttonsLayout = (LinearLayout) findViewById(R.id.ll_btns);
		
		allTab = (TextView) findViewById(R.id.tv_all);
		mineTab = (TextView) findViewById(R.id.tv_mine);
		allTab.setOnClickListener(clickListener);
		mineTab.setOnClickListener(clickListener);
		
		allList = (XListView) findViewById(R.id.lv_all);
		allList.setXListViewListener(allRefreshListener);
		allList.setOnTouchListener(new TipsTouchHideListener(this));
		
		mineList = (XListView) findViewById(R.id.lv_mine);
		mineList.setXListViewListener(mineRefreshListener);
		mineList.setOnTouchListener(new TipsTouchHideListener2(this));
		
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		// The loading overlay stays up until handleListResult or onRestoreInstanceState hides it.
		loadingLayout.setVisibility(View.VISIBLE);
		
		listService = new SchoolCircleApi();
		deleteService = new GrowthController();
		
		// The message header is attached only to the "all" list and is added before bindEntity
		// sets any adapter on it, so updateHeader matters only for tab 0.
		View header = LayoutInflater.from(this).inflate(R.layout.header_circle, null);
		messageLayout = (LinearLayout)header.findViewById(R.id.ll_message);
		avatarView = (NetworkImageView) header.findViewById(R.id.iv_my_avatar);
		messageText = (TextView) header.findViewById(R.id.tv_message);
		allList.addHeaderView(header);
		
		messageLayout.setOnClickListener(clickListener);
		
		setTab(0);
		

		//注册 circle change事件监听
		IntentFilter filter = new IntentFilter();
		filter.addAction("CLASS_CHANGED");
		filter.addAction("new_circle");
		filter.addAction("remove_circle");
		filter.addAction("circle_changed");
		filter.addAction("ACTION_SPACE_STATUS_CHANGE");
		filter.addAction("ACTION_CIRCLE_MESSAGE_CHANGED");
		changeReceiver = new CircleChangeReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(changeReceiver, filter);
		
		// Paired with clearMessageListener in onDestroy, so push messages stop reaching this
		// activity once it is destroyed.
		PushController.getInstance().setMessageListener(entityCallback);
		
		// Queues message 0 to CircleRefreshHandler instead of loading inline.
		reloadHandler.sendEmptyMessage(0);
		
		if (sendView != null && sendView.getVisibility() == View.VISIBLE) {
			sendView.hide();	
			hideSoftKeyBoard(this);
		}
        
	}
	
	@Override
	public void onDestroy() {
		if (changeReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(changeReceiver);
		}
		PushController.getInstance().clearMessageListener();
		listService = null;
		deleteService = null;
		// onDestroy dereferences sendView directly, so onCreate must have completed.
		sendView.release();
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		sendView.restoreState(savedInstanceState);
		// Only one entity is saved, under "entity", and it is restored into whichever tab tabIndex
		// names at this point. It is bound with index 0, so an existing adapter gets its data
		// replaced.
		if (tabIndex == 0) {
			//restore view
			allEntity = (ClassCircleEntity) savedInstanceState.getSerializable("entity");
			bindEntity(allEntity, 0, allList);
		    finishRefresh(allList);
		} else if (tabIndex == 1) {
			//restore view
			mineEntity = (ClassCircleEntity) savedInstanceState.getSerializable("entity");
			bindEntity(mineEntity, 0, mineList);
		    finishRefresh(mineList);
		}
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		sendView.saveState(outState);
		// Saves only the visible tab's entity, chosen by currentEntity.
		outState.putSerializable("entity", currentEntity());
	}

	final ClassCircleEntity currentEntity() {
		return tabIndex == 0 ? allEntity : mineEntity;
	}
	
	final void loadEntities(int index) {
		// The page size comes from a string resource; a non-numeric value would throw
		// NumberFormatException here.
		int size = Integer.valueOf(getString(R.string.size));
		
		// User type 6 uses loadStreamList, 0 uses loadPagedStreams, and any other type uses
		// loadListByType without circleId. Each callback keeps the index so that handleListResult
		// can tell a replace from an append.
		boolean isT = PreferenceStore.getInstance().getUserType() == 6 ?true:false;
		boolean noLogin = (PreferenceStore.getInstance().getUserType() == 0)?true:false;
		
		if (isT) {
			listService.loadStreamList(tabIndex, circleId, index, size, new CircleActivityCallback(this, index));
		} else if (noLogin) {
			listService.loadPagedStreams(tabIndex, circleId, index, size, new CircleCallback(this, index));
		} else {
			listService.loadListByType(tabIndex, index, size, new CircleLoadListener(this, index));
		}
	}

	/**
	 * A null entity is ignored entirely. The first bind creates the adapter, index 0 swaps in the
	 * new entity, and any other index only calls notifyDataSetChanged because handleListResult has
	 * already appended the page to the bound entity's list.
	 */
	final void bindEntity(ClassCircleEntity entity, int index, XListView xLsit) {
		if (entity != null) {
			updateSubTitleBar(title, R.drawable.icon_edit_forums, new CircleActivityClickListener2(CircleActivity.this));
			if (tabIndex == 0) {
				if (allAdapter == null) {
					allAdapter = new ClassCircleAdapter(this, entity, sendView, circleId);
					xLsit.setAdapter(allAdapter);
				} else if (index == 0) {
					allAdapter.setCircle(entity);
				} else {
					allAdapter.notifyDataSetChanged();
				}
				allAdapter.setSpaceProfile(profile);
				// Load-more stays enabled only while the server reports hasNext.
				xLsit.setPullLoadEnable(entity.hasNext);
				// The header is refreshed only on a first page of the "all" tab.
				if (index == 0) {
					updateHeader();
				}
			} 
			
			else if (tabIndex == 1) {
				if (mineAdapter == null) {
    				mineAdapter = new ClassCircleAdapter(this, entity, sendView, circleId);
					xLsit.setAdapter(mineAdapter);
				} else if (index == 0) {
					mineAdapter.setCircle(entity);
				} else {
					mineAdapter.notifyDataSetChanged();
				}
				mineAdapter.setSpaceProfile(profile);
				xLsit.setPullLoadEnable(entity.hasNext);
			}
		}
	}

	// index 0 replaces the current tab's list, any other index appends a loaded page
	static void handleListResult(CircleActivity activity, int index, Object result) {
		// A ClassCircleEntity is merged and bound, a ResultEntity shows its server message, and
		// anything else, including null, shows the generic network error. For example, if 10 items
		// are loaded at index 0 and 10 more arrive at a non-zero index, the list holds 20 and
		// hasNext comes from the newer page; a non-zero index with no prior entity simply adopts
		// the new one.
		if (result instanceof ClassCircleEntity) {
			ClassCircleEntity entity = (ClassCircleEntity) result;
			if (activity.tabIndex == 0) {
				if (index != 0 && activity.allEntity != null) {
					activity.allEntity.list.addAll(entity.list);
					activity.allEntity.hasNext = entity.hasNext;
				} else {
					activity.allEntity = entity;
				}
				activity.bindEntity(activity.allEntity, index, activity.allList);
				finishRefresh(activity.allList);
				// getCount covers adapter rows only, so the empty tip appears even while the
				// message header is shown.
				if (activity.allAdapter != null && activity.allAdapter.getCount() != 0) {
					activity.hideTipsView();
				} else {
					activity.showTipsView(false, true, "暂无信息");
				}
			} else if (activity.tabIndex == 1) {
				if (index != 0 && activity.mineEntity != null) {
					activity.mineEntity.list.addAll(entity.list);
					activity.mineEntity.hasNext = entity.hasNext;
				} else {
					activity.mineEntity = entity;
				}
				activity.bindEntity(activity.mineEntity, index, activity.mineList);
				finishRefresh(activity.mineList);
				if (activity.mineAdapter != null && activity.mineAdapter.getCount() != 0) {
					activity.hideTipsView();
				} else {
					activity.showTipsView(false, true, "暂无信息");
				}
			}
			// Re-applies list visibility and tab styling for the tab that was loaded.
			activity.setTab(activity.tabIndex);
		} else if (result instanceof ResultEntity) {
			ToastUtils.showToast(((ResultEntity) result).getMessage());
		} else {
			ToastUtils.showToast(R.string.network_or_server_error);
		}
		// These two steps run for every result type, so the overlay and tabs recover even on
		// failure; this pairs with disableTabs.
		activity.loadingLayout.setVisibility(View.GONE);
		activity.setTabsEnabled(true);
	}

	/**
	 * The loading dialog is shown on the calling thread before BitmapLoadTask decodes the Uri on a
	 * new thread.
	 */
	static void uploadImage(CircleActivity activity, Uri uri) {
		activity.loadingDialog.show();
		new Thread(new BitmapLoadTask(activity, uri)).start();
	}

	static void switchTab(CircleActivity activity, int tabIndex) {
		activity.setTab(tabIndex);
	}

	// saves the bitmap to a temp file and compresses it in place
	static void saveTempImage(CircleActivity activity, Bitmap bitmap) {
		String dir = StorageFileUtils.getCacheDir();
		// The name depends only on the prefix and the user id, so each upload overwrites the same
		// file for that user.
		String fileName = AppConfig.filePrefix + "_" + PreferenceStore.getInstance().getUidLong() + "_cc_temp.et";
		ImageUtils.saveBitmap(bitmap, dir, fileName);
		activity.tempImagePath = dir + fileName;
		// Compression reads and writes the same path, replacing the saved bitmap in place.
		ImageCompressUtils.compress(activity.tempImagePath, activity.tempImagePath);
	}

	/**
	 * Missing extras give circleId and messageId a value of 0 and a null title. The subtitle bar
	 * is first set without an icon and then with the edit icon and listener.
	 */
	static void initData(CircleActivity activity) {
		activity.circleId = activity.getIntent().getLongExtra("cid", 0L);
		activity.title = activity.getIntent().getStringExtra("title");
		activity.messageId = activity.getIntent().getLongExtra("mid", 0L);
		activity.updateSubTitleBar(activity.title, -1, null);
		activity.updateSubTitleBar(activity.title, R.drawable.icon_edit_forums, new CircleActivityClickListener(activity));
		// Student roles go through the open-growth request with position -2 instead of loading the
		// list directly.
		if (AppNavigator.isStudentRole()) {
			activity.deleteItem(-2, null);
		} else {
			activity.loadEntities(0);
		}
	}

	/**
	 * Offers two choices, handled by CircleUpdateDialogListener; a touch outside dismisses it.
	 */
	static void showPublishDialog(CircleActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setItems(new CharSequence[]{"发布动态", "分享链接"}, new CircleUpdateDialogListener(activity));
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	static void disableTabs(CircleActivity activity) {
		activity.setTabsEnabled(false);
	}

	static void refreshProfile(CircleActivity activity) {
		activity.deleteItem(-1, null);
	}

	/**
	 * Always returns null, letting callers clear the field and use the result in one expression.
	 */
	static ClassCircleEntity clearAllEntity(CircleActivity activity) {
		activity.allEntity = null;
		return null;
	}

	static ClassCircleEntity clearMineEntity(CircleActivity activity) {
		activity.mineEntity = null;
		return null;
	}

	/**
	 * Ends both the refresh and load-more indicators and stamps the refresh time as local
	 * month-day and hour:minute.
	 */
	private static void finishRefresh(XListView listView) {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
	}

}
