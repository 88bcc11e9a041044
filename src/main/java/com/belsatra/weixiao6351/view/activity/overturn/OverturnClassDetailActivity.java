/*
 * Shows one class thread: a header with the title, teacher, video name, time and picture, then a
 * pull-to-refresh list of replies and an optional reply box. onCreate reads the class id and the
 * read-only flag, requests page 0 and shows only the loading layout. ClassDetailCallback receives
 * this activity and the page number. The static helpers showDetail and showTipView switch between
 * the list and the tip view, and sendReply shows a reused loading dialog while a reply goes out
 * through ReplyResultCallback.
 */
package com.belsatra.weixiao6351.view.activity.overturn;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.OverturnController;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.model.jentity.OverturnClassDetailEntity;
import com.belsatra.weixiao6351.model.jentity.ReplyEntity;
import com.belsatra.weixiao6351.view.adapter.ReplyAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.util.ArrayList;

/**
 * Description : 课程详情页
 */
public class OverturnClassDetailActivity extends BaseActivity {

    XListView listView;

    /**
     * Not assigned in this class. showDetail needs detail, with its thread, video and posts, in
     * place before it runs.
     */
    OverturnClassDetailEntity detail;

    ReplyAdapter adapter;

    RelativeLayout loadingLayout;
    LinearLayout tipView;
    private RelativeLayout sendLayout;

    private View headerView;

    TextView nameView;
    TextView teacherView;
    TextView subjectView;
    TextView timeView;

    NetworkImageView videoImage;

    EditText replyEdit;
    private Button sendButton;
    TextView replyView;

    private long classId;

    Dialog progressDialog;

    ArrayList<ReplyEntity> replies = new ArrayList<ReplyEntity>();

    private PullToRefreshListener refreshListener = new DetailRefreshListener(this);

    private View.OnClickListener sendClickListener = new SendReplyClickListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new ReplyItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overturn_class_detail);

        listView = (XListView) findViewById(R.id.list_view);
        // Both pull directions start enabled; showDetail turns load-more off when a page comes
        // back short.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(refreshListener);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        tipView = (LinearLayout) findViewById(R.id.ll_tip_view);

        sendLayout = (RelativeLayout) findViewById(R.id.rl_send);
        replyView = (TextView) findViewById(R.id.tv_reply);
        replyEdit = (EditText) findViewById(R.id.et_reply);
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(sendClickListener);

        getIntent().getStringExtra("title");
        // A missing id becomes 0 and is still sent with every loadPage call.
        classId = getIntent().getLongExtra("id", 0);
        updateSubTitleBar("课程详情", -1, null);
        // The flag defaults to true, so the reply box is hidden unless the caller passes
        // isReadOnly=false.
        if (getIntent().getBooleanExtra("isReadOnly", true)) {
            sendLayout.setVisibility(View.GONE);
        } else {
            sendLayout.setVisibility(View.VISIBLE);
        }

        loadPage(0);

        loadingLayout.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        listView.setOnItemClickListener(itemClickListener);

        // The header is inflated with no parent and added as a list header, so it scrolls with the
        // replies. Its views are found through headerView, not through the activity.
        headerView = getLayoutInflater().inflate(R.layout.activity_overturn_class_header, null);
        videoImage = (NetworkImageView) headerView.findViewById(R.id.iv_video);
        nameView = (TextView) headerView.findViewById(R.id.tv_name);
        teacherView = (TextView) headerView.findViewById(R.id.tv_teacher);
        subjectView = (TextView) headerView.findViewById(R.id.tv_subject);
        timeView = (TextView) headerView.findViewById(R.id.tv_time);

        videoImage.setOnClickListener(new VideoClickListener(this));

        // On older Android releases addHeaderView must come before setAdapter; here the adapter is
        // only set later, in showDetail.
        listView.addHeaderView(headerView);
    }

    /**
     * page goes to both the request and ClassDetailCallback, so the response can be matched to the
     * page it answers.
     */
    final void loadPage(int page) {
        OverturnController.getInstance().loadOverturnClassDetail(classId, page, new ClassDetailCallback(this, page));
    }

    /**
     * The loading dialog is created on first use and shown again on later calls. id, content and
     * extra go to submitReply unchanged, and ReplyResultCallback receives the activity.
     */
    static void sendReply(OverturnClassDetailActivity activity, long id, String content, String extra) {
        if (activity.progressDialog == null) {
            activity.progressDialog = CustomDialogs.createLoadingDialog(activity);
        }
        activity.progressDialog.show();
        OverturnController.getInstance().submitReply(id, content, extra, new ReplyResultCallback(activity));
    }

    static void showTipView(OverturnClassDetailActivity activity) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.tipView.setVisibility(View.VISIBLE);
        activity.listView.setVisibility(View.GONE);
    }

    /**
     * Fills the header from detail and then binds replies. The first call creates a ReplyAdapter
     * over detail.posts.list and sets it; later calls only notify the existing adapter. It
     * finishes by showing the list and hiding the loading and tip views.
     */
    static void showDetail(OverturnClassDetailActivity activity) {
        OverturnClassDetailEntity detail = activity.detail;
        activity.nameView.setText(detail.thread.subject);
        // Concatenating with "" turns a null value into the text "null" instead of throwing, and
        // also accepts non-String fields.
        activity.teacherView.setText("" + detail.video.teacher_name);
        activity.subjectView.setText("" + detail.video.name);
        activity.timeView.setText("" + detail.video.video_time);
        activity.videoImage.setDefaultImageResId(R.drawable.img_school_news);
        activity.videoImage.setErrorImageResId(R.drawable.img_school_news);
        activity.videoImage.setImageUrl(detail.thread.pic, MainApplication.getImageLoader(), new ImageLoadListener(activity));
        // replies is emptied here. The adapter reads detail.posts.list.
        activity.replies.clear();
        if (activity.adapter == null) {
            activity.adapter = new ReplyAdapter(activity.detail.posts.list, activity);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
        // 不足一页时关闭加载更多
        if (activity.detail.posts.list.size() < Integer.valueOf(activity.getString(R.string.size)).intValue()) {
            activity.listView.setPullLoadEnable(false);
        } else {
            activity.listView.setPullLoadEnable(true);
        }
        activity.loadingLayout.setVisibility(View.GONE);
        activity.tipView.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
    }

}
