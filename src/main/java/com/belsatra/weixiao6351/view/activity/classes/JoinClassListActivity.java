/*
 * Lists classes loaded by ClassController.loadClassByCode, filtered by a year-grade string and a
 * class type, and reacts to results from the screens it opens. A title-bar menu opens a popup with
 * sift and graduate entries, both handled by popupClickListener. A result with request code 0
 * stores a new year-grade filter and reloads. Code 1 either closes this screen or reloads, and in
 * both cases it tells the caller and in-process receivers through the CLASS_CHANGED broadcast.
 * Code 2 passes the result straight through to the caller.
 */
package com.belsatra.weixiao6351.view.activity.classes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.controller.wiki.ModuleManager;
import com.belsatra.weixiao6351.model.jentity.JoinClassEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.JoinClassAdapter;

import java.util.List;

public class JoinClassListActivity extends BaseActivity {

	/**
	 * Goes through LocalBroadcastManager, so only receivers registered in this app process get
	 * CLASS_CHANGED.
	 */
	private void sendClassChangedBroadcast() {
		Intent intent = new Intent("CLASS_CHANGED");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}	

	ListView classListView;
	
	List<JoinClassEntity> classes;
	
	JoinClassAdapter classListAdapter;
	
	int listType;
	
	Context context;
	
	PopupWindow popupWindow;
	
	RelativeLayout loadingLayout;
	
	/**
	 * Holds the last year-grade filter so that a reload after a join reuses it. It stays empty
	 * until a filter result arrives.
	 */
	String yearGrade = "";
	
	private int classType;
	
	private AdapterView.OnItemClickListener itemClickListener = new JoinClassItemClickListener(this);
	
	private View.OnClickListener menuClickListener = new JoinClassListClickListener(this);
	
	
	View.OnClickListener popupClickListener = new ClassListDialogClickListener(this);		
	
	private void loadClasses(String yearGrade, int classType, boolean isloadForm) {
		ClassController.getInstance().loadClassByCode(yearGrade, classType, new ClassListCallback(this, classType, isloadForm));
	}
	
	/**
	 * Shows the title bar menu below its right button.
	 */
	void showPopup() {
		View popupView = LayoutInflater.from(this).inflate(R.layout.layout_class_list_popup, null);
		if (popupWindow == null) {
			// The popup is built once, wraps its content in both dimensions and is focusable. The
			// empty-bitmap background is set so that outside touches can dismiss it on platforms
			// that need a background for that.
			popupWindow = new PopupWindow(popupView, -2, -2, true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
			popupView.findViewById(R.id.ll_sift).setOnClickListener(popupClickListener);
			popupView.findViewById(R.id.ll_graduate).setOnClickListener(popupClickListener);
		}
		// Accounts that are not school accounts get no sift entry and no divider line.
		if (!AccountController.isSchoolType()) {
			popupView.findViewById(R.id.ll_sift).setVisibility(View.GONE);
			popupView.findViewById(R.id.iv_line).setVisibility(View.GONE);
		}
		RelativeLayout anchor = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
		popupWindow.showAsDropDown(anchor);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without data, or without RESULT_OK, are ignored. Otherwise the loading layout
		// shows and the menu button hides before any branch runs.
		if (data != null && resultCode == RESULT_OK) {
			loadingLayout.setVisibility(View.VISIBLE);
			setRightTitleBarBtnVisable(View.GONE);
			if (requestCode == 1) {
				// A missing TYPE_JOIN reads as 0, which closes this list. MyClassDetailActivity
				// sends 1, which reloads class type 0 with isloadForm false and keeps the list
				// open.
				int typeJoin = data.getIntExtra("TYPE_JOIN", 0);
				if (typeJoin == 0) {
					setResult(RESULT_OK);
					sendClassChangedBroadcast();
					this.finish();
				} else if (typeJoin == 1) {
					loadClasses(yearGrade, 0, false);
					setResult(RESULT_OK);
					sendClassChangedBroadcast();
				} 
			} else if (requestCode == 0) {
				yearGrade = data.getStringExtra("yeargrade");
				loadClasses(yearGrade, 0, true);
			} else if (requestCode == 2) {
				setResult(resultCode, data);
				this.finish();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UsageReporter.getInstance().report(8002);
		context = this;
		LayoutInflater inflater = LayoutInflater.from(this);
		View rootView = inflater.inflate(R.layout.activity_join_class_list, null);
		setContentView(rootView);
		classListView = (ListView) findViewById(R.id.lv_classes);
		classListView.setOnItemClickListener(itemClickListener);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		setRightTitleBarBtnVisable(View.GONE);
		classType = getIntent().getIntExtra("classtype", 0);
		listType = getIntent().getIntExtra("type", 0);
		if (classType == 0) {
			updateSubTitleBar(ModuleManager.getInstance().getListTitle(), R.drawable.icon_more, menuClickListener);
		} else {
			updateSubTitleBar("已毕业班级", R.drawable.icon_more, menuClickListener);
		}
		// Bureau accounts then get the module title with no right icon or listener, which replaces
		// the menu set just above.
		if (AccountController.getInstance().isBureau()) {
			updateSubTitleBar(ModuleManager.getInstance().getListTitle(), -1, null);
		}
		loadClasses("", classType, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// The adapter is not created in this class, so it may still be null on the first resume.
		if (classListAdapter != null) {
			classListAdapter.notifyDataSetChanged();
		}
		super.onResume();
	}

}
