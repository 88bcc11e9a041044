/*
 * Shows one physical test report with its comment thread. onCreate reads the class and report ids,
 * and for teachers the number id, from the intent. It updates red-dot state, marks the record read
 * and builds a list whose header holds the score fields and a course grid. It also sets up a send
 * view for replies and starts the request whose result goes to PhysicalDetailLoadCallback.
 * showData fills the header and comments, and showErrorDialog shows the error text; both read
 * physicalEntity, so it must be set before either runs.
 */
package com.belsatra.weixiao6351.view.activity.growthspace;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.GrowthController;
import com.belsatra.weixiao6351.controller.wiki.ReadRecordController;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.controller.wiki.GridViewHeightUtils;
import com.belsatra.weixiao6351.model.jentity.PhysicalEntity;
import com.belsatra.weixiao6351.model.jentity.SpaceReplyEntity;
import com.belsatra.weixiao6351.view.adapter.PhysicalScoreAdapter;
import com.belsatra.weixiao6351.view.adapter.SpaceReplyAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.SendView;

import java.util.ArrayList;

public class PhysicalDetailActivity extends BaseActivity {

    RelativeLayout loadingLayout;
    ListView listView;

    TextView titleText;
    TextView scoreText;
    TextView dateText;
    TextView gradeRankText;
    TextView adviceText;
    GridView scoreGrid;
    PhysicalScoreAdapter scoreAdapter;

    PhysicalEntity physicalEntity;

    SpaceReplyAdapter commentAdapter;
    /**
     * Handed to SpaceReplyAdapter when the adapter is built; showData later passes the loaded
     * comments through setReplyList.
     */
    public ArrayList<SpaceReplyEntity> replyList = new ArrayList<SpaceReplyEntity>();

    private long classId;
    /**
     * Read from the "number" extra only for teachers; for other roles it stays 0, and that 0 is
     * what markRead, sendView.pendingId and the load request receive.
     */
    private long numberId;
    private long physicalId;

    private GrowthController detailController;
    private ReadRecordController physicalController;

    private SendView sendView;

    Dialog loadingDialog;

    /**
     * Given to sendView through setCallBack, so reply-send results arrive here.
     */
    private ResultCallback sendCallback = new PhysicalDetailReplyCallback(this);
    private View.OnClickListener titleClickListener = new PhysicalDetailWebLinkListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_detail);
        updateSubTitleTextBar("体测报告详情", "标准", titleClickListener);
        if (AppNavigator.isTeacherRole()) {
            setRightTitleBarBtnVisable(View.GONE);//教师隐藏右上标准按钮
        }
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

        classId = getIntent().getLongExtra("cid", 0);
        physicalId = getIntent().getLongExtra("pid", 0);
        if (AppNavigator.isTeacherRole()) {
            numberId = getIntent().getLongExtra("number", 0);
        }

        long mountId = getIntent().getLongExtra("mid", 0);
        // The update for the "mid" extra runs only when that id is positive; the update with the
        // fixed id below runs on every open.
        if (mountId > 0) {
            RedDotManager.getInstance().updateSpace(mountId, classId, physicalId);
        }
        RedDotManager.getInstance().updateSpace(10005L, classId, physicalId);

        detailController = new GrowthController();
        physicalController = new ReadRecordController();
        // Called on every open, before the detail request starts and whatever its outcome.
        physicalController.markRead(numberId, physicalId);
        listView = (ListView) findViewById(R.id.lv_list);

        View v = LayoutInflater.from(this).inflate(R.layout.header_physical_detail, null);
        titleText = (TextView) v.findViewById(R.id.tv_title);
        scoreText = (TextView) v.findViewById(R.id.tv_score);
        dateText = (TextView) v.findViewById(R.id.tv_date);
        gradeRankText = (TextView) v.findViewById(R.id.tv_grade_rank);
        adviceText = (TextView) v.findViewById(R.id.tv_advice);
        scoreGrid = (GridView) v.findViewById(R.id.gv_scores);
        scoreAdapter = new PhysicalScoreAdapter(this);
        scoreGrid.setAdapter(scoreAdapter);

        // The header is added before setAdapter further down, the order older Android versions
        // require.
        listView.addHeaderView(v);

        loadingDialog = CustomDialogs.createLoadingDialog(this);

        sendView = (SendView) findViewById(R.id.send_view);
        sendView.setVisibility(View.VISIBLE);
        sendView.setFid(physicalId);
        sendView.pendingId = numberId;
        sendView.setCallBack(sendCallback);
        // updateButtons runs last, after the fid, pending id, callback, dialog and circle settings
        // have all been applied.
        sendView.init(this, classId, physicalId, loadingDialog, 9);
        sendView.setIconForCircle();
        sendView.setCircleDetail(true);
        sendView.updateButtons();

        commentAdapter = new SpaceReplyAdapter(this, null, sendView, replyList);
        commentAdapter.setLinkColor(R.color.text_growth_body);
        listView.setAdapter(commentAdapter);
        listView.setOnTouchListener(new PhysicalDetailTouchListener(this));

        // classId, physicalId and numberId identify the report; the outcome is routed to
        // PhysicalDetailLoadCallback.
        detailController.deleteGrowthRecord(classId, physicalId, numberId, new PhysicalDetailLoadCallback(this));

        UsageReporter.getInstance();
        UsageReporter.report(23023);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the controller references; sendView.release runs only when the view was found.
        detailController = null;
        physicalController = null;
        if (sendView != null) {
            sendView.release();
        }
    }

    static void showErrorDialog(PhysicalDetailActivity activity) {
        // The message is physicalEntity.error; back and outside touches cannot dismiss the dialog,
        // so its button with PhysicalDetailConfirmListener is the only way out.
        Dialog dialog = CustomDialogs.createCommonDialog(activity, activity.physicalEntity.error, "确定", null,
                new PhysicalDetailConfirmListener(activity));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    static void showData(PhysicalDetailActivity activity) {
        // The header is filled only when at least one course exists; a null entity, null courses
        // or an empty list all fall to the "暂无相关数据" tips view and hide the right title button.
        if (activity.physicalEntity != null && activity.physicalEntity.courses != null
                && activity.physicalEntity.courses.size() != 0) {
            activity.hideTipsView();
            activity.titleText.setText(activity.physicalEntity.title);
            activity.scoreText.setText(activity.physicalEntity.score);
            activity.dateText.setText("更新时间："
                    + DateUtils.formatDateTime(activity.physicalEntity.dateline * 1000L));
            // A grade rank of 0 is shown as a dash in the body color instead of a rank number.
            if (activity.physicalEntity.rank.grade == 0) {
                activity.gradeRankText.setText("——");
                activity.gradeRankText.setTextColor(activity.getResources().getColor(R.color.text_growth_body));
            } else {
                // highlight the rank number between "第" and "名"
                SpannableString rankString = new SpannableString("第" + activity.physicalEntity.rank.grade + "名");
                // The span runs from index 1 to length - 1, so only the digits are colored: for
                // grade 12 the text "第12名" has length 4 and the span covers indexes 1 to 3, that
                // is "12".
                rankString.setSpan(new ForegroundColorSpan(Color.rgb(54, 182, 169)), 1, rankString.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.gradeRankText.setText(rankString);
            }
            activity.adviceText.setText(activity.physicalEntity.advice);
            activity.scoreAdapter.setItems(activity.physicalEntity.courses);
            // Runs after setItems so the height adjustment sees the new course items.
            GridViewHeightUtils.adjustHeightForThreeColumns(activity.scoreGrid);
            activity.scoreAdapter.notifyDataSetChanged();
            activity.commentAdapter.setReplyList(activity.physicalEntity.comments);
            // Parents get a non-cancelable overdue notice whenever the status is neither 1 nor 2;
            // the loaded data stays displayed beneath it, and other roles never see it.
            if (AppNavigator.isParentRole() && activity.physicalEntity.status != 1
                    && activity.physicalEntity.status != 2) {
                Dialog dialog = CustomDialogs.createCommonDialog(activity,
                        activity.getResources().getString(R.string.space_overdue), "确定", null,
                        new PhysicalDetailDismissListener(activity));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else {
            activity.showTipsView(false, true, "暂无相关数据");
            activity.setRightTextTitleBarBtnVisable(View.GONE);
        }
    }
}
