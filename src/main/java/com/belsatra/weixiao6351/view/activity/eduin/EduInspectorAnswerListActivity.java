/*
 * Paged list of questions for the stored user, fetched through EduinManager.requestQuestionList
 * and shown in an XListView with pull-to-refresh. onRefresh and onLoadMore set pageIndex and call
 * loadPage, which may show the loading layout and hands the reply to AnswerListCallback. Tapping a
 * row opens EduinQuestionAnswerActivity for a result; RESULT_OK on return reloads pageIndex and
 * passes RESULT_OK on to this screen's caller. onDestroy clears the manager's web view entity
 * list.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.eduin.EduinManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.EduinQuestionAdapter;
import com.belsatra.weixiao6351.view.customview.gallery.FlingGalleryHouse;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EduInspectorAnswerListActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshListener {

    EduinQuestionAdapter adapter;

    private EduinManager dataManager;

    XListView listView; // 主内容列表

    RelativeLayout loadingLayout;

    /**
     * Filled by the load callback; its size is the offset used when loading more.
     */
    List<EduinQuestionEntity> questions = new ArrayList<EduinQuestionEntity>();

    private FlingGalleryHouse gallery;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Reloads the current pageIndex rather than page 0.
            loadPage(pageIndex);
            setResult(Activity.RESULT_OK);
        }
    }

    private void loadPage(int page) {
        // The loading layout is shown only while showLoading is set, and only if it is not already
        // visible.
        if (showLoading && (loadingLayout.getVisibility() != View.VISIBLE)) {
            loadingLayout.setVisibility(View.VISIBLE);
        }

        // The page size is parsed from the size string resource; a non-numeric value throws
        // NumberFormatException.
        int pageSize = Integer.valueOf(getString(R.string.size));
        dataManager.requestQuestionList(userId, page, pageSize, new AnswerListCallback(this, pageSize));
    }

    /**
     * Turns the loading layout off for later loads; it always returns false.
     */
    static boolean disableLoading(EduInspectorAnswerListActivity activity) {
        activity.showLoading = false;
        return false;
    }

    /** 结束刷新和加载并更新刷新时间 */
    static void stopRefresh(EduInspectorAnswerListActivity activity) {
        // Ends both the refresh and the load-more animation, whichever one is running.
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        // The refresh time is formatted as month-day hour:minute in the default locale.
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
        activity.listView.setRefreshTime(time);
    }

    private long userId;

    @Override
    public final void onRefresh() {
        // A refresh starts again from offset 0.
        pageIndex = 0;
        loadPage(pageIndex);
    }

    @Override
    public final void onLoadMore() {
        // pageIndex is the number of questions already held, so it acts as an offset: with 20
        // loaded, the next request asks for offset 20.
        pageIndex = questions.size();
        loadPage(pageIndex);
    }

    int pageIndex;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userId = PreferenceStore.getInstance().getUidLong();

        setContentView(R.layout.activity_edu_inspector_answer_list);

        title = getIntent().getStringExtra("title");
        updateSubTitleBar(title, -1, null);

        dataManager = EduinManager.getInstance();
        adapter = new EduinQuestionAdapter(this);

        listView = (XListView) findViewById(R.id.lv_eduin);
        // Load-more starts disabled.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        gallery = (FlingGalleryHouse) findViewById(R.id.fl_fling_galery);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

        // The first load uses offset 0 and shows the loading layout, since showLoading starts
        // true.
        loadPage(0);

    }

    /**
     * Cleared by disableLoading; nothing in this class sets it back to true.
     */
    boolean showLoading = true;

    @Override
    protected void onDestroy() {
        // Clears the entity list held by the shared EduinManager, if it has one.
        if (dataManager.getWebViewEntities() != null) {
            dataManager.getWebViewEntities().clear();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        // position is shifted down by one, so list position 1 maps to adapter item 0.
        EduinQuestionEntity entity = (EduinQuestionEntity)adapter.getItem(position - 1);
        Intent intent = new Intent(this, EduinQuestionAnswerActivity.class);
        intent.putExtra("extra_sei_entity", entity);
        intent.putExtra("title", title);
        // Request code 0; onActivityResult checks only the result code.
        startActivityForResult(intent, 0);
    }
}
