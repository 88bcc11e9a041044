/*
 * Shows one circle post with its text, photos, shared link, likes and a paged comment list, and
 * lets the viewer like it, comment on it, or delete, block or remove it from footprints. onCreate
 * builds the list header, reads the topic id and related extras from the intent, and starts
 * loadComments(0), whose CircleDetailLoadCallback receives the page number. bindDetail, bindItem,
 * bindLikes and updateComments all fill the header and adapter from the shared item field. Each
 * action shows a fresh loading dialog and hands it to a callback object. markChanged and
 * markRemoved set flags that onDestroy reads to broadcast the item locally as changed or removed.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.SchoolCircleApi;
import com.belsatra.weixiao6351.controller.utils.DateUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.BrowseRecordEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleItemEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCirclePicEntity;
import com.belsatra.weixiao6351.model.jentity.ClassCircleReplyEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.CircleDetailCommentAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.SendView;
import com.belsatra.weixiao6351.view.customview.SmileyManager;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CircleDetailActivity extends BaseActivity {
    SchoolCircleApi circleService;

    LinearLayout setLayout;
    /**
     * Set by markChanged; when true, onDestroy merges replyList into the item and broadcasts it.
     */
    boolean changed;
    /**
     * Only takes effect when changed is also true, and then picks the remove_circle broadcast over
     * circle_changed.
     */
    boolean removed;
    RelativeLayout rightTitleLayout;
    PopupWindow popupWindow;
    /**
     * Null until loading delivers it; bindDetail does nothing while it is null.
     */
    ClassCircleItemEntity item;
    XListView listView;
    SendView sendView;
    CircleDetailCommentAdapter adapter;

    RelativeLayout loadingLayout;
    /**
     * From the "tid" extra, -1 when absent; every page request in loadComments uses it.
     */
    long topicId;
    boolean fromFootprints;
    String title;
    Dialog loadingDialog;

    /**
     * circleId and pathId come from the "cid" and "path" extras (0 when absent) and are only used
     * by removeTrack.
     */
    long circleId;
    long pathId;

    LinearLayout shareLayout;
    NetworkImageView shareImageView;
    TextView shareTextView;
    TextView messageView;
    private TextView nameView;
    private TextView timeView;
    private TextView seeMoreView;
    private TextView deleteView;
    private TextView likeView;
    TextView replyView;
    private TextView likeCountView;
    private NetworkImageView avatarView;
    /**
     * Nine grid slots; bindItem shows the first min(pics, 9) and hides the rest.
     */
    private NetworkImageView[] photoViews = new NetworkImageView[9];
    private RelativeLayout likesLayout;
    private LinearLayout likeAvatarLayout;
    /**
     * Four slots, so at most four liker avatars appear however many likes there are.
     */
    private NetworkImageView[] likeAvatarViews = new NetworkImageView[4];

    /**
     * The same list object is given to the adapter; onDestroy appends it to item.comments.list
     * when changed is set.
     */
    public ArrayList<ClassCircleReplyEntity> replyList = new ArrayList<ClassCircleReplyEntity>();

    /**
     * Field initializers like this run at construction, so the callback already exists when
     * onCreate passes it to sendView.
     */
    private ResultCallback sendCallback = new ReplyListCallback(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only request code 0 with a result copies the returned classes and privilege into
            // item; privilege falls back to 32 when the extra is missing.
            if (resultCode == RESULT_OK && data != null) {
                switch (requestCode) {
                    case 0:
                        item.classes = (ArrayList) data.getSerializableExtra("classes");
                        item.privilege = data.getIntExtra("privilege", 32);
                        break;
                    default:
                        break;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) { // avoid crash
            LogUtils.d("Exception", e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes sendView's face panel; the next one leaves the activity.
        if (sendView != null && sendView.isFaceShowing()) {
            sendView.hideFace();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_circle);

        loadingDialog = CustomDialogs.createLoadingDialog(this);

        rightTitleLayout = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);

        sendView = (SendView) findViewById(R.id.send_view);
        sendView.setVisibility(View.VISIBLE);
        sendView.setCallBack(sendCallback);
        sendView.init(this, 0L, 0L, loadingDialog, 4);
        sendView.setIconForCircle();

        listView = (XListView) findViewById(R.id.list_view);
        listView.setXListViewListener(refreshListener);

        // Inflated without a parent and added as a list header, so it scrolls with the comments;
        // it is added here, before updateComments sets the adapter.
        View header = LayoutInflater.from(this).inflate(R.layout.header_circle_detail, null);

        shareLayout = (LinearLayout) header.findViewById(R.id.ll_share);
        shareTextView = (TextView) header.findViewById(R.id.tv_share);
        shareImageView = (NetworkImageView) header.findViewById(R.id.iv_share);

        messageView = (TextView) header.findViewById(R.id.tv_message);
        nameView = (TextView) header.findViewById(R.id.tv_name);
        timeView = (TextView) header.findViewById(R.id.tv_time);
        seeMoreView = (TextView) header.findViewById(R.id.tv_see_more);
        likeView = (TextView) header.findViewById(R.id.tv_like);
        replyView = (TextView) header.findViewById(R.id.tv_reply);
        likeCountView = (TextView) header.findViewById(R.id.tv_like_count);
        deleteView = (TextView) header.findViewById(R.id.tv_del);

        likesLayout = (RelativeLayout) header.findViewById(R.id.rl_likes);
        likeAvatarLayout = (LinearLayout) header.findViewById(R.id.ll_likes);

        avatarView = (NetworkImageView) header.findViewById(R.id.iv_avatar);
        photoViews[0] = (NetworkImageView) header.findViewById(R.id.iv_photo_1);
        photoViews[1] = (NetworkImageView) header.findViewById(R.id.iv_photo_2);
        photoViews[2] = (NetworkImageView) header.findViewById(R.id.iv_photo_3);
        photoViews[3] = (NetworkImageView) header.findViewById(R.id.iv_photo_4);
        photoViews[4] = (NetworkImageView) header.findViewById(R.id.iv_photo_5);
        photoViews[5] = (NetworkImageView) header.findViewById(R.id.iv_photo_6);
        photoViews[6] = (NetworkImageView) header.findViewById(R.id.iv_photo_7);
        photoViews[7] = (NetworkImageView) header.findViewById(R.id.iv_photo_8);
        photoViews[8] = (NetworkImageView) header.findViewById(R.id.iv_photo_9);

        likeAvatarViews[0] = (NetworkImageView) header.findViewById(R.id.iv_avatar_1);
        likeAvatarViews[1] = (NetworkImageView) header.findViewById(R.id.iv_avatar_2);
        likeAvatarViews[2] = (NetworkImageView) header.findViewById(R.id.iv_avatar_3);
        likeAvatarViews[3] = (NetworkImageView) header.findViewById(R.id.iv_avatar_4);

        listView.addHeaderView(header);

        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        circleService = new SchoolCircleApi();

        Intent intent = getIntent();
        topicId = intent.getLongExtra("tid", -1);
        fromFootprints = intent.getBooleanExtra("footprints", false);
        circleId = intent.getLongExtra("cid", 0);
        pathId = intent.getLongExtra("path", 0);
        title = intent.getStringExtra("title");

        // An empty or missing "title" extra falls back to the string resource.
        if (StringUtils.isEmpty(title))
            title = getString(R.string.circle_details);

        // No right-hand button yet; bindDetail calls this again with the more icon once it knows
        // the viewer owns the post.
        updateSubTitleBar(title, -1, null);

        loadComments(0);
    }

    final void bindItem() {
        AppNavigator.loadAvatarWithClick(avatarView, item.avatar, item.uid);
        nameView.setText(item.name);
        nameView.setTag(item.uid);
        nameView.setOnClickListener(userClickListener);
        // dateline is in seconds and is scaled to milliseconds before formatting, e.g. 60 becomes
        // 60000.
        timeView.setText(DateUtils.formatTime(item.dateline * 1000L));

        // The branches are checked in order, so the footprints case wins even when the viewer owns
        // the post: footprints gives a remove button for non-teachers, otherwise the owner gets
        // delete, an admin gets block on an unblocked post, and everyone else sees no button.
        if (fromFootprints) {
            if (!AppNavigator.isTeacherRole()) {
                deleteView.setVisibility(View.VISIBLE);
                deleteView.setText("移除");
                deleteView.setOnClickListener(new DeleteTrackClickListener(this));
            } else {
                deleteView.setVisibility(View.GONE);
            }
        } else if (item.uid == PreferenceStore.getInstance().getUidLong()) { // my circle
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new DeletePostClickListener(this));
        } else if (AppNavigator.isAdminRole() && !item.isBlock()) {
            deleteView.setText("屏蔽");
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new BlockPostClickListener(this));
        } else {
            deleteView.setVisibility(View.GONE);
        }

        // With no message text, both the text and its expand toggle are hidden.
        if (StringUtils.isEmpty(item.message)) {
            messageView.setVisibility(View.GONE);
            seeMoreView.setVisibility(View.GONE);
        } else {
            messageView.setText(item.message);
            SmileyManager.getInstance().applySmileys(messageView);
            // The real line count is only known after layout, so the runnable is posted to run
            // afterwards, while bindMessageText runs now with the count item currently holds.
            messageView.post(new LineCountRunnable(this));
            messageView.setOnLongClickListener(new CopyLongClickListener(this));
            seeMoreView.setOnClickListener(new SeeMoreClickListener(this));
            bindMessageText();
        }

        // picUrls holds the large-image URLs for the pager, while the grid loads the smaller pic
        // URL; a null list leaves size 0 and hides all nine slots.
        ArrayList<ClassCirclePicEntity> pics = item.pics;
        int size = 0;
        String[] picUrls = null;
        if (pics != null) {
            size = pics.size();
            picUrls = new String[size];
            for (int i = 0; i < size; i++) {
                // 查看大图
                picUrls[i] = pics.get(i).getBigPic();
            }
        }
        for (int i = 0; i < 9; i++) {
            if (i < size) {
                photoViews[i].setVisibility(View.VISIBLE);
                photoViews[i].setDefaultImageResId(R.drawable.img_school_news);
                photoViews[i].setErrorImageResId(R.drawable.img_school_news);
                photoViews[i].setImageUrl(pics.get(i).pic, MainApplication.getRequestQueue(),
                        new BitmapLoadListener(this));
                // Each slot passes the full picUrls array and its own index, so the pager opens at
                // the tapped photo; photos beyond the ninth get no slot but are still in the
                // array.
                photoViews[i].setOnClickListener(new ImagePagerClickListener(this, picUrls, i));
            } else {
                photoViews[i].setVisibility(View.GONE);
            }
        }

        bindLikes();

        replyView.setText("评论");
        replyView.setOnClickListener(new CommentSubmitClickListener(this));

        // A blocked post hides like, comment and the send bar, matching the share block being
        // hidden in bindDetail.
        if (item.isBlock()) {
            likeView.setVisibility(View.GONE);
            replyView.setVisibility(View.GONE);
            sendView.hide();
        } else {
            likeView.setVisibility(View.VISIBLE);
            replyView.setVisibility(View.VISIBLE);
            sendView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call creates the adapter over item and replyList; after that, page 0 hands the
     * adapter a new item, and later pages only notify because their data sits in lists the adapter
     * already holds.
     */
    final void updateComments(int page) {
        if (adapter == null) {
            adapter = new CircleDetailCommentAdapter(this, item, sendView, replyList, commentCallback);
            listView.setAdapter(adapter);
        } else {
            if (page == 0) {
                adapter.setItem(item);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        // Load-more stays enabled only while the server reports another comment page;
        // item.comments must be non-null here.
        listView.setPullLoadEnable(item.comments.hasNext);
    }

    void bindDetail(int page) {
        if (item != null) {
            // Only the post's owner gets the more button, and it is hidden again when a teacher
            // opens it from footprints.
            if (item.uid == PreferenceStore.getInstance().getUidLong()) {
                updateSubTitleBar(title, R.drawable.icon_more, new MoreClickListener(this));
                setRightTitleBarBtnVisable(View.VISIBLE);
                if (fromFootprints && AppNavigator.isTeacherRole()) {
                    setRightTitleBarBtnVisable(View.GONE);
                }
            }
            bindItem();
            // The link preview needs a non-empty shareUrl and an unblocked post; otherwise it is
            // hidden so an earlier bind does not leave it visible.
            if (!StringUtils.isEmpty(item.shareUrl) && !item.isBlock()) {
                shareLayout.setVisibility(View.VISIBLE);
                shareTextView.setText(item.shareContent);
                shareImageView.setDefaultImageResId(R.drawable.icon_link);
                shareImageView.setErrorImageResId(R.drawable.icon_link);
                shareImageView.setImageUrl(item.shareSnapshot, MainApplication.getRequestQueue(),
                        new NoOpImageLoadListener(this));
                shareLayout.setOnClickListener(new ShareClickListener(this));
            } else {
                shareLayout.setVisibility(View.GONE);
            }
            updateComments(page);
        }
    }

    /**
     * deleteReply and blockReply each create their own loading dialog and pass it, with the reply
     * id, to the matching callback.
     */
    void deleteReply(String replyId) {
        Dialog dialog = CustomDialogs.createLoadingDialog(this);
        dialog.show();
        circleService.loadByName(replyId, new DeleteReplyCallback(this, dialog));
    }

    void blockReply(String replyId) {
        Dialog dialog = CustomDialogs.createLoadingDialog(this);
        dialog.show();
        circleService.loadByCode(replyId, new BlockReplyCallback(this, dialog));
    }

    // the item is broadcast as changed when the activity is destroyed
    boolean markChanged() {
        changed = true;
        return true;
    }

    /**
     * Three states: expanded (seeMore) shows up to 1000 lines with the collapse label, more than
     * three lines collapses to three with the expand label set first, and three or fewer shows
     * everything with no toggle. For example, lineCount 5 with seeMore false gives three lines and
     * the toggle visible.
     */
    final void bindMessageText() {
        seeMoreView.setText("全文");
        if (item.seeMore) {
            messageView.setMaxLines(1000);
            seeMoreView.setVisibility(View.VISIBLE);
            seeMoreView.setText("收起");
        } else if (item.lineCount > 3) {
            messageView.setMaxLines(3);
            seeMoreView.setVisibility(View.VISIBLE);
        } else {
            if (item.lineCount <= 3) {
                messageView.setMaxLines(1000);
            }
            seeMoreView.setVisibility(View.GONE);
        }
    }

    final void bindLikes() {
        // The loved flag picks text colour and icon; setBounds is required because
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the bounds
        // already set.
        if (item.loved) {
            likeView.setTextColor(getResources().getColor(R.color.text_circle_like));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_like_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            likeView.setCompoundDrawables(drawable, null, null, null);
            likeView.setCompoundDrawablePadding(6);
        } else {
            likeView.setTextColor(getResources().getColor(R.color.text_note_color));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_like_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            likeView.setCompoundDrawables(drawable, null, null, null);
            likeView.setCompoundDrawablePadding(6);
        }
        likeView.setOnClickListener(new LoveToggleClickListener(this));

        // Two likers, for example, show avatar slots 0 and 1 and hide 2 and 3.
        if (item.loves.size() > 0) {
            ArrayList<BrowseRecordEntity> loves = item.loves;
            int size = loves == null ? 0 : loves.size();
            for (int i = 0; i < 4; i++) {
                if (i < size) {
                    likeAvatarViews[i].setVisibility(View.VISIBLE);
                    AppNavigator.loadAvatar(likeAvatarViews[i], loves.get(i).avatar);
                } else {
                    likeAvatarViews[i].setVisibility(View.GONE);
                }
            }
            likesLayout.setVisibility(View.VISIBLE);
            likeAvatarLayout.setOnClickListener(new LoveTimelineClickListener(this));
        } else {
            likesLayout.setVisibility(View.GONE);
        }
        // The count comes from item.like, not from the size of loves.
        likeCountView.setText("等" + item.like + "人喜欢");
    }

    final void loadComments(int page) {
        // Page size is parsed from a string resource, so a non-numeric value throws
        // NumberFormatException.
        int pageSize = Integer.valueOf(getString(R.string.size));
        circleService.loadCircleItems(topicId, page, pageSize, new CircleDetailLoadCallback(this, page));
    }

    void showMorePopup() {
        // Built once and reused on later taps; -2 is WRAP_CONTENT for both sides, and true makes
        // the popup focusable.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_circle_detail_popup, null);
            popupWindow = new PopupWindow(view, -2, -2, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // a background is needed for outside touches to dismiss the popup
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            setLayout = (LinearLayout) view.findViewById(R.id.ll_set);
            setLayout.setOnClickListener(settingClickListener);
        }
        popupWindow.showAsDropDown(rightTitleLayout);
    }

    void removeTrack() {
        // Passes the ids from the "cid" and "path" extras to markRead; no loading dialog is shown
        // for this one.
        circleService.markRead(circleId, pathId, new FootprintDeleteCallback(this));
    }

    void blockPost() {
        Dialog dialog = CustomDialogs.createLoadingDialog(this);
        dialog.show();
        // The numeric post id is turned into a string for this call, as in deletePost.
        circleService.loadByCode(item.id + "", new BlockCallback(this, dialog));
    }

    /**
     * love and unlove each show a loading dialog and pass it to their callback with the post id.
     */
    void love() {
        Dialog dialog = CustomDialogs.createLoadingDialog(this);
        dialog.show();
        circleService.deleteItem(item.id, new LoveAddCallback(this, dialog));
    }

    void unlove() {
        Dialog dialog = CustomDialogs.createLoadingDialog(this);
        dialog.show();
        circleService.loadCount(item.id, new LoveRemoveCallback(this, dialog));
    }

    void deletePost() {
        Dialog dialog = CustomDialogs.createLoadingDialog(this);
        dialog.show();
        circleService.searchByName(item.id + "", new DeleteCallback(this, dialog));
    }

    // the item is broadcast as removed when the activity is destroyed
    boolean markRemoved() {
        removed = true;
        return true;
    }

    /**
     * Reuses the page 0 path of updateComments, so the adapter receives the current item.
     */
    void refreshItem() {
        updateComments(0);
    }

    /**
     * Ends both pull states and stamps the refresh time as month-day hour:minute of now.
     */
    void stopListLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        listView.setRefreshTime(time);
    }

    @Override
    protected void onDestroy() {
        // New replies are merged into the item before it is broadcast, so receivers see them;
        // removed then picks the broadcast action, and both send the item under "entity".
        if (changed) {
            if (item != null && item.comments != null && item.comments.list != null && replyList != null) {
                item.comments.list.addAll(replyList);
            }
            if (removed) {
                Intent intent = new Intent("remove_circle");
                intent.putExtra("entity", item);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } else {
                Intent intent = new Intent("circle_changed");
                intent.putExtra("entity", item);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }
        // Both flags are reset after the broadcast decision, and circleService is nulled so later
        // callbacks see no service.
        removed = false;
        changed = false;

        circleService = null;
        if (adapter != null) {
            adapter.release();
        }
        if (sendView != null) {
            sendView.release();
        }
        super.onDestroy();
    }

    /**
     * These listeners are created at construction, before onCreate and bindItem attach them;
     * settingClickListener is used by the popup's settings row.
     */
    private ResultCallback commentCallback = new CommentCountCallback(this);

    private PullToRefreshListener refreshListener = new CircleDetailRefreshListener(this);

    private View.OnClickListener userClickListener = new ViewProfileClickListener(this);

    View.OnClickListener settingClickListener = new SettingClickListener(this);
}
