/*
 * Screen combining a paged question list with pull-to-refresh, an inspector gallery, four topic
 * buttons, a more button and a question-submit button. onCreate wires the views and starts two
 * EduinManager requests: loadPage for questions, handled by EduinQuestionsCallback, and
 * loadInspectors, handled by EduinWebViewCallback. A RESULT_OK from a started screen turns loading
 * back on and repeats both requests. The title-bar button opens a popup menu that is built once
 * and reused, whose rows go to EduinMenuClickListener.
 */
package com.belsatra.weixiao6351.view.activity.eduin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.eduin.EduinManager;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.jentity.EduinInspectors;
import com.belsatra.weixiao6351.model.jentity.EduinQuestionEntity;
import com.belsatra.weixiao6351.model.jentity.EduinWebViewEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.EduinQuestionAdapter;
import com.belsatra.weixiao6351.view.customview.gallery.FlingGalleryAdapter;
import com.belsatra.weixiao6351.view.customview.gallery.FlingGalleryHouse;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EduinActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshListener {

    /**
     * Gallery position used to pick the inspector when the submit button is pressed.
     */
    int selectedIndex;

    EduinQuestionAdapter adapter;

    Button bzButton;

    private EduinManager dataManager;

    FlingGalleryHouse gallery;

    FlingGalleryAdapter galleryAdapter;

    Button jgButton;

    RelativeLayout loadingLayout;

    Button lcButton;

    XListView listView; // 主内容列表

    Button moreButton;

    /**
     * Offset for the next load: 0 on refresh, the current question count on load-more.
     */
    int pageIndex;

    /**
     * Null until showPopup first runs, then reused.
     */
    PopupWindow popupWindow;

    View.OnClickListener popupItemClickListener = new EduinMenuClickListener(this);

    List<EduinQuestionEntity> questions = new ArrayList<EduinQuestionEntity>();

    Button reqButton;

    /**
     * Starts true; disableLoading clears it and onActivityResult sets it again.
     */
    boolean showLoading = true;

    String title;

    Button tzButton;

    /**
     * Anchor below which the popup menu drops down.
     */
    RelativeLayout titleBarRight;

    /** 首次调用时创建弹出菜单，并显示在标题栏右侧下方 */
    static void showPopup(EduinActivity activity) {
        // The popup is built only on the first call; later calls just show it again.
        if (activity.popupWindow == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_edu_inspector_popup, null);
            // Created focusable, with a size that wraps its content.
            activity.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            activity.popupWindow.setTouchable(true);
            activity.popupWindow.setOutsideTouchable(true);
            // Sets a background drawable with no bitmap, which PopupWindow uses so that outside
            // touches can dismiss it.
            activity.popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
            // Both menu rows share one listener.
            view.findViewById(R.id.ll_set_profile).setOnClickListener(activity.popupItemClickListener);
            view.findViewById(R.id.ll_answer_questions).setOnClickListener(activity.popupItemClickListener);
        }
        // Drops the popup below the right side of the title bar.
        activity.popupWindow.showAsDropDown(activity.titleBarRight);
    }

    private void loadPage(final int page) {
        // The loading layout is shown only while showLoading is set, and only if it is not already
        // visible.
        if (showLoading && loadingLayout.getVisibility() != View.VISIBLE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }

        // The page size is parsed from the size string resource; a non-numeric value throws
        // NumberFormatException.
        final int pageSize = Integer.valueOf(getString(R.string.size));
        dataManager.requestInteractions(page, pageSize, new EduinQuestionsCallback(this, pageSize));
    }

    private void loadInspectors() {
        // Gallery and topic data come from a separate request from the question list.
        dataManager.requestInformation(new EduinWebViewCallback(this));
    }

    static boolean disableLoading(EduinActivity activity) {
        // It always returns false.
        activity.showLoading = false;
        return false;
    }

    /** 结束刷新和加载并更新刷新时间 */
    static void stopRefresh(EduinActivity activity) {
        // Ends both the refresh and the load-more animation, whichever one is running.
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        // The refresh time is formatted as month-day hour:minute in the default locale.
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
        activity.listView.setRefreshTime(time);
    }

    static void hideLoading(EduinActivity activity) {
        // The visibility is changed only if the layout is not already GONE.
        if (activity.loadingLayout.getVisibility() != View.GONE) {
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    public final void setGalleryCanTouch(final int visibility) {
        // The gallery accepts touches only when the given visibility is GONE; passing
        // View.VISIBLE, for example, turns gallery touch off.
        gallery.setCanTouch(View.GONE == visibility);
    }

    @Override
    public final void onRefresh() {
        // A refresh starts again from offset 0.
        pageIndex = 0;
        loadPage(pageIndex);
    }

    @Override
    public final void onLoadMore() {
        // With 20 questions held, the next request asks for offset 20.
        pageIndex = questions.size();
        loadPage(pageIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Turns showLoading back on, since disableLoading may have cleared it, then repeats
            // both requests from the start.
            showLoading = true;
            loadPage(0);
            loadInspectors();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The four topic buttons share one path that reads message, title and pics from the
            // EduinWebViewEntity set as the button's tag.
            case R.id.btn_dxtz:
            case R.id.btn_dxbz:
            case R.id.btn_dxlc:
            case R.id.btn_dxjg:
                intent = new Intent(this, EduinModelActivity.class);
                intent.putExtra("extra_model_data", ((EduinWebViewEntity)v.getTag()).getMessage());
                intent.putExtra("extra_model_title", ((EduinWebViewEntity)v.getTag()).getTitle());
                intent.putExtra("extra_model_pics", ((EduinWebViewEntity)v.getTag()).pics);
                startActivity(intent);
                break;
            case R.id.btn_eduin_more:
                startActivity(new Intent(this, EduinMoreModelActivity.class));
                break;
            case R.id.btn_req_question:
                intent = new Intent(this, EduinCommitActivity.class);
                // Picks the inspector at selectedIndex; if it is null, nothing is started.
                EduinInspectors inspector = (EduinInspectors)galleryAdapter.getItem(selectedIndex);
                if (null != inspector) {
                    // The inspector uid is narrowed to int for the extra.
                    intent.putExtra("extra_commit_rid", (int)inspector.getUid());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reports usage event 7001 each time the screen is created.
        UsageReporter.getInstance().report(7001);

        setContentView(R.layout.activity_eduin);

        title = getIntent().getStringExtra("title");
        // The title-bar right button uses the more icon, handled by EduinRetryClickListener.
        updateSubTitleBar(title, R.drawable.icon_more, new EduinRetryClickListener(this));

        // The right title-bar button is shown only for the school role.
        if (AppNavigator.isSchoolRole()) {
            setRightTitleBarBtnVisable(View.VISIBLE);
        } else {
            setRightTitleBarBtnVisable(View.GONE);
        }

        dataManager = EduinManager.getInstance();
        adapter = new EduinQuestionAdapter(this);

        listView = (XListView) findViewById(R.id.lv_eduin);
        // Load-more starts disabled.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        gallery = (FlingGalleryHouse) findViewById(R.id.fl_fling_galery);
        // The gallery adapter is bound to the gallery view it will fill.
        galleryAdapter = new FlingGalleryAdapter(this, gallery);

        titleBarRight = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        // Shown from the start, ahead of the first load.
        loadingLayout.setVisibility(View.VISIBLE);

        reqButton = (Button) findViewById(R.id.btn_req_question);
        reqButton.setOnClickListener(this);
        // The submit button starts hidden.
        reqButton.setVisibility(View.GONE);

        tzButton = (Button) findViewById(R.id.btn_dxtz);
        tzButton.setOnClickListener(this);

        bzButton = (Button) findViewById(R.id.btn_dxbz);
        bzButton.setOnClickListener(this);

        lcButton = (Button) findViewById(R.id.btn_dxlc);
        lcButton.setOnClickListener(this);

        jgButton = (Button) findViewById(R.id.btn_dxjg);
        jgButton.setOnClickListener(this);

        moreButton = (Button)findViewById(R.id.btn_eduin_more);
        moreButton.setOnClickListener(this);
        // The more button starts hidden.
        moreButton.setVisibility(View.GONE);

        // Both requests are started here; nothing in this method orders their replies.
        loadPage(0);
        loadInspectors();
    }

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
        Intent intent = new Intent(EduinActivity.this, EduinQuestionDetailActivity.class);
        intent.putExtra("extra_sei_entity", entity);
        startActivity(intent);
    }
}
