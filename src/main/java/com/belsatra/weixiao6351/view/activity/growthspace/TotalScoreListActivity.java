/*
 * Lists a student's past exams page by page, with pull-to-refresh and load-more. loadPage requests
 * a page with a TotalScoreListCallback that remembers its page index. refreshList then pushes
 * scoreList into the adapter, and stopLoading ends the pull indicators and stamps the refresh
 * time. onCreate wires up the list and loads page 0.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.model.jentity.ExamScoreListEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ExamScoreAdapter2;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 历史考试成绩列表
 *
 */
public class TotalScoreListActivity extends BaseActivity {

    /**
     * Read from the "number" extra and 0 when absent. It is passed both to the adapter and to
     * every page request.
     */
    long studentNumber;                         //学生的学号
    long courseId;                              //课程ID

    XListView listView;                         //考试列表
    RelativeLayout loadingLayout;               //首次加载中的提示页

    ExamScoreAdapter2 adapter;                  //考试列表数据适配器
    private GrowthController examScoreController;   //考试成绩同步控制器
    ReadRecordController examController;        //标记已读

    /**
     * Read by refreshList; null means nothing has loaded yet, and the list is left as it is.
     */
    ExamScoreListEntity scoreList; //考试列表数据对象


    /**
     * 点击考试列表的list项回调函数
     */
    private AdapterView.OnItemClickListener itemClickListener = new TotalScoreItemClickListener(this);

    /**
     * 下拉刷新、上拉加载的监听器
     */
    private com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener refreshListener = new TotalScoreRefreshListener(
            this);

    /**
     * 加载指定页的数据
     *
     * @param pageIndex 页码
     */
    final void loadPage(int pageIndex) {
        // The page size comes from a string resource. A value that is not an integer makes
        // parseInt throw NumberFormatException.
        int size = Integer.parseInt(this.getString(R.string.size));
        examScoreController.loadExamScores(courseId + "", pageIndex, size, studentNumber,
                    new TotalScoreListCallback(this, pageIndex));
    }

    /**
     * 数据加载完成后刷新列表
     *
     * @param pageIndex 页码
     */
    void refreshList(int pageIndex) {
        if (scoreList != null) {
            // Page 0 hands the adapter scoreList.list. Later pages only call notifyDataSetChanged
            // and pass no new list.
            if (pageIndex == 0) {
                adapter.setExams(scoreList.list);
            } else {
                adapter.notifyDataSetChanged();
            }
            // hasNext decides whether pulling up can load more, so false on the last page turns
            // load-more off.
            listView.setPullLoadEnable(scoreList.hasNext);
        }
    }

    /**
     * 结束刷新、加载状态并记录刷新时间
     */
    void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // The refresh time is the current time in month-day hour:minute form, formatted with the
        // default locale.
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        listView.setRefreshTime(time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_score_list);

        courseId = getIntent().getLongExtra("cid", 0);
        studentNumber = getIntent().getLongExtra("number", 0);
        updateSubTitleBar("历史成绩", -1, null);

        listView = (XListView) this.findViewById(R.id.lv_list);
        listView.setOnItemClickListener(itemClickListener);
        // Load-more starts enabled, and refreshList corrects it once hasNext is known.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(refreshListener);
        listView.setHeaderBackgroundResource(R.drawable.bg_main_common);
        loadingLayout = (RelativeLayout) this.findViewById(R.id.rl_loading);
        examScoreController = new GrowthController();
        examController = new ReadRecordController();
        adapter = new ExamScoreAdapter2(this, examController, studentNumber);
        listView.setAdapter(adapter);
        // Called after the adapter is set, so the first page has somewhere to go.
        this.loadPage(0);

        UsageReporter.getInstance();
        UsageReporter.report(23010);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        examScoreController = null;
        examController = null;
    }

}
