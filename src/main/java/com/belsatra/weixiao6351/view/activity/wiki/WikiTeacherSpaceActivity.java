/*
 * Shows one teacher's space: a profile header above a paged list of that teacher's items.
 * loadItems requests a page through TeacherSpaceCallback. onSpaceLoaded fills the header and
 * replaces or extends the list, and stopLoading ends the spinners and stamps the refresh time. A
 * local paid_class receiver is registered in onCreate and released in onDestroy, and a RESULT_OK
 * from a child screen reloads from the first page.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.WikiTeacherSpaceEntity;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.WikiClassAdapter;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WikiTeacherSpaceActivity extends BaseActivity {

	Handler handler = new WikiTeacherSpaceHandler(this);

	TextView nameView;
	TextView specialView;
	TextView schoolView;
	TextView wikiCountView;
	NetworkImageView avatarView;
	XListView teacherItemsView;
	RelativeLayout loadingView;
	TextView payView;

	/**
	 * Holds all pages merged so far. knowledgeAdapter is built on its items.list, so appended
	 * pages appear after notifyDataSetChanged.
	 */
	WikiTeacherSpaceEntity teacherSpaceEntity;
	WikiClassAdapter knowledgeAdapter;
	/**
	 * Read from the tid extra (0 when absent) and sent with every page request.
	 */
	long teacherId;

	private PullToRefreshListener refreshListener = new WikiTeacherSpaceRefreshListener(this);

	private View.OnClickListener payClickListener = new WikiTeacherSpacePayClickListener(this);

	/**
	 * Created only once in onCreate and kept, so onDestroy can unregister the same instance.
	 */
	private WikiTeacherSpaceReceiver paidClassReceiver;

	final void loadItems(int index) {
        // The page size is parsed from the size string resource; a non-numeric value throws
        // NumberFormatException.
        int size = Integer.valueOf(getString(R.string.size));
        WikiController.getInstance().getTeacherSpace(teacherId, index, size, new TeacherSpaceCallback(this, index));
	}

	/**
	 * The header and the list update independently. A missing profile skips the header, but
	 * non-null items still update the list.
	 */
	static void onSpaceLoaded(WikiTeacherSpaceActivity activity, int index, WikiTeacherSpaceEntity entity) {
		if (entity != null && entity.profile != null && entity.items != null) {
			// The count label uses items.count from the latest response, not the number of rows
			// shown, so after two pages of 10 with a count of 42 it still reads 42.
			activity.wikiCountView.setText(entity.items.count + "条知识点");
			activity.nameView.setText(entity.profile.name);
			activity.schoolView.setText(entity.profile.school);
			if (StringUtils.isEmpty(entity.profile.special)) {
				activity.specialView.setVisibility(View.GONE);
			} else {
				activity.specialView.setVisibility(View.VISIBLE);
				activity.specialView.setText("擅长科目：" + entity.profile.special);
			}
			AppNavigator.loadAvatar(activity.avatarView, entity.profile.avatar);
			// the subscribe button is hidden on the user's own space and for free teachers
			if (entity.profile.uid != PreferenceStore.getInstance().getUidLong() && !entity.profile.free) {
				activity.payView.setVisibility(View.VISIBLE);
				if (entity.profile.subscribed) {
					activity.payView.setText("已订阅");
				} else {
					activity.payView.setText("订阅");
				}
				// A subscribed profile shows the subscribed label and disables the button, so the
				// pay listener can fire only while the teacher is unsubscribed.
				activity.payView.setEnabled(!entity.profile.subscribed);
			} else {
				activity.payView.setVisibility(View.GONE);
			}
		}
		// With no entity or no items, the list keeps its current rows and adapter.
		if (entity == null || entity.items == null) {
			return;
		}
		// later pages are appended to the list already shown
		if (index != 0 && activity.teacherSpaceEntity != null) {
			// The newest page's paging fields are copied over. For example, 10 rows plus 10 gives
			// 20, with hasNext taken from the second page.
			activity.teacherSpaceEntity.items.list.addAll(entity.items.list);
			activity.teacherSpaceEntity.items.count = entity.items.count;
			activity.teacherSpaceEntity.items.last = entity.items.last;
			activity.teacherSpaceEntity.items.hasNext = entity.items.hasNext;
			activity.teacherSpaceEntity.items.page = entity.items.page;
			activity.teacherSpaceEntity.items.size = entity.items.size;
			activity.knowledgeAdapter.notifyDataSetChanged();
			activity.teacherItemsView.setPullLoadEnable(activity.teacherSpaceEntity.items.hasNext);
		} else {
			// With index 0, or when no earlier entity exists, everything is replaced, which is how
			// the RESULT_OK reload shows fresh data.
			activity.teacherSpaceEntity = entity;
			activity.knowledgeAdapter = new WikiClassAdapter(activity, entity.items.list);
			// Rows skip avatars, since the teacher's avatar is already loaded into the header.
			activity.knowledgeAdapter.hideAvatars();
			activity.teacherItemsView.setAdapter(activity.knowledgeAdapter);
			activity.teacherItemsView.setPullLoadEnable(activity.teacherSpaceEntity.items.hasNext);
		}
	}

	/**
	 * Ends both pull gestures and stamps the current time as month-day hour:minute in the
	 * configuration locale.
	 */
	static void stopLoading(WikiTeacherSpaceActivity activity) {
		activity.teacherItemsView.stopRefresh();
		activity.teacherItemsView.stopLoadMore();
		String time = new SimpleDateFormat("MM-dd HH:mm", activity.getResources().getConfiguration().locale)
				.format(new Date());
		activity.teacherItemsView.setRefreshTime(time);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Shows the loading overlay and reloads page 0 for any request code, which discards the
		// merged pages.
		if (resultCode == RESULT_OK) {
			loadingView.setVisibility(View.VISIBLE);
			loadItems(0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_wiki_teacher_space);

        updateSubTitleBar("作者空间", -1, null);

		// Read before loadItems runs, because every request sends it.
		teacherId = getIntent().getLongExtra("tid", 0);
		teacherItemsView = (XListView) findViewById(R.id.lv_wiki);
		teacherItemsView.setPullRefreshEnable(true);
		teacherItemsView.setPullLoadEnable(false);
		teacherItemsView.setXListViewListener(refreshListener);
		View headerView = LayoutInflater.from(this).inflate(R.layout.header_wiki_teacher_space, null);
		avatarView = (NetworkImageView) headerView.findViewById(R.id.iv_avatar);
		schoolView = (TextView) headerView.findViewById(R.id.tv_school);
		specialView = (TextView) headerView.findViewById(R.id.tv_special);
		nameView = (TextView) headerView.findViewById(R.id.tv_name);
		wikiCountView = (TextView) headerView.findViewById(R.id.tv_wiki_count);
		payView = (TextView) headerView.findViewById(R.id.tv_pay);
		teacherItemsView.addHeaderView(headerView);

		headerView.findViewById(R.id.rl_top).setOnClickListener(new TeacherSpaceProfileClickListener(this));
		payView.setOnClickListener(payClickListener);

		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

        // The first request goes out only after the header views are found, since onSpaceLoaded
        // writes into them.
        loadItems(0);

        //"paid_class"
        if(paidClassReceiver == null){
            // Registered on the application context's LocalBroadcastManager, which matches the
            // paid_class broadcast that WikiShopTeacherActivity sends.
            IntentFilter paidClassIntentFilter = new IntentFilter();
            paidClassIntentFilter.addAction("paid_class");
            paidClassReceiver = new WikiTeacherSpaceReceiver(this, (byte) 0);
            LocalBroadcastManager.getInstance(MainApplication.getAppContext()).registerReceiver(paidClassReceiver, paidClassIntentFilter);
        }
	}

    @Override
    protected void onDestroy() {
        if(paidClassReceiver != null){
            // Unregisters through the same application-context manager, so the receiver, which
            // holds this activity, is released when the activity is destroyed.
            LocalBroadcastManager.getInstance(MainApplication.getAppContext()).unregisterReceiver(paidClassReceiver);
        }
        super.onDestroy();
    }
}
