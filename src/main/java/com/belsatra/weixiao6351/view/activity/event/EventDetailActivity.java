/*
 * Shows one event in four tabs (a web view of the event's detail text plus paged member, photo and
 * comment lists) together with a join or quit button. onCreate reads the event's fields from the
 * launching Intent, binds every view, selects the detail tab and asks EventController for the
 * event, passing loadListener for the result. The static helpers take the activity as an argument,
 * so classes in the same package, such as the listeners built here, can drive it: switchTab and
 * enableTabs change tabs, loadList fetches a page of the list named by listType, the on*Loaded
 * methods merge results, and the finish*ListLoad methods end the pull spinners. The values of
 * listType and pageIndex at call time decide what loadList requests and whether a result replaces
 * or extends a list.
 */
package com.belsatra.weixiao6351.view.activity.event;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.annotation.TargetApi;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.utils.WebViewUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.EventController;
import com.belsatra.weixiao6351.model.jentity.EventCommentEntity;
import com.belsatra.weixiao6351.model.jentity.EventEntity;
import com.belsatra.weixiao6351.model.jentity.EventMemberEntity;
import com.belsatra.weixiao6351.model.jentity.EventPhotoEntity;
import com.belsatra.weixiao6351.view.adapter.EventCommentAdapter;
import com.belsatra.weixiao6351.view.adapter.EventMemberAdapter;
import com.belsatra.weixiao6351.view.adapter.EventPhotoAdapter;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EventDetailActivity extends BaseActivity {

    /**
     * The same listener instance is registered in onCreate on all four tab layouts and on the join
     * button.
     */
    private View.OnClickListener clickListener = new DetailTabClickListener(EventDetailActivity.this);

    /**
     * Handed to the single loadEvent request made in onCreate.
     */
    ResultCallback loadListener = new EventDetailLoadCallback(EventDetailActivity.this);

    /**
     * Fields without private are package-visible, so classes in this package, such as the
     * listeners and callbacks constructed in this activity, can reach them.
     */
    EventController eventController;
    EventEntity eventEntity;

    RelativeLayout loadingLayout;
    Dialog loadingDialog;
    private TextView titleView;
    private NetworkImageView coverImage;
    Button joinButton;

    WebView detailWebView;
    XListView memberListView;
    XListView photoListView;
    XListView commentListView;
    private RelativeLayout detailTab;
    private RelativeLayout memberTab;
    private RelativeLayout photoTab;
    private RelativeLayout commentTab;

    private TextView detailTabText;
    private TextView memberTabText;
    private TextView photoTabText;
    private TextView commentTabText;
    private ImageView detailTabIcon;
    private ImageView memberTabIcon;
    private ImageView photoTabIcon;
    private ImageView commentTabIcon;
    private ImageView detailIndicator;
    private ImageView memberIndicator;
    private ImageView photoIndicator;
    private ImageView commentIndicator;

    EventMemberAdapter memberAdapter = null;
    EventCommentAdapter commentAdapter = null;
    EventPhotoAdapter photoAdapter = null;

    /**
     * Each list is null until its first result arrives; the on*Loaded methods then either replace
     * it or append to it.
     */
    ArrayList<EventMemberEntity> memberList = null;
    ArrayList<EventCommentEntity> commentList = null;
    ArrayList<EventPhotoEntity> photoList = null;

    int memberCount = 0;
    int photoCount = 0;
    int commentCount = 0;

    /**
     * Only "member", "pic" and "comment" make loadList send a request, so while this stays empty
     * loadList does nothing.
     */
    String listType = "";
    /**
     * Shared by all three lists: 0 makes the next on*Loaded result replace its list, any other
     * value appends to it.
     */
    int pageIndex = 0;
    /**
     * Stamps the pull-to-refresh header; a load finishing on 7 March at 14:05 shows "03-07 14:05".
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Per-list page counters, cleared by the reset*Page helpers.
     */
    int memberPage = 0;
    int photoPage = 0;
    int commentPage = 0;

    String eventId;
    private String eventTitle;
    private String eventUrl;
    /**
     * Set from the is_over extra with a default of true, and read again in onEventLoaded to decide
     * whether the join button is enabled.
     */
    boolean isOver;
    /**
     * Mirrors the joined flag of the last loaded event and picks the button label.
     */
    boolean joined;


    /**
     * Highlights tab 0 (detail), 1 (members), 2 (photos) or 3 (comments): the chosen tab gets the
     * _p icon and background and white text, the others the _d ones and the inactive colour, and
     * only the chosen tab's content view stays visible. Every branch hides all four indicator
     * images. Any other position changes no tab visuals but still shows the loading layout and
     * disables the tabs. The tabs stay disabled until enableTabs(activity, true) runs, so further
     * taps are ignored until then.
     */
    private void showTab(int position) {
        loadingLayout.setVisibility(View.VISIBLE);
        if (position == 0) {
            detailTabIcon.setBackgroundResource(R.drawable.icon_event_detil_p);
            memberTabIcon.setBackgroundResource(R.drawable.icon_event_member_d);
            photoTabIcon.setBackgroundResource(R.drawable.icon_event_photo_d);
            commentTabIcon.setBackgroundResource(R.drawable.icon_event_comment_d);
            detailTab.setBackgroundResource(R.drawable.btn_activities_p);
            memberTab.setBackgroundResource(R.drawable.btn_activities_d);
            photoTab.setBackgroundResource(R.drawable.btn_activities_d);
            commentTab.setBackgroundResource(R.drawable.btn_activities_d);
            detailTabText.setTextColor(getResources().getColor(R.color.white_6_ffffff));
            memberTabText.setTextColor(getResources().getColor(R.color.btn_activities_d));
            photoTabText.setTextColor(getResources().getColor(R.color.btn_activities_d));
            commentTabText.setTextColor(getResources().getColor(R.color.btn_activities_d));

            detailWebView.setVisibility(View.VISIBLE);
            memberListView.setVisibility(View.GONE);
            photoListView.setVisibility(View.GONE);
            commentListView.setVisibility(View.GONE);
            detailIndicator.setVisibility(View.GONE);
            memberIndicator.setVisibility(View.GONE);
            photoIndicator.setVisibility(View.GONE);
            commentIndicator.setVisibility(View.GONE);
        } else if (position == 1) {
            detailTabIcon.setBackgroundResource(R.drawable.icon_event_detil_d);
            memberTabIcon.setBackgroundResource(R.drawable.icon_event_member_p);
            photoTabIcon.setBackgroundResource(R.drawable.icon_event_photo_d);
            commentTabIcon.setBackgroundResource(R.drawable.icon_event_comment_d);
            detailTab.setBackgroundResource(R.drawable.btn_activities_d);
            memberTab.setBackgroundResource(R.drawable.btn_activities_p);
            photoTab.setBackgroundResource(R.drawable.btn_activities_d);
            commentTab.setBackgroundResource(R.drawable.btn_activities_d);
            detailTabText.setTextColor(getResources().getColor(R.color.btn_activities_d));
            memberTabText.setTextColor(getResources().getColor(R.color.white_6_ffffff));
            photoTabText.setTextColor(getResources().getColor(R.color.btn_activities_d));
            commentTabText.setTextColor(getResources().getColor(R.color.btn_activities_d));

            detailWebView.setVisibility(View.GONE);
            memberListView.setVisibility(View.VISIBLE);
            photoListView.setVisibility(View.GONE);
            commentListView.setVisibility(View.GONE);
            detailIndicator.setVisibility(View.GONE);
            memberIndicator.setVisibility(View.GONE);
            photoIndicator.setVisibility(View.GONE);
            commentIndicator.setVisibility(View.GONE);
        } else if (position == 2) {
            detailTabIcon.setBackgroundResource(R.drawable.icon_event_detil_d);
            memberTabIcon.setBackgroundResource(R.drawable.icon_event_member_d);
            photoTabIcon.setBackgroundResource(R.drawable.icon_event_photo_p);
            commentTabIcon.setBackgroundResource(R.drawable.icon_event_comment_d);
            detailTab.setBackgroundResource(R.drawable.btn_activities_d);
            memberTab.setBackgroundResource(R.drawable.btn_activities_d);
            photoTab.setBackgroundResource(R.drawable.btn_activities_p);
            commentTab.setBackgroundResource(R.drawable.btn_activities_d);
            detailTabText.setTextColor(getResources().getColor(R.color.btn_activities_d));
            memberTabText.setTextColor(getResources().getColor(R.color.btn_activities_d));
            photoTabText.setTextColor(getResources().getColor(R.color.white_6_ffffff));
            commentTabText.setTextColor(getResources().getColor(R.color.btn_activities_d));

            detailWebView.setVisibility(View.GONE);
            memberListView.setVisibility(View.GONE);
            photoListView.setVisibility(View.VISIBLE);
            commentListView.setVisibility(View.GONE);
            detailIndicator.setVisibility(View.GONE);
            memberIndicator.setVisibility(View.GONE);
            photoIndicator.setVisibility(View.GONE);
            commentIndicator.setVisibility(View.GONE);
        } else if (position == 3) {
            detailTabIcon.setBackgroundResource(R.drawable.icon_event_detil_d);
            memberTabIcon.setBackgroundResource(R.drawable.icon_event_member_d);
            photoTabIcon.setBackgroundResource(R.drawable.icon_event_photo_d);
            commentTabIcon.setBackgroundResource(R.drawable.icon_event_comment_p);
            detailTab.setBackgroundResource(R.drawable.btn_activities_d);
            memberTab.setBackgroundResource(R.drawable.btn_activities_d);
            photoTab.setBackgroundResource(R.drawable.btn_activities_d);
            commentTab.setBackgroundResource(R.drawable.btn_activities_p);
            detailTabText.setTextColor(getResources().getColor(R.color.btn_activities_d));
            memberTabText.setTextColor(getResources().getColor(R.color.btn_activities_d));
            photoTabText.setTextColor(getResources().getColor(R.color.btn_activities_d));
            commentTabText.setTextColor(getResources().getColor(R.color.white_6_ffffff));
            detailWebView.setVisibility(View.GONE);
            memberListView.setVisibility(View.GONE);
            photoListView.setVisibility(View.GONE);
            commentListView.setVisibility(View.VISIBLE);
            detailIndicator.setVisibility(View.GONE);
            memberIndicator.setVisibility(View.GONE);
            photoIndicator.setVisibility(View.GONE);
            commentIndicator.setVisibility(View.GONE);
        }
        setTabsEnabled(false);
    }

    /**
     * Toggles clickability of the four tab layouts together; the join button is not affected.
     */
    private void setTabsEnabled(boolean enabled) {
        detailTab.setEnabled(enabled);
        memberTab.setEnabled(enabled);
        photoTab.setEnabled(enabled);
        commentTab.setEnabled(enabled);
    }

    /**
     * Ends a comment page request: stops both the pull-down refresh and pull-up load-more
     * spinners, whichever was running, and writes the current time into the header through
     * dateFormat. The member and photo versions below do the same for their own lists.
     */
    static void finishCommentListLoad(EventDetailActivity activity) {
        activity.commentListView.stopRefresh();
        activity.commentListView.stopLoadMore();
        String time = activity.dateFormat.format(new Date());
        activity.commentListView.setRefreshTime(time);
    }

    static void finishMemberListLoad(EventDetailActivity activity) {
        activity.memberListView.stopRefresh();
        activity.memberListView.stopLoadMore();
        String time = activity.dateFormat.format(new Date());
        activity.memberListView.setRefreshTime(time);
    }

    static void finishPhotoListLoad(EventDetailActivity activity) {
        activity.photoListView.stopRefresh();
        activity.photoListView.stopLoadMore();
        String time = activity.dateFormat.format(new Date());
        activity.photoListView.setRefreshTime(time);
    }

    /**
     * Returns 0 as well as storing it, so a caller can clear the counter and pass the new page
     * number in one expression. The photo and comment versions work the same way.
     */
    static int resetMemberPage(EventDetailActivity activity) {
        activity.memberPage = 0;
        return 0;
    }

    static int resetPhotoPage(EventDetailActivity activity) {
        activity.photoPage = 0;
        return 0;
    }

    static int resetCommentPage(EventDetailActivity activity) {
        activity.commentPage = 0;
        return 0;
    }

    /**
     * These two wrappers let other classes in the package reach the private showTab and
     * setTabsEnabled through an activity reference.
     */
    static void switchTab(EventDetailActivity activity, int position) {
        activity.showTab(position);
    }

    static void enableTabs(EventDetailActivity activity, boolean enabled) {
        activity.setTabsEnabled(enabled);
    }

    // A page index of 0 replaces the list, any other appends to it
    static void onMembersLoaded(EventDetailActivity activity, ArrayList<EventMemberEntity> list) {
        // In replace mode the incoming list is kept as the same reference and must not be null,
        // because size() is called on it. In append mode a memberList still null (the first page
        // failed) starts empty.
        if (activity.pageIndex == 0) {
            // Example: with pageIndex 0 and 10 members the stored list is exactly those 10; with
            // pageIndex 2 and an empty result nothing is added and add_list_empty is shown instead
            // of load_list_empty.
            activity.memberList = list;
            if (activity.memberList.size() == 0) {
                ToastUtils.showToast(activity.getString(R.string.load_list_empty));
            }
        } else {
            if (activity.memberList == null) {
                activity.memberList = new ArrayList<EventMemberEntity>();
            }
            activity.memberList.addAll(list);
            if (list.size() == 0) {
                ToastUtils.showToast(activity.getString(R.string.add_list_empty));
            }
        }
        // The adapter is built once around the first list, so setAdapter runs only once per list
        // view; later results hand it the current list reference and ask it to redraw.
        if (activity.memberAdapter == null) {
            activity.memberAdapter = new EventMemberAdapter(activity.memberList, activity);
            activity.memberListView.setAdapter(activity.memberAdapter);
        } else {
            activity.memberAdapter.setMembers(activity.memberList);
            activity.memberAdapter.notifyDataSetChanged();
        }
    }

    static void onPhotosLoaded(EventDetailActivity activity, ArrayList<EventPhotoEntity> list) {
        // Unlike members and comments, photos accept a null result in both modes: replace mode
        // stores null and shows the empty toast, append mode adds nothing and shows
        // add_list_empty.
        if (activity.pageIndex == 0) {
            activity.photoList = list;
            if (activity.photoList == null || activity.photoList.size() == 0) {
                ToastUtils.showToast(activity.getString(R.string.load_list_empty));
            }
        } else {
            if (list != null) {
                if (activity.photoList == null) {
                    activity.photoList = new ArrayList<EventPhotoEntity>();
                }
                activity.photoList.addAll(list);
            }
            if (list == null || list.size() == 0) {
                ToastUtils.showToast(activity.getString(R.string.add_list_empty));
            }
        }
        if (activity.photoAdapter == null) {
            activity.photoAdapter = new EventPhotoAdapter(activity.photoList, activity);
            // The photo-loaded listener is attached only when the adapter is first created, and
            // later pages reuse that adapter.
            activity.photoAdapter.setCallback(new ListHeightAdjuster(activity));
            activity.photoListView.setAdapter(activity.photoAdapter);
        } else {
            // After a replace this passes the new result object, not the list the adapter was
            // built with, so the adapter must be told explicitly.
            activity.photoAdapter.setPhotos(activity.photoList);
            activity.photoAdapter.notifyDataSetChanged();
        }
    }

    static void onCommentsLoaded(EventDetailActivity activity, ArrayList<EventCommentEntity> list) {
        // Same replace-or-append rule as for members. A null list in replace mode throws when
        // size() is called, and append mode starts a null commentList empty.
        if (activity.pageIndex == 0) {
            activity.commentList = list;
            if (activity.commentList.size() == 0) {
                ToastUtils.showToast(activity.getString(R.string.load_list_empty));
            }
        } else {
            if (activity.commentList == null) {
                activity.commentList = new ArrayList<EventCommentEntity>();
            }
            activity.commentList.addAll(list);
            if (list.size() == 0) {
                ToastUtils.showToast(activity.getString(R.string.add_list_empty));
            }
        }
        // Same build-once pattern as the member adapter.
        if (activity.commentAdapter == null) {
            activity.commentAdapter = new EventCommentAdapter(activity.commentList, activity);
            activity.commentListView.setAdapter(activity.commentAdapter);
        } else {
            activity.commentAdapter.setComments(activity.commentList);
            activity.commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the detail tab and the join button from the loaded event. The detail HTML, the event
     * id as text and the pics field go to WebViewUtils.loadContent for the web view. When not
     * joined, the button shows the join string, a space and membernum, so 12 members gives the
     * join text followed by " 12"; when joined it shows the quit string. The button is enabled
     * only while isOver is false, which is the only way it leaves the disabled state set in
     * onCreate.
     */
    static void onEventLoaded(EventDetailActivity activity, EventEntity entity) {
        WebViewUtils.loadContent(activity, activity.detailWebView, entity.detail, "" + entity.eventid, entity.pics);
        activity.joined = entity.joined;
        if (!activity.joined) {
            activity.joinButton.setText(activity.getString(R.string.join) + " " + entity.membernum);
        } else {
            activity.joinButton.setText(R.string.quit);
        }
        if (activity.isOver) {
            activity.joinButton.setEnabled(false);
        } else {
            activity.joinButton.setEnabled(true);
        }
    }

    // Requests one page of the list selected by listType
    static void loadList(EventDetailActivity activity, int page) {
        // The page size is parsed from a string resource on every call and throws
        // NumberFormatException if that resource is not numeric. Each branch also parses eventId
        // with Integer.parseInt, so a missing or non-numeric eventid throws before any request is
        // sent.
        int pageSize = Integer.valueOf(activity.getString(R.string.size));
        // Each branch records the same usage event, then passes the event id, page, size and a
        // list-specific callback to the matching EventController method.
        if ("member".equals(activity.listType)) {
            UsageReporter.getInstance();
            UsageReporter.report(4005);
            int id = Integer.parseInt(activity.eventId);
            activity.eventController.loadEventMembers(id, page, pageSize, new MemberLoadCallback(activity));
        } else if ("pic".equals(activity.listType)) {
            UsageReporter.getInstance();
            UsageReporter.report(4005);
            int id = Integer.parseInt(activity.eventId);
            activity.eventController.loadEventPhotos(id, page, pageSize, new PicLoadCallback(activity));
        } else if ("comment".equals(activity.listType)) {
            UsageReporter.getInstance();
            UsageReporter.report(4005);
            int id = Integer.parseInt(activity.eventId);
            activity.eventController.loadEventComments(id, page, pageSize, new CommentLoadCallback(activity));
        }
    }

    /**
     * Order matters in onCreate: the extras are read first, every view is bound before showTab(0)
     * because showTab touches all tab views, and loadEvent is called last so the web view and join
     * button already exist when its result is applied.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(this).inflate(R.layout.activity_event_detail, null);
        setContentView(v);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        eventTitle = intent.getStringExtra("event_title");
        eventUrl = intent.getStringExtra("url");
        isOver = intent.getBooleanExtra("is_over", true);
        eventId = intent.getStringExtra("eventid");
        updateSubTitleBar(title, -1, null);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        titleView = (TextView) findViewById(R.id.tv_title);

        // Start/end time, status, category and location come straight from extras and are not
        // changed by the later event load.
        TextView timeView = (TextView) findViewById(R.id.tv_event_time);
        timeView.setText(intent.getStringExtra("event_start_end_time"));

        ImageView imageView = (ImageView) findViewById(R.id.iv_event_detail_status);
        boolean status = intent.getBooleanExtra("event_status", false);
        // event_status true shows the "over" icon; false or a missing extra shows the "going"
        // icon.
        if (status) {
            imageView.setImageResource(R.drawable.icon_even_detail_event_over);
        } else {
            imageView.setImageResource(R.drawable.icon_even_detail_event_going);
        }

        TextView categoryView = (TextView) findViewById(R.id.tv_event_category);
        String category = intent.getStringExtra("event_mtagtype");
        String eventCategory;
        // Only "class" and "league" get their own labels; any other value, including a missing
        // extra, shows the school label.
        if ("class".equals(category)) {
            eventCategory = getString(R.string.event_detail_type_class);
        } else if ("league".equals(category)) {
            eventCategory = getString(R.string.event_detail_type_league);
        } else {
            eventCategory = getString(R.string.event_detail_type_school);
        }
        categoryView.setText(eventCategory);

        TextView locationView = (TextView) findViewById(R.id.tv_event_location);
        locationView.setText(intent.getStringExtra("event_location"));

        joinButton = (Button) findViewById(R.id.btn_join);
        // Stays disabled until onEventLoaded checks the loaded event and isOver.
        joinButton.setEnabled(false);
        joinButton.setOnClickListener(clickListener);

        coverImage = (NetworkImageView) findViewById(R.id.iv_activities);
        memberListView = (XListView) findViewById(R.id.list_view_member);
        // Each list allows pull-up loading, and each gets its own refresh listener, so pull events
        // on one list reach only that list's listener.
        memberListView.setPullLoadEnable(true);
        memberListView.setXListViewListener(new MemberRefreshListener(EventDetailActivity.this));
        photoListView = (XListView) findViewById(R.id.list_view_photo);
        photoListView.setPullLoadEnable(true);
        photoListView.setXListViewListener(new PicRefreshListener(EventDetailActivity.this));
        commentListView = (XListView) findViewById(R.id.list_view_comment);
        commentListView.setPullLoadEnable(true);
        commentListView.setXListViewListener(new CommentRefreshListener(EventDetailActivity.this));
        detailWebView = (WebView) findViewById(R.id.web_view);

        detailTab = (RelativeLayout) findViewById(R.id.ll_detil);
        memberTab = (RelativeLayout) findViewById(R.id.ll_member);
        photoTab = (RelativeLayout) findViewById(R.id.ll_photo);
        commentTab = (RelativeLayout) findViewById(R.id.ll_comment);
        detailTabText = (TextView) findViewById(R.id.tv_detil);
        memberTabText = (TextView) findViewById(R.id.tv_member);
        photoTabText = (TextView) findViewById(R.id.tv_photo);
        commentTabText = (TextView) findViewById(R.id.tv_comment);
        detailTabIcon = (ImageView) findViewById(R.id.iv_event_detil);
        memberTabIcon = (ImageView) findViewById(R.id.iv_event_member);
        photoTabIcon = (ImageView) findViewById(R.id.iv_event_photo);
        commentTabIcon = (ImageView) findViewById(R.id.iv_event_comment);
        detailTab.setOnClickListener(clickListener);
        memberTab.setOnClickListener(clickListener);
        photoTab.setOnClickListener(clickListener);
        commentTab.setOnClickListener(clickListener);

        detailIndicator = (ImageView) findViewById(R.id.iv_detil);
        memberIndicator = (ImageView) findViewById(R.id.iv_member);
        photoIndicator = (ImageView) findViewById(R.id.iv_photo);
        commentIndicator = (ImageView) findViewById(R.id.iv_comment);

        loadingDialog = CustomDialogs.createLoadingDialog(this);

        // showTab(0) selects the detail tab, shows the loading layout and disables all tabs; the
        // web view is then hidden again so it is not shown while the loading layout is up.
        showTab(0);
        detailWebView.setVisibility(View.GONE);

        eventController = new EventController();
        titleView.setText(eventTitle);
        // The same placeholder is used while the cover loads and when it fails, so a bad cover URL
        // still leaves an image in place.
        coverImage.setDefaultImageResId(R.drawable.img_school_news);
        coverImage.setErrorImageResId(R.drawable.img_school_news);
        coverImage.setImageUrl(eventUrl, MainApplication.getRequestQueue(), new ImageLoadListener(EventDetailActivity.this));
        loadingLayout.setVisibility(View.VISIBLE);
        // The eventid extra is parsed here, so a missing or non-numeric value throws before the
        // request starts.
        eventController.loadEvent(Integer.parseInt(eventId), loadListener);

        UsageReporter.getInstance();
        UsageReporter.report(4005);
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden and destroyed before super.onDestroy; the null check covers the
        // case where onCreate never got as far as binding it.
        if (detailWebView != null) {
            detailWebView.setVisibility(View.GONE);
            detailWebView.destroy();
        }
        // After this, loadList would fail on the null controller, so no page request may run once
        // the activity is destroyed.
        eventController = null;
        super.onDestroy();
    }

    /**
     * WebView.onPause and onResume exist only from API 11, hence the HONEYCOMB target; the web
     * view's own work is paused before the activity pauses.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onPause() {
        if (detailWebView != null) {
            detailWebView.onPause();
        }
        super.onPause();
    }

    /**
     * Mirrors onPause: the web view resumes its work before the activity's own resume runs.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onResume() {
        if (detailWebView != null) {
            detailWebView.onResume();
        }
        super.onResume();
    }

}
