/*
 * Shows one exam's score report with a comment list below it. onCreate reads the course id, the
 * exam id and, for teachers, the student id from the intent. It then builds the list header and
 * comment bar, marks the exam read and starts a load whose callback receives the result.
 * refreshHeader fills the header from exam, so exam must be set first. showErrorDialog and
 * showOverdueDialog put up confirm-only dialogs whose buttons are handled by separate listeners.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.NumberUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.GridViewHeightUtils;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.jentity.ExamEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceReplyEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ScoreGridAdapter;
import com.belsatra.weixiao6351.view.adapter.SpaceReplyAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.SendView;

import java.util.ArrayList;

/**
 * 考试成绩详情页
 *
 */
public class TotalScoreDetailActivity extends BaseActivity {

    /**
     * Read from the "cid" extra and 0 when absent. It is passed as a string to the load request
     * and as a number to sendView.init.
     */
    long courseId;                                  //课程ID
    private long examId;                            //考试ID
    /**
     * Set only for the teacher role; for others it stays 0, and 0 is then what markRead, the load
     * request and sendView.pendingId receive.
     */
    private long studentNumber;                     //学生的学号

    ListView listView;                              //评论列表
    RelativeLayout loadingLayout;                   //首次加载中的提示页

    TextView titleText;                             //考试标题
    TextView dateText;                              //更新时间
    TextView scoreText;                             //总分
    TextView classRankText;                         //班级排名
    TextView classAvgText;                          //班级平均分
    TextView classMaxText;                          //班级最高分
    ImageView classRankIcon;                        //班级名次icon
    TextView schoolRankText;                        //校排名
    TextView schoolAvgText;                         //校平均分
    TextView schoolMaxText;                         //校最高分
    ImageView schoolRankIcon;                       //校名次icon
    GridView scoreGrid;                             //排列的科目成绩单表格
    /**
     * Receives the course list from refreshHeader through setScores.
     */
    ScoreGridAdapter scoreAdapter;                  //科目成绩单表格数据适配器

    private GrowthController examScoreController;   //成绩单数据同步的控制器
    private ReadRecordController examDetailController; //标记已读
    SpaceReplyAdapter loadingDialog;           //评论列表数据适配器
    /**
     * This must be non-null, with profile, clazz, school and their ranks all set, before
     * refreshHeader runs.
     */
    ExamEntity exam;                                //成绩单对象

    /**
     * 评论列表
     */
    public ArrayList<SpaceReplyEntity> replies = new ArrayList<>();

    /**
     * Created in onCreate and handed to sendView.init.
     */
    Dialog waitDialog;                              //等待对话框
    SendView sendView;                              //底部评论按钮

    /**
     * 发表评论后的回调函数
     */
    private ResultCallback sendCallback = new TotalScoreDetailReplyCallback(this);

    /**
     * 点击科目成绩列表项的回调函数
     */
    private AdapterView.OnItemClickListener itemClickListener = new TotalScoreDetailItemClickListener(this);

    /**
     * 显示出错提示对话框，点击确定后的处理由回调完成
     */
    void showErrorDialog(String message) {
        // Confirm-only dialog. What happens after the user taps confirm is left entirely to
        // TotalScoreDetailDialogClickListener.
        Dialog dialog = CustomDialogs.createCommonDialog(this, message, "确定", null,
                new TotalScoreDetailDialogClickListener(this));
        // Neither the back key nor an outside touch closes this dialog, so the confirm button and
        // its listener are the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 用成绩单数据刷新表头
     */
    void refreshHeader() {
        // Reads exam without null checks, so calling this before exam is set throws
        // NullPointerException.
        scoreText.setText(NumberUtils.format(exam.profile.score));
        titleText.setText(exam.profile.name);
        // dateline is in seconds and formatDate takes milliseconds, so a dateline of 60 becomes
        // 60000. The L suffix keeps the multiplication in long arithmetic, so large second counts
        // do not overflow int.
        dateText.setText("更新时间:" + DateUtils.formatDate(exam.profile.dateline * 1000L));
        classRankText.setText(NumberUtils.format(exam.clazz.rank.val));
        classAvgText.setText(NumberUtils.format(exam.clazz.avg));
        classMaxText.setText(NumberUtils.format(exam.clazz.max));
        // Any ord other than gt, lt or eq sets no icon and leaves whatever background the view
        // already had.
        if ("gt".equals(exam.clazz.rank.ord)) {
            classRankIcon.setBackgroundResource(R.drawable.icon_rise);
        } else if ("lt".equals(exam.clazz.rank.ord)) {
            classRankIcon.setBackgroundResource(R.drawable.icon_decline);
        } else if ("eq".equals(exam.clazz.rank.ord)) {
            classRankIcon.setBackgroundResource(R.drawable.icon_equal);
        }
        // 没有校排名时显示占位符
        if (exam.school.rank.val == 0.0F) {
            schoolRankText.setText("——");
            // INVISIBLE keeps the icon's space in the layout, so the header does not shift.
            schoolRankIcon.setVisibility(View.INVISIBLE);
            schoolAvgText.setText("——");
            schoolMaxText.setText("——");
        } else {
            schoolRankText.setText(NumberUtils.format(exam.school.rank.val));
            // Set explicitly to undo INVISIBLE in case a previous call hid the icon.
            schoolRankIcon.setVisibility(View.VISIBLE);
            if ("gt".equals(exam.school.rank.ord)) {
                schoolRankIcon.setBackgroundResource(R.drawable.icon_rise);
            } else if ("lt".equals(exam.school.rank.ord)) {
                schoolRankIcon.setBackgroundResource(R.drawable.icon_decline);
            } else if ("eq".equals(exam.school.rank.ord)) {
                schoolRankIcon.setBackgroundResource(R.drawable.icon_equal);
            }
            schoolAvgText.setText(NumberUtils.format(exam.school.avg));
            schoolMaxText.setText(NumberUtils.format(exam.school.max));
        }
        scoreAdapter.setScores(exam.courses);
        // Runs after setScores so the grid is resized for the new number of courses.
        GridViewHeightUtils.adjustHeightForThreeColumns(scoreGrid);
    }

    /**
     * 显示空间已过期的对话框
     */
    void showOverdueDialog() {
        Dialog dialog = CustomDialogs.createCommonDialog(this,
                getResources().getString(R.string.space_overdue), "确定", null,
                new TotalScoreDetailExitListener(this));
        // Like the error dialog, this one closes only through its button, which
        // TotalScoreDetailExitListener handles.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_score_detail);

        // Missing extras default to 0.
        courseId = getIntent().getLongExtra("cid", 0);
        examId = getIntent().getLongExtra("examID", 0);
        if (AppNavigator.isTeacherRole()) {
            studentNumber = getIntent().getLongExtra("number", 0);
        }
        // updateSpace for mainId runs only when the value is positive; a missing "mid" extra gives
        // 0 and skips it.
        long mainId = getIntent().getLongExtra("mid",0);
        if(mainId > 0){
            RedDotManager.getInstance().updateSpace(mainId,courseId, examId);
        }

        updateSubTitleBar("成绩详情", -1, null);

        //消除红点
        RedDotManager.getInstance().updateSpace(10006,courseId, examId);

        listView = (ListView) this.findViewById(R.id.lv_list);
        loadingLayout = (RelativeLayout) this.findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        //显示成绩的表头
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_total_score_detail, null);
        scoreText = (TextView) headerView.findViewById(R.id.tv_total_score);
        titleText = (TextView) headerView.findViewById(R.id.tv_exam_title);
        dateText = (TextView) headerView.findViewById(R.id.tv_date);
        classRankText = (TextView) headerView.findViewById(R.id.tv_class_rank);
        classAvgText = (TextView) headerView.findViewById(R.id.tv_class_avg);
        classMaxText = (TextView) headerView.findViewById(R.id.tv_class_highest);
        schoolRankText = (TextView) headerView.findViewById(R.id.tv_school_rank);
        schoolAvgText = (TextView) headerView.findViewById(R.id.tv_school_avg);
        schoolMaxText = (TextView) headerView.findViewById(R.id.tv_school_highest);
        classRankIcon = (ImageView) headerView.findViewById(R.id.iv_class_rank);
        schoolRankIcon = (ImageView) headerView.findViewById(R.id.iv_school_rank);
        scoreGrid = (GridView) headerView.findViewById(R.id.gv_scores);
        scoreAdapter = new ScoreGridAdapter(this);
        scoreGrid.setAdapter(scoreAdapter);
        scoreGrid.setOnItemClickListener(itemClickListener);
        // The grid is disabled for teachers, so taps on it are not handled for them.
        if (AppNavigator.isTeacherRole()) {
            scoreGrid.setEnabled(false);
        }

        // Added as a header so the score block scrolls together with the comments.
        listView.addHeaderView(headerView);

        waitDialog = CustomDialogs.createLoadingDialog(this);
        sendView = (SendView) findViewById(R.id.send_view);
        sendView.setVisibility(View.VISIBLE);
        // Replies posted from the bar go to sendCallback, a TotalScoreDetailReplyCallback bound to
        // this activity.
        sendView.setCallBack(sendCallback);
        sendView.setFid(examId);
        // Carries studentNumber, which is 0 outside the teacher role.
        sendView.pendingId = studentNumber;
        sendView.init(this, courseId, examId, waitDialog, 7);
        sendView.setIconForCircle();
        sendView.setCircleDetail(true);
        sendView.updateButtons();
        listView.setOnTouchListener(new TotalScoreDetailTouchListener(this));

        examScoreController = new GrowthController();
        examDetailController  = new ReadRecordController();
        // Marks the exam read as soon as the page opens, before the score data has loaded.
        examDetailController.markRead(studentNumber, examId);

        // courseId is sent as a string, and the result goes to TotalScoreDetailLoadCallback, which
        // holds this activity.
        examScoreController.loadGrowthMainList(courseId + "", examId, studentNumber, 0,
                new TotalScoreDetailLoadCallback(this));

        // Reports usage event 23011 each time the page is created.
        UsageReporter.getInstance();
        UsageReporter.report(23011);
    }

    @Override
    public void onDestroy() {
        // The controllers are dropped before super.onDestroy. sendView is released only if
        // onCreate got far enough to find it.
        examScoreController = null;
        examDetailController = null;
        if (sendView != null) {
            sendView.release();
        }
        super.onDestroy();
    }

}
