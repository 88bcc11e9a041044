/*
 * Shows remote images from the "image_urls" string array extra in a swipeable pager, opening at
 * "image_index", with the title from the "title" extra or a default. The save button shows a
 * loading dialog and starts ImageSaveRunnable on a new thread. notifyMediaScanner broadcasts a
 * saved file so the media scanner indexes it. The listener, callback and save helpers all receive
 * this activity and work on its package-visible fields such as currentIndex, bitmapCache and
 * progressDialog.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class ImagePagerActivity extends FragmentActivity {

    TextView indicatorView;// 指示器
    String[] imageUrls;// 图片
    int position;// 当前显示的图片
    Dialog progressDialog;// 进度框
    HackyViewPager mViewPager;
    /**
     * Page to open: -1 when the intent gives no index, replaced by the saved page after
     * recreation.
     */
    int currentIndex;// 当前位置
    private String title;// 此图片页面的标题
    /**
     * Bitmaps keyed by string and held softly, so the runtime may clear them under memory
     * pressure; readers must handle a cleared reference.
     */
    HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

    private View.OnClickListener saveListener = new ImageSaveClickListener(this);// 保存图片监听器

    Handler handler = new ImageSaveHandler(this);

    /**
     * 显示进度框并在后台线程执行保存任务
     */
    static void saveImage(ImagePagerActivity activity) {
        // Created once and reused by later saves.
        if (activity.progressDialog == null) {
            activity.progressDialog = CustomDialogs.createLoadingDialog(activity);
        }
        activity.progressDialog.show();
        new Thread(new ImageSaveRunnable(activity)).start();
    }

    /**
     * 通知媒体库扫描指定文件
     */
    public final void notifyMediaScanner(String filePath) {
        Uri uri = Uri.parse("file://" + filePath);
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
        sendBroadcast(intent);
    }

    // activity

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);

        title = getIntent().getStringExtra("title");
        if (title == null || title.equals("")) {
            title = getString(R.string.image_show);
        }
        String rightStr = getString(R.string.save);
        View.OnClickListener rightListener = saveListener;
        TextView title_text = (TextView) findViewById(R.id.sub_title_bar_tv_title);
        if (title_text != null) {
            title_text.setText(title);
        }

        RelativeLayout left_layout = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_left);
        RelativeLayout right_layout = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
        // Hidden at start; the same layout is handed to ImageCacheCallback below.
        right_layout.setVisibility(View.GONE);

        LinearLayout right_btn_layout = (LinearLayout) findViewById(R.id.sub_title_bar_ll_btn_right);
        TextView right_btn = (TextView) findViewById(R.id.sub_title_bar_btn_right);
        if (!StringUtils.isEmpty(rightStr)) {
            right_btn.setText(rightStr);
            right_btn_layout.setVisibility(View.VISIBLE);
        } else {
            if (right_btn_layout != null) {
                right_btn_layout.setVisibility(View.INVISIBLE);
            }
        }

        if (left_layout != null) {
            left_layout.setOnClickListener(new ImageCloseClickListener(this));
        }

        if (right_btn_layout != null) {
            right_btn_layout.setOnClickListener(rightListener);
        }

        // Registered through a static setter on ImageDetailFragment before the adapter is
        // attached.
        ImageDetailFragment.setCacheListener(new ImageCacheCallback(this, right_layout));

        currentIndex = getIntent().getIntExtra("image_index", -1);
        imageUrls = getIntent().getStringArrayExtra("image_urls");

        mViewPager = (HackyViewPager) findViewById(R.id.pager);

        ImagePagerAdapter mAdapter = new ImagePagerAdapter(this, getSupportFragmentManager(), imageUrls);
        mViewPager.setAdapter(mAdapter);
        indicatorView = (TextView) findViewById(R.id.indicator);

        // The indicator appears only when the intent supplied an index.
        if (currentIndex != -1) {
            indicatorView.setVisibility(View.VISIBLE);
        }

        // The indicator text is built from 1 and the adapter's page count.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mViewPager.getAdapter().getCount());
        indicatorView.setText(text);

        mViewPager.setOnPageChangeListener(new ImagePageChangeListener(this));

        // After recreation the saved page overrides the intent index.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("STATE_POSITION");
        }

        // An index of -1 is clamped by ViewPager to the first page.
        mViewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onCreate reads back.
        outState.putInt("STATE_POSITION", mViewPager.getCurrentItem());
    }
}
