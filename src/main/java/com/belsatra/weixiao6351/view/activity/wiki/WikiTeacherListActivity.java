/*
 * Lists wiki teachers page by page, with pull-to-refresh, load-more, a name search and a title-bar
 * button. loadTeachers requests a page from WikiController, and onTeachersLoaded uses the page
 * index to decide whether to replace the shown entity or append to it. searchTeacher checks the
 * keyword before it sends a search request, and a RESULT_OK from a child screen reloads the
 * teachers for the returned sid. Every result handled by onTeachersLoaded ends by stopping the
 * refresh and load-more spinners and stamping the refresh time.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.model.jentity.WikiTeacherListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.TeacherListAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WikiTeacherListActivity extends BaseActivity {

	XListView teacherListView;
	EditText searchEditText;
	Dialog progressDialog;
	RelativeLayout loadingView;

	/**
	 * Holds every page merged so far. teacherAdapter is built on this same entity object, so
	 * appended pages are followed by notifyDataSetChanged rather than a new adapter.
	 */
	WikiTeacherListEntity teacherListEntity;
	TeacherListAdapter teacherAdapter;

	private PullToRefreshListener refreshListener = new TeacherListRefreshListener(this);

	private View.OnClickListener searchClickListener = new TeacherListSearchClickListener(this);

	final void loadTeachers(int index) {
        // The page size comes from the size string resource and must parse as an integer, or
        // Integer.valueOf throws NumberFormatException.
        int size = Integer.valueOf(getString(R.string.size));
        // The index goes along with TeacherListCallback, so the result handler can tell a first
        // page (0) from a later one.
        WikiController.getInstance().getWikiList(index, size, new TeacherListCallback(this, index));
	}

	static void searchTeacher(WikiTeacherListActivity activity) {
		String keyword = activity.searchEditText.getText().toString();
		// An empty keyword or a one-character keyword is rejected with a toast before any request
		// is made.
		if (StringUtils.isEmpty(keyword)) {
			ToastUtils.showToast("请输入教师姓名");
		} else if (keyword.length() < 2) {
			ToastUtils.showToast("请至少输入2个字");
		} else {
			// The loading dialog is created on first use and reused for later searches and for the
			// sid reload.
			if (activity.progressDialog == null) {
				activity.progressDialog = CustomDialogs.createLoadingDialog(activity);
			}
			activity.progressDialog.show();
			WikiController.getInstance().searchWikiTeachers(keyword, new TeacherListLoadCallback(activity));
		}
	}

	static void onTeachersLoaded(WikiTeacherListActivity activity, int index, Object result) {
		if (result instanceof WikiTeacherListEntity) {
			WikiTeacherListEntity entity = (WikiTeacherListEntity) result;
			// later pages are appended to the list already shown
			if (index != 0 && activity.teacherListEntity != null) {
				// Merge example: 10 shown teachers plus a page of 10 gives 20. count, last,
				// hasNext, page and size all take the newest page's values.
				activity.teacherListEntity.list.addAll(entity.list);
				activity.teacherListEntity.count = entity.count;
				activity.teacherListEntity.last = entity.last;
				activity.teacherListEntity.hasNext = entity.hasNext;
				activity.teacherListEntity.page = entity.page;
				activity.teacherListEntity.size = entity.size;
				activity.teacherAdapter.notifyDataSetChanged();
				activity.teacherListView.setPullLoadEnable(activity.teacherListEntity.hasNext);
			} else {
				// With index 0, or when no earlier entity exists, everything is replaced with a
				// fresh adapter, so a first-page load discards any earlier pages.
				activity.teacherListEntity = entity;
				activity.teacherAdapter = new TeacherListAdapter(activity, entity);
				activity.teacherListView.setAdapter(activity.teacherAdapter);
				activity.teacherListView.setPullLoadEnable(activity.teacherListEntity.hasNext);
			}
			activity.hideTipsView();
			// The empty dialog checks the adapter's count after merging, not the size of the new
			// page.
			if (activity.teacherAdapter.getCount() == 0) {
				CustomDialogs.createCommonDialog(activity, "没有搜索到老师", "确定", null,
						new DialogDismissListener(activity)).show();
			}
		} else if (result instanceof ResultEntity) {
			activity.showTipsView(false, true, ((ResultEntity) result).getMessage());
		} else {
			activity.showTipsView(false, true, activity.getString(R.string.network_or_server_error));
		}
		// These steps run for every result handled here, so the overlay and both spinners are
		// ended even after an error or a null response.
		activity.loadingView.setVisibility(View.GONE);
		activity.teacherListView.stopRefresh();
		activity.teacherListView.stopLoadMore();
		// The refresh time is formatted as month-day hour:minute in the configuration locale.
		String time = new SimpleDateFormat("MM-dd HH:mm", activity.getResources().getConfiguration().locale)
				.format(new Date());
		activity.teacherListView.setRefreshTime(time);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
            // Expects the returned intent to carry an sid string, which selects the teachers to
            // reload through TeacherListRefreshCallback.
            String sid = data.getStringExtra("sid");
            if(progressDialog == null) {
                progressDialog = CustomDialogs.createLoadingDialog(this);
            }
            progressDialog.show();
            WikiController.getInstance().getWikiTeachers(sid, new TeacherListRefreshCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden on entry, even though the header contains a search field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_wiki_teacher_list);

		String title = getIntent().getStringExtra("title");
		updateSubTitleBar(StringUtils.isEmpty(title) ? "教师列表" : title, R.drawable.icon_wiki_sx, new TeacherListRegionsClickListener(this));

		teacherListView = (XListView) findViewById(R.id.lv_wiki);
		teacherListView.setPullRefreshEnable(true);
		// Load-more starts off and is switched on only once a loaded page reports hasNext.
		teacherListView.setPullLoadEnable(false);
		teacherListView.setXListViewListener(refreshListener);
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

		View headerView = LayoutInflater.from(this).inflate(R.layout.header_wiki_teacher_list, null);
		searchEditText = (EditText) headerView.findViewById(R.id.et_wiki_search);
        // A search can start from either the keyboard's editor action or the search button, and
        // each has its own listener.
        searchEditText.setOnEditorActionListener(new TeacherListSearchEditorListener(this));
		headerView.findViewById(R.id.iv_wiki_search_btn).setOnClickListener(searchClickListener);
		teacherListView.addHeaderView(headerView);

        // The first request uses index 0, so the result replaces any list state.
        loadTeachers(0);
	}
}
