package com.belsatra.weixiao6351.view.activity.circle;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.utils.ImageCompressUtils;
import com.belsatra.weixiao6351.controller.utils.ImageUtils;
import com.belsatra.weixiao6351.controller.utils.LogUtils;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.controller.wiki.SchoolCircleApi;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.ClassCircleEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ClassCircleAdapter;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.SendView;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClassCircleActivity extends BaseActivity {

    /* *************************************初始化***************************************** */

    private ClassCircleBroadcastReceiver receiver;
    /**
     * Public and cleared in onDestroy; loadCircleMessages after destroy would dereference null.
     */
    public SchoolCircleApi requestController;

    ClassCircleEntity entity;
    SendView sendView;
    ClassCircleAdapter adapter;
    RelativeLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reported on every create, including recreation after a configuration change.
        UsageReporter.getInstance().report(12005);

        setContentView(R.layout.activity_class_circle);
        loadingDialog = CustomDialogs.createLoadingDialog(this);

        sendView = (SendView) findViewById(R.id.send_view);
        // Starts hidden; onBackPressed closes it before leaving the screen.
        sendView.setVisibility(View.GONE);
        sendView.setCallBack(callback);
        sendView.init(this, classId, 0, loadingDialog, 4);
        sendView.setIconForCircle();

        listView = (XListView) findViewById(R.id.list_view);
        listView.setXListViewListener(refreshListener);
        listView.setOnTouchListener(new ClassCircleTouchListener(this));

        LayoutInflater inflater = LayoutInflater.from(this);
        View headerView = inflater.inflate(R.layout.header_class_circle, null);

        messageLayout = (LinearLayout) headerView.findViewById(R.id.ll_message);
        backgroundImage = (NetworkImageView) headerView.findViewById(R.id.iv_bg);
        classAvatarImage = (NetworkImageView) headerView.findViewById(R.id.iv_class_avatar);
        myAvatarImage = (NetworkImageView) headerView.findViewById(R.id.iv_my_avatar);
        classNameText = (TextView) headerView.findViewById(R.id.tv_class_name);
        messageText = (TextView) headerView.findViewById(R.id.tv_message);

        listView.addHeaderView(headerView);

        backgroundImage.setOnClickListener(clickListener);
        classAvatarImage.setOnClickListener(clickListener);
        messageLayout.setOnClickListener(clickListener);

        requestController = new SchoolCircleApi();
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // A missing "cid" or "mid" extra becomes 0.
        classId = intent.getLongExtra("cid", 0);
        title = intent.getStringExtra("title");
        className = intent.getStringExtra("className");
        messageId = intent.getLongExtra("mid", 0);

        updateSubTitleBar(title, R.drawable.icon_edit_forums, new ClassCircleClickListener(this));

        // Loads the first page; page 0 replaces the adapter's data in bindData.
        loadCircleMessages(0);

        IntentFilter filter = new IntentFilter();
        filter.addAction("new_circle");
        filter.addAction("remove_circle");
        filter.addAction("circle_changed");
        // Listens for new, removed and changed circle posts; onDestroy unregisters it.
        receiver = new ClassCircleBroadcastReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        if (receiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        requestController = null;
        // The adapter exists only after the first successful bind, hence the null check; sendView
        // is always created in onCreate.
        if (adapter != null)
            adapter.release();
        sendView.release();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        sendView.saveState(outState);

        // The entity is kept across recreation, so a restore can rebind without reloading from the
        // network.
        outState.putSerializable("entity", entity);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        sendView.restoreState(savedInstanceState);

        // If nothing had loaded before the save, this is null: bindData then returns early, yet
        // the loading layout is still hidden.
        entity = (ClassCircleEntity) savedInstanceState.getSerializable("entity");
        bindData(0);

        loadingLayout.setVisibility(View.GONE);
        finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    // Request 0 returning OK reloads from page 0 with the loading layout shown
                    // again.
                    case 0:
                        loadingLayout.setVisibility(View.VISIBLE);
                        loadCircleMessages(0);
                        break;
                    // 返回的是代表url的Uri,进行裁剪
                    case 1005:
                        imageUri = AlbumManager2.getSelectedUri(this);
                        cropUri = ImageUtils.createCropUri();

                        int cropType = ImageUtils.cropType;
                        Bundle bundle = new Bundle();
                        bundle.putInt("outputX", 600);
                        bundle.putInt("outputY", 300);
                        bundle.putInt("aspectX", 2);
                        bundle.putInt("aspectY", 1);
                        bundle.putInt("crop_type", cropType);
                        ImageUtils.cropImage(imageUri, this, bundle, cropUri);
                        break;
                    case 1006:
                        uploadCroppedImage(cropUri);
                        break;
                    case 1001:
                        cropType = ImageUtils.cropType;
                        bundle = new Bundle();
                        bundle.putInt("outputX", 600);
                        bundle.putInt("outputY", 300);
                        bundle.putInt("aspectX", 2);
                        bundle.putInt("aspectY", 1);
                        bundle.putInt("crop_type", cropType);
                        ImageUtils.cropImage(imageUri, this, bundle);
                        break;
                    case 1002:
                        uploadCroppedImage(imageUri);
                        break;
                    default:
                        break;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open send view, and only then leaves the activity.
        if (sendView != null && sendView.getVisibility() == View.VISIBLE) {
            sendView.hide();
        } else {
            super.onBackPressed();
        }
    }

    final void finishRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String date = sdf.format(new Date());
        listView.setRefreshTime(date);
    }

    void bindData(int pageIndex) {
        if (entity == null)
            return;

        backgroundImage.setDefaultImageResId(R.drawable.img_school_news);
        backgroundImage.setErrorImageResId(R.drawable.img_school_news);
        backgroundImage.setImageUrl(entity.profile.background,
                MainApplication.getRequestQueue(), new ClassCircleImageListener(this));

        AppNavigator.loadClassAvatar(classAvatarImage, entity.profile.avatar);
        AppNavigator.loadAvatar(myAvatarImage, entity.profile.messageAvatar);

        // Every bind stores the unread count and broadcasts EXPLORE_TAB_NEW, including loads of
        // later pages.
        SettingStore.getInstance().setCircleMessageNew(entity.profile.messageCount);
        sendExploreTabBroadcast();
        if (entity.profile.messageCount > 0) {
            messageLayout.setVisibility(View.VISIBLE);
            // For example, a count of 3 shows "3条新消息".
            messageText.setText(entity.profile.messageCount + "条新消息");
        } else {
            messageLayout.setVisibility(View.GONE);
        }
        classNameText.setText(entity.profile.name);
        if (adapter == null) {
            adapter = new ClassCircleAdapter(this, entity, sendView, classId);
            listView.setAdapter(adapter);
        } else {
            if (pageIndex == 0)
                adapter.setCircle(entity);
            else
                adapter.notifyDataSetChanged();
        }
        listView.setPullLoadEnable(entity.hasNext);

        // The red-dot position uses the first item's id, only on page 0 and only when the list is
        // non-empty; get(0) would throw on an empty list.
        if (pageIndex == 0 && entity.list.size() > 0) {
            RedDotManager.getInstance().updateClass(messageId, classId, entity.list.get(0).id);
        }
    }

    /* *************************************加载图片***************************************** */

    Bitmap bitmap;
    Uri imageUri; // 照片的Uri
    private Uri cropUri; // 裁剪后的图片uri
    String imagePath; // 图片本地路径

    void saveBitmap(Bitmap bitmap) {
        String dir = StorageFileUtils.getCacheDir();
        // The name is fixed per signed-in uid, so each save overwrites the same temp file, which
        // is then compressed in place.
        String fileName = AppConfig.filePrefix + "_" + PreferenceStore.getInstance().getUidLong() + "_cc_temp.et";
        ImageUtils.saveBitmap(bitmap, dir, fileName);
        imagePath = dir + fileName;
        ImageCompressUtils.compress(imagePath, imagePath);
    }

    /* *************************************上传图片并绑定***************************************** */

    private void uploadCroppedImage(Uri uri) {
        loadingDialog.show();
        new Thread(new ClassCircleBackgroundUploadTask(this, uri)).start();
    }

    /* *************************************Listener***************************************** */

    private PullToRefreshListener refreshListener = new ClassCircleRefreshListener(this);

    Dialog loadingDialog;
    long classId;

    private XListView listView;
    LinearLayout messageLayout;

    NetworkImageView backgroundImage;
    private NetworkImageView classAvatarImage;
    private NetworkImageView myAvatarImage;
    private TextView classNameText;
    private TextView messageText;

    private String title;
    String className;
    private long messageId;
    // 修改背景 头像对话框
    Dialog cropDialog;

    private View.OnClickListener clickListener = new ClassCircleHeaderClickListener(this);

    /* *************************************Handler && Method***************************************** */

    Handler handler = new ClassCircleRefreshHandler(this);

    final void sendExploreTabBroadcast() {
        Intent intent = new Intent("EXPLORE_TAB_NEW");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    final void loadCircleMessages(int pageIndex) {
        int size = Integer.valueOf(getString(R.string.size));
        // The class id is passed as a string, for example 42 becomes "42".
        requestController.fetchWithCache(this, classId + "", pageIndex, size, new ClassCircleLoadListener(this, pageIndex));
    }

    void showPublishDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The listener receives index 0 for "发布动态" and index 1 for "分享链接".
        builder.setItems(new CharSequence[]{"发布动态", "分享链接"}, new ClassCircleUpdateDialogListener(this));
        builder.create().show();
    }

    /* *************************************Callback***************************************** */

    private ResultCallback callback = new ClassCircleReplyCallback(this);
}
