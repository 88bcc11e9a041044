/*
 * Shows one user's circle posts in a pull-to-refresh list, with a header holding the background
 * image, avatar, name and message entry. onCreate reads the user id from the intent, picks the
 * title bar, loads page 0 and registers a local broadcast receiver for three actions, which
 * onDestroy unregisters. loadCircle passes SchoolCircleApi a load listener that carries the page
 * index, and bindData takes that same index to decide between replacing and appending adapter
 * data. Changing the background image runs through onActivityResult (pick, then crop, then
 * upload), and the upload runs on a background thread while loadingDialog is showing.
 */
package com.belsatra.weixiao6351.view.activity.circle;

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
import com.belsatra.weixiao6351.controller.utils.StorageFileUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.SchoolCircleApi;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.ClassCircleEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.ClassCircleAdapter2;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @说明: 个人动态界面
 */
public class CircleUserActivity extends BaseActivity {

    /**
     * Latest loaded circle data; bindData returns early while it is null.
     */
    ClassCircleEntity entity;
    XListView listView;
    ClassCircleAdapter2 adapter;
    RelativeLayout loadingLayout;
    /**
     * Whose posts are shown; -1 when the launching intent has no "uid" extra.
     */
    long userId;

    private CircleUserBroadcastReceiver receiver;
    private PullToRefreshListener refreshListener = new CircleUserRefreshListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_circle);
        // Created before any request because uploadCroppedImage shows it.
        loadingDialog = CustomDialogs.createLoadingDialog(this);

        listView = (XListView) findViewById(R.id.list_view);
        listView.setXListViewListener(refreshListener);

        LayoutInflater inflater = LayoutInflater.from(this);
        View headerView = inflater.inflate(R.layout.header_user_circle, null);

        messageLayout = (LinearLayout) headerView.findViewById(R.id.ll_message);
        backgroundImage = (NetworkImageView) headerView.findViewById(R.id.iv_bg);
        avatarImage = (NetworkImageView) headerView.findViewById(R.id.iv_class_avatar);
        nameText = (TextView) headerView.findViewById(R.id.tv_class_name);

        listView.addHeaderView(headerView);

        backgroundImage.setOnClickListener(clickListener);
        avatarImage.setOnClickListener(clickListener);
        messageLayout.setOnClickListener(clickListener);

        requestController = new SchoolCircleApi();
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        userId = intent.getLongExtra("uid", -1);

        String title = getString(R.string.personal_status);
        // On one's own page the title bar gets a message icon and a click listener; other users
        // get the generic title with icon -1 and no listener.
        if (userId == PreferenceStore.getInstance().getUidLong()) {
            UsageReporter.getInstance().report(12007);
            updateSubTitleBar("我的动态", R.drawable.icon_circle_message, new CircleUserMessageClickListener(this));
        } else {
            UsageReporter.getInstance().report(12008);
            updateSubTitleBar(title, -1, null);
        }

        // The first page is index 0, which bindData treats as a full replacement.
        loadCircle(0);

        IntentFilter filter = new IntentFilter();
        filter.addAction("new_circle");
        filter.addAction("remove_circle");
        filter.addAction("circle_changed");
        receiver = new CircleUserBroadcastReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        if (receiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        requestController = null;
        super.onDestroy();
    }

    void loadCircle(int pageIndex) {
        // The page size comes from a string resource that is parsed on every call; a non-numeric
        // value throws NumberFormatException.
        int size = Integer.valueOf(getString(R.string.size));
        requestController.loadPage(userId, pageIndex, size, new CircleUserLoadListener(this, pageIndex));
    }

    void bindData(int pageIndex) {
        if (entity == null)
            return;

        // Default and error images are both set before setImageUrl, so a missing or failing
        // background URL still shows the placeholder.
        backgroundImage.setDefaultImageResId(R.drawable.img_school_news);
        backgroundImage.setErrorImageResId(R.drawable.img_school_news);
        backgroundImage.setImageUrl(entity.profile.background,
                MainApplication.getRequestQueue(), new CircleUserImageListener(this));

        AppNavigator.loadAvatar(avatarImage, entity.profile.avatar);
        nameText.setText(entity.profile.name);
        // The first bind creates the adapter around entity. Later binds with page 0 swap in the
        // new entity (a refresh), while other pages only call notifyDataSetChanged, so the adapter
        // keeps the entity it already holds.
        if (adapter == null) {
            adapter = new ClassCircleAdapter2(this, entity);
            listView.setAdapter(adapter);
        } else {
            if (pageIndex == 0)
                adapter.setCircleEntity(entity);
            else
                adapter.notifyDataSetChanged();
        }
        // 只有自己的动态页显示消息入口
        if (userId == PreferenceStore.getInstance().getUidLong()) {
            messageLayout.setVisibility(View.VISIBLE);
        } else {
            messageLayout.setVisibility(View.GONE);
        }
        // Only the viewer's own unread message count is stored in settings.
        if (userId == PreferenceStore.getInstance().getUidLong()) {
            SettingStore.getInstance().setCircleMessageNew(entity.profile.messageCount);
        }
        // The new-message marker follows messageCount on any user's page.
        if (entity.profile.messageCount > 0) {
            setIconNewVisible(View.VISIBLE);
        } else {
            setIconNewVisible(View.GONE);
        }
        // Load-more stays enabled only while the loaded data reports another page.
        listView.setPullLoadEnable(entity.hasNext);
    }

    void sendExploreTabBroadcast() {
        // Goes through LocalBroadcastManager, so only receivers registered in this process see it.
        Intent intent = new Intent("EXPLORE_TAB_NEW");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    void saveBitmap(Bitmap bitmap) {
        String dir = StorageFileUtils.getCacheDir();
        // The file name is fixed per signed-in user, so each save overwrites the previous temp
        // file.
        String fileName = AppConfig.filePrefix + "_" + PreferenceStore.getInstance().getUidLong() + "_cc_temp.et";
        ImageUtils.saveBitmap(bitmap, dir, fileName);
        imagePath = dir + fileName;
        // Compresses in place, because the source and target paths are the same.
        ImageCompressUtils.compress(imagePath, imagePath);
    }

    void finishRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // Formats month-day hour:minute in the device's default locale and time zone, shown as the
        // last refresh time.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String date = sdf.format(new Date());
        listView.setRefreshTime(date);
    }

    Bitmap bitmap;
    Uri imageUri; // 照片的Uri
    private Uri cropUri; // 裁剪后的图片uri
    String imagePath; // 图片本地路径

    Handler handler = new CircleUserReloadHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception during result handling, including one from super, is logged and swallowed.
        try {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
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
                        // Uploads the Uri created by case 1005, so this case depends on 1005
                        // having run earlier in the same activity instance.
                        uploadCroppedImage(cropUri);
                        break;
                    // Crops the existing imageUri with the same 600x300, 2:1 settings, but without
                    // a separate output Uri.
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
                        // Uploads imageUri directly, not a crop Uri.
                        uploadCroppedImage(imageUri);
                        break;
                    default:
                        break;
                }
            }
            // Runs for every request code, also when resultCode is not RESULT_OK.
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            LogUtils.d("Exception", e.toString());
        }
    }

	/* *************************************上传图片并绑定***************************************** */

    private void uploadCroppedImage(Uri uri) {
        // The dialog is shown on the UI thread before the upload task starts on a new plain
        // thread; the task receives this activity and the Uri.
        loadingDialog.show();
        new Thread(new CircleUserBackgroundUploadTask(this, uri)).start();
    }

    /* *************************************listener***************************************** */
    Dialog loadingDialog;
    SchoolCircleApi requestController;

    LinearLayout messageLayout;

    NetworkImageView backgroundImage;
    NetworkImageView avatarImage;

    TextView nameText;

    // 修改背景 头像对话框
    Dialog cropDialog;

    /**
     * A single listener is shared by the background image, the avatar and the message layout.
     */
    private View.OnClickListener clickListener = new CircleUserHeaderClickListener(this);

}
