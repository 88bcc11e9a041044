/*
 * Shows images from chat messages in a swipeable pager: an ArrayList of TMsg arrives as the
 * serializable "image_urls" extra, and the pager opens at "image_index". The save button shows a
 * loading dialog and starts MsgSaveRunnable on a new thread. notifyMediaScanner broadcasts a saved
 * file so it is indexed. Listener, callback and save helpers receive this activity and use its
 * package-visible fields such as messages, currentIndex, bitmapCache and progressDialog.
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
import com.belsatra.weixiao6351.model.jentity.TMsg;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

public class MsgImagePagerActivity extends FragmentActivity {

	HackyViewPager viewPager;//图片推子
        TextView indicatorView;//指示器
	ArrayList<TMsg>  messages; //图片列表
	int position;//当前显示的图片
	Dialog progressDialog;//进度框

	/**
	 * -1 when the intent gives no index; replaced by the saved page after recreation.
	 */
	int currentIndex;//当前位置
	private View.OnClickListener saveListener = new MsgSaveClickListener(this);//保存图片监听器

	/**
	 * Bitmaps held by soft reference, so entries may be cleared under memory pressure and must be
	 * checked before use.
	 */
	HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

	Handler handler = new MsgSaveResultHandler(this);//图片保存回调处理

	/**
	 * 显示进度框并在后台线程执行保存任务
	 */
	static void saveImage(MsgImagePagerActivity activity) {
		// Created on the first save and reused afterwards.
		if (activity.progressDialog == null) {
			activity.progressDialog = CustomDialogs.createLoadingDialog(activity);
		}
		activity.progressDialog.show();
		new Thread(new MsgSaveRunnable(activity)).start();
	}

	/**
	 * 通知媒体库扫描指定文件
	 */
	public final void notifyMediaScanner(String filePath) {
		Uri uri = Uri.parse("file://" + filePath);
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
		sendBroadcast(intent);
	}

	// activity

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);

		//标题显示
		String title = getString(R.string.image_show);
		String rightStr = getString(R.string.save);
		View.OnClickListener rightListener = saveListener;
		TextView title_text = (TextView) findViewById(R.id.sub_title_bar_tv_title);

		if (title_text != null) {
			title_text.setText(title);
		}

		RelativeLayout left_layout = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_left);
		RelativeLayout right_layout = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
		// Hidden at start; the same layout goes to MsgBitmapCacheCallback below.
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
			left_layout.setOnClickListener(new MsgCloseClickListener(this));
		}

		if (right_btn_layout != null) {
			right_btn_layout.setOnClickListener(rightListener);
		}

		// Registered through a static setter on MsgImageDetailFragment before the adapter is
		// attached.
		MsgImageDetailFragment.setCacheListener(new MsgBitmapCacheCallback(this, right_layout));

		currentIndex = getIntent().getIntExtra("image_index", -1);
		// Unchecked cast: an extra that is not an ArrayList fails here, while wrong element types
		// fail only when elements are read.
		messages = (ArrayList<TMsg>) getIntent().getSerializableExtra("image_urls");

		viewPager = (HackyViewPager) findViewById(R.id.pager);

		MsgImagePagerAdapter mAdapter = new MsgImagePagerAdapter(this, getSupportFragmentManager(), messages);
		viewPager.setAdapter(mAdapter);
                indicatorView = (TextView) findViewById(R.id.indicator);

		// The indicator appears only when the intent supplied an index.
		if(currentIndex != -1){
			indicatorView.setVisibility(View.VISIBLE);
		}

                //指示器文字赋值
		CharSequence text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
		indicatorView.setText(text);

		viewPager.setOnPageChangeListener(new MsgPageChangeListener(this));

		// The saved page overrides the intent index after recreation.
		if(savedInstanceState != null){
			currentIndex = savedInstanceState.getInt("STATE_POSITION");
		}

                //设置此次选中的图片
		viewPager.setCurrentItem(currentIndex);
	}

        /**
         * 保存当前显示的图片位置
         */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stored under the key that onCreate reads back on recreation.
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}
}
