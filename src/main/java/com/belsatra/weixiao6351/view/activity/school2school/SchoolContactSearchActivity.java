/*
 * Searches schools by keyword, with pages of results. search() checks the input, hides the
 * keyboard and calls doSearch for page 0. doSearch shows a loading dialog, reads the "rid" region
 * extra and sends the keyword, page, page size and region to controller.voteNews with a
 * SchoolSearchResultCallback. handleSearchResult merges a reply into the list, replacing it for
 * page 0 and appending later pages, then sets pull-to-load from the reply's hasNext flag. Tapping
 * a result goes to SchoolItemClickListener2, and pulling for more goes to SchoolLoadMoreListener.
 */
package com.belsatra.weixiao6351.view.activity.school2school;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.NewsActionController;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolEntity;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolSearchEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;
import com.belsatra.weixiao6351.view.adapter.WikiSchoolAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SchoolContactSearchActivity extends BaseActivity {
    private RelativeLayout loadingLayout;
    /**
     * The keyword of the last search started from search().
     */
    String keyword;
    private EditText searchInput;
    private ImageView searchButton;
    /**
     * The latest successful reply; its hasNext flag decides whether the list offers more pages.
     */
    OtherSchoolSearchEntity searchResult;
    ArrayList<OtherSchoolEntity> schoolList;
    XListView listView;
    WikiSchoolAdapter adapter;
    private View headerView;

    private NewsActionController controller;

    private View.OnClickListener searchClickListener = new SearchClickListener(this);
    private PullToRefreshListener pullRefreshListener = new SchoolLoadMoreListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new SchoolItemClickListener2(this);
    Dialog loadingDialog;
    /**
     * Read again from the "rid" extra on each doSearch, and 0 when the extra is absent.
     */
    private int regionId;

    /**
     * Static and given the activity explicitly; it hides the loading dialog, merges or reports the
     * reply, and always ends the list's refresh and load-more states.
     */
    static void handleSearchResult(SchoolContactSearchActivity activity, int page, Object obj) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        if (obj instanceof ResultEntity) {
            activity.showTipsView(false, true, ((ResultEntity) obj).getMessage());
        } else if (obj instanceof OtherSchoolSearchEntity) {
            activity.searchResult = (OtherSchoolSearchEntity) obj;
            ArrayList<OtherSchoolEntity> schoolList2 = activity.searchResult.list;
            // Page 0 replaces the list and builds a new adapter. A later page with no list yet
            // does the same. Otherwise results are appended: for example, 10 schools on page 0
            // plus 10 on page 1 gives 20 items through setEntities.
            if (page == 0 || activity.schoolList == null) {
                activity.schoolList = schoolList2;
                activity.adapter = new WikiSchoolAdapter(activity, activity.schoolList);
                activity.listView.setAdapter(activity.adapter);
            } else {
                if (schoolList2 != null) {
                    activity.schoolList.addAll(schoolList2);
                }
                activity.adapter.setEntities(activity.schoolList);
            }

            //配置上拉加载
            activity.listView.setPullLoadEnable(activity.searchResult.hasNext);
            // A reply without a list shows the network or server error toast. A list that leaves
            // the adapter empty shows "no matching schools"; after appending to a non-empty list
            // this cannot happen.
            if (schoolList2 != null) {
                if (activity.adapter.getCount() == 0) {
                    ToastUtils.showToast("没有相关学校");
                }
            } else {
                ToastUtils.showToast("网络异常或服务器异常");
            }
        } else {
            ToastUtils.showToast("网络异常或服务器异常");
        }
        // Both indicators are stopped in every branch so neither spinner stays visible after an
        // error.
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        // The refresh label shows month-day and hour:minute of the moment the reply was handled.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date();
        String time = format.format(date);
        activity.listView.setRefreshTime(time);
    }

    /**
     * Starts a request for one page of results for the given keyword.
     */
    void doSearch(String keyword, int page) {
        regionId = getIntent().getIntExtra("rid", 0);
        if (loadingDialog == null) {
            // The loading dialog is built on the first search and reused afterwards.
            loadingDialog = CustomDialogs.createLoadingDialog(this);
        }
        loadingDialog.show();
        // The page size comes from the R.string.size resource, which must hold a decimal integer
        // or Integer.valueOf throws.
        int pageSize = Integer.valueOf(getString(R.string.size));
        controller.voteNews(keyword, page, pageSize, regionId, new SchoolSearchResultCallback(this, page, pageSize));
    }

    void search() {
        // Empty input only shows a toast asking for a keyword; input made only of spaces is not
        // empty and is searched.
        if (!TextUtils.isEmpty(searchInput.getText())) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before searching so it does not cover the results.
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            keyword = searchInput.getText().toString();
            // A new search always starts at page 0, so it replaces any earlier results.
            doSearch(keyword, 0);
        } else {
            ToastUtils.showToast("请输入关键字");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_school_contact_search);

        controller = new NewsActionController();
        listView = (XListView) findViewById(R.id.xlv_school);
        listView.setXListViewListener(pullRefreshListener);
        listView.setOnItemClickListener(itemClickListener);
        // Loading more stays off until a reply's hasNext turns it on; pull-to-refresh stays off on
        // this screen.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        // Touching the list hides the keyboard so results can be browsed.
        listView.setOnTouchListener(new HideKeyboardTouchListener(this));
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.GONE);
        updateSubTitleBar(getIntent().getStringExtra("title"), -1, null);

        headerView = LayoutInflater.from(this).inflate(R.layout.header_school_contact_search, null);
        searchInput = (EditText) headerView.findViewById(R.id.et_school_search);

        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        // Focus goes to the search box so the user can type right away.
        searchInput.requestFocus();
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchButton = (ImageView) headerView.findViewById(R.id.iv_school_search_btn);
        searchButton.setOnClickListener(searchClickListener);
        // The header is added before setAdapter(null); because the list has a header row, the
        // search box is shown before any results exist.
        listView.addHeaderView(headerView);
        listView.setAdapter(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller = null;
    }

    /**
     * Touches that no view takes hide the keyboard of the focused view; HIDE_NOT_ALWAYS only hides
     * it if it was not forced open.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (this.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }
}
