/*
 * Shows a paged list of knowledge classes filtered by category, course and grade. The three
 * filters are picked from list views inside a right-side SlidingMenu. Their selected ids go into
 * loadClasses, which sends them as strings to getWikiClassSearch together with a
 * WikiClassListCallback that carries the page number. onClassListResult merges each page and fills
 * the filter menus once, from the first non-null result, and onLoadFinished resets the
 * pull-to-refresh header. A local broadcast receiver for the "paid_class" action is registered in
 * onCreate and removed in onDestroy.
 */
package com.belsatra.weixiao6351.view.activity.wiki;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.WikiController;
import com.belsatra.weixiao6351.model.jentity.WikiClassListEntity;
import com.belsatra.weixiao6351.model.jentity.WikiFilterEntity;
import com.belsatra.weixiao6351.view.adapter.RegionAdapter;
import com.belsatra.weixiao6351.view.adapter.WikiClassAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;
import com.slidingmenu.lib.SlidingMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WikiClassActivity extends BaseActivity {
    /**
     * Accumulated result: its list grows as pages are appended, and its filters supply the names
     * shown in the menus.
     */
    WikiClassListEntity classList;

    XListView listView;
    WikiClassAdapter classAdapter;
    RegionAdapter categoryAdapter;
    RegionAdapter courseAdapter;
    RegionAdapter gradeAdapter;
    ListView categoryList;
    ListView courseList;
    ListView gradeList;
    SlidingMenu menu;
    RelativeLayout loadingView;
    private TextView categoryText;
    private TextView courseText;
    private TextView gradeText;

    String categoryName;
    String courseName;
    String gradeName;
    /**
     * Selected filter ids. 0 means no filter, and it also makes updateFilterTitles show the
     * placeholder label.
     */
    int category;
    int course;
    int grade;
    int pageNumber;

    private WikiClassReceiver paidClassReceiver;

    private AdapterView.OnItemClickListener menuItemClickListener = new WikiClassItemClickListener(this);
    Handler refreshHandler = new WikiClassHandler(this);
    private PullToRefreshListener refreshListener = new WikiClassRefreshListener(this);
    private View.OnClickListener filterClickListener = new WikiClassFilterClickListener(this);

    /**
     * Each label depends on the id, not the name. For example, with course 0 the placeholder is
     * shown even if courseName still holds an earlier choice.
     */
    final void updateFilterTitles() {
        if (category == 0) {
            categoryText.setText("类型");
        } else {
            categoryText.setText(categoryName);
        }
        if (course == 0) {
            courseText.setText("科目");
        } else {
            courseText.setText(courseName);
        }
        if (grade == 0) {
            gradeText.setText("年级");
        } else {
            gradeText.setText(gradeName);
        }
    }

    final void loadClasses(int pageNum) {
        int size = Integer.valueOf(getString(R.string.size));
        // Ids are turned into strings by concatenation, so category 3 is sent as "3" and no filter
        // as "0". The keyword argument is empty for this screen.
        WikiController.getInstance().getWikiClassSearch(pageNum, size, category + "", course + "", grade + "", "", new WikiClassListCallback(this, pageNum));
    }

    // Page 0 replaces the list, later pages are appended; the filter menus are filled once.
    static void onClassListResult(WikiClassActivity activity, int pageNum, WikiClassListEntity result) {
        if (result != null) {
            // Example: a page 1 result is merged into the page 0 list. If classList is null
            // because no page has loaded yet, the page is handled as a first page.
            if (pageNum != 0 && activity.classList != null) {
                // The adapter was built from this same list object, because classList was set to
                // the result whose list it received, so notifyDataSetChanged redraws with the
                // appended rows.
                activity.classList.list.addAll(result.list);
                // Paging fields are overwritten by the newest page, so hasNext always reflects the
                // last reply.
                activity.classList.count = result.count;
                activity.classList.last = result.last;
                activity.classList.hasNext = result.hasNext;
                activity.classList.page = result.page;
                activity.classList.size = result.size;
                activity.classAdapter.notifyDataSetChanged();
                activity.listView.setPullLoadEnable(activity.classList.hasNext);
                activity.hideTipsView();
                activity.hideTipsView();
            } else {
                activity.classList = result;
                activity.classAdapter = new WikiClassAdapter(activity, result.list);
                activity.listView.setAdapter(activity.classAdapter);
                // Load-more is enabled only while the reply reports hasNext.
                activity.listView.setPullLoadEnable(activity.classList.hasNext);
                if (activity.classAdapter.getCount() == 0) {
                    activity.showTipsView(false, true, "没有相关的内容");
                } else {
                    activity.hideTipsView();
                }
            }
            // The menu adapters are built once, from the first non-null result. Filter lists in
            // later replies are ignored, and the menus survive refreshes and filter changes.
            if (activity.categoryAdapter == null) {
                activity.categoryAdapter = new RegionAdapter(activity, activity.getFilterNames(0));
                activity.categoryAdapter.resetDisplay();
                activity.categoryList.setAdapter(activity.categoryAdapter);
            }
            if (activity.courseAdapter == null) {
                activity.courseAdapter = new RegionAdapter(activity, activity.getFilterNames(1));
                activity.courseAdapter.resetDisplay();
                activity.courseList.setAdapter(activity.courseAdapter);
            }
            if (activity.gradeAdapter == null) {
                activity.gradeAdapter = new RegionAdapter(activity, activity.getFilterNames(2));
                activity.gradeAdapter.resetDisplay();
                activity.gradeList.setAdapter(activity.gradeAdapter);
            }
            activity.updateFilterTitles();
        }
    }

    /**
     * Type 0 reads categories, 1 reads courses and 2 reads grades; any other type returns an empty
     * list. classList must already be set, which onClassListResult ensures before it calls this.
     */
    final ArrayList<String> getFilterNames(int type) {
        ArrayList<String> list = new ArrayList<String>();
        ArrayList<WikiFilterEntity> list2 = new ArrayList<WikiFilterEntity>();
        if (type == 0) {
            list2 = classList.filters.categories;
        } else if (type == 1) {
            list2 = classList.filters.courses;
        } else if (type == 2) {
            list2 = classList.filters.grades;
        }
        for (WikiFilterEntity entity : list2) {
            list.add(entity.name);
        }
        return list;
    }

    // Ends the pull-to-refresh / load-more state and stamps the refresh time.
    static void onLoadFinished(WikiClassActivity activity) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        // Formats the time with the configuration locale, not the default one.
        String time = new SimpleDateFormat("MM-dd HH:mm", activity.getResources().getConfiguration().locale)
                .format(new Date());
        activity.listView.setRefreshTime(time);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter menu and leaves the activity only when no menu is
        // showing.
        if (menu != null && menu.isMenuShowing()) {
            menu.toggle();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The field is null on every new instance, so the receiver is registered once per
        // activity.
        if (paidClassReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("paid_class");
            paidClassReceiver = new WikiClassReceiver(this, (byte) 0);
            // Registered on the application context, with the matching unregister in onDestroy.
            LocalBroadcastManager.getInstance(MainApplication.getAppContext()).registerReceiver(paidClassReceiver, intentFilter);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_wiki_class);
        updateSubTitleBar("知识点", -1, null);
        listView = (XListView) findViewById(R.id.lv_wiki);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until a page reports hasNext.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(refreshListener);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

        findViewById(R.id.ll_category).setOnClickListener(filterClickListener);
        findViewById(R.id.ll_course).setOnClickListener(filterClickListener);
        findViewById(R.id.ll_grade).setOnClickListener(filterClickListener);
        categoryText = (TextView) findViewById(R.id.tv_category);
        courseText = (TextView) findViewById(R.id.tv_course);
        gradeText = (TextView) findViewById(R.id.tv_grade);
        // All ids start at 0, so the first call shows the three placeholder labels.
        updateFilterTitles();

        LayoutInflater inflater = LayoutInflater.from(this);
        View menuView = inflater.inflate(R.layout.menu_wiki_class, null);
        categoryList = (ListView) menuView.findViewById(R.id.lv_menu_category);
        categoryList.setOnItemClickListener(menuItemClickListener);
        courseList = (ListView) menuView.findViewById(R.id.lv_menu_course);
        courseList.setOnItemClickListener(menuItemClickListener);
        gradeList = (ListView) menuView.findViewById(R.id.lv_menu_grade);
        gradeList.setOnItemClickListener(menuItemClickListener);
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.RIGHT);
        // Swiping on the content does not open the menu, so it opens only through a toggle call.
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

        menu.setShadowWidthRes(R.dimen.shadow_width);
        menu.setShadowDrawable(R.drawable.img_wiki_line);
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        menu.setFadeDegree(0.35f);
        // SLIDING_CONTENT attaches the menu beside the activity's content area, not the whole
        // window.
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(menuView);

        // The first request uses page 0 with every filter at 0.
        loadClasses(0);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no "paid_class" broadcast reaches a destroyed
        // activity.
        if (paidClassReceiver != null) {
            LocalBroadcastManager.getInstance(MainApplication.getAppContext()).unregisterReceiver(paidClassReceiver);
        }
        super.onDestroy();
    }
}
