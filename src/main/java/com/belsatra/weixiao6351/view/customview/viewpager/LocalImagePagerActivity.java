/*
 * Pages through local album photos from AlbumManager2.getPhotos() and has a delete button in the
 * title bar. showDeleteDialog asks for confirmation. deleteCurrentImage removes the photo at
 * currentPosition, then closes the screen if the list is empty. Otherwise it rebuilds the adapter
 * and calls setupPager to show the previous photo, or the first. setupPager is shared by onCreate
 * and deletion, so it sets the indicator, listener and current page each time. Helper listeners
 * receive this activity and use its package-visible fields.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;

import java.util.ArrayList;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

/**
 * 本地图片浏览Activity
 */
public class LocalImagePagerActivity extends FragmentActivity {
	
	TextView indicatorView;//指示器
	ArrayList<AlbumPhoto> imageList;//图片列表
	/**
	 * Index that deleteCurrentImage removes; set equal to currentIndex after each deletion.
	 */
	int currentPosition;//当前位置
	/**
	 * Page that setupPager jumps to; -1 when the intent has no index, and never -1 after a
	 * deletion.
	 */
	int currentIndex;//当前位置
	HackyViewPager viewPager;//图片推子
	LocalImagePagerAdapter pagerAdapter;//图片推子适配器
	private View.OnClickListener deleteListener = new LocalDeleteClickListener(this);//删除图片监听器

	/**
	 * 弹出删除确认框
	 */
	static void showDeleteDialog(LocalImagePagerActivity activity) {
		CustomDialogs.createCommonDialog(activity, activity.getString(R.string.tip_del_photo),
				activity.getString(R.string.ok), activity.getString(R.string.cancel),
				new LocalDeleteConfirmListener(activity)).show();
	}

	/**
	 * 删除当前图片,列表为空时关闭页面,否则定位到前一张
	 */
	static void deleteCurrentImage(LocalImagePagerActivity activity) {
		// With three photos showing index 2, removal leaves two and the pager moves to index 1; at
		// index 0 it stays at 0, which is now the next photo.
		activity.imageList.remove(activity.currentPosition);
		if (activity.imageList.isEmpty()) {
			activity.finish();
		} else {
			activity.currentIndex = activity.currentPosition - 1 < 0 ? 0 : activity.currentPosition - 1;
			activity.currentPosition = activity.currentIndex;
			// A new adapter replaces the old one so every page is rebuilt from the shortened list.
			activity.pagerAdapter = new LocalImagePagerAdapter(activity, activity.getSupportFragmentManager());
			activity.viewPager.setAdapter(activity.pagerAdapter);
			activity.setupPager();
		}
	}

	// activity
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		
		//标题
		String title = getString(R.string.image_show);
		String rightStr = getString(R.string.btn_del);
		View.OnClickListener rightListener = deleteListener;
		TextView title_text = (TextView) findViewById(R.id.sub_title_bar_tv_title);

		if (title_text != null) {
			title_text.setText(title);
		}
		
		RelativeLayout left_layout = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_left);
		RelativeLayout right_layout = (RelativeLayout) findViewById(R.id.sub_title_bar_ll_right);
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
			left_layout.setOnClickListener(new LocalCloseClickListener(this));
		}

		if (right_btn_layout != null) {
			right_btn_layout.setOnClickListener(rightListener);
		}
      
        //获取图片
      	currentIndex = getIntent().getIntExtra("image_index", -1);
      	imageList = AlbumManager2.getPhotos();

        viewPager = (HackyViewPager) findViewById(R.id.pager);
        
        pagerAdapter = new LocalImagePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        indicatorView = (TextView) findViewById(R.id.indicator);
        
		// After recreation the saved page overrides the intent index.
		if(savedInstanceState != null){
			currentIndex = savedInstanceState.getInt("STATE_POSITION");
		}
		setupPager();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}
	
    /**
     * 图片推子配置,主要是选择当前位置
     */
    final void setupPager(){
		// After a deletion currentIndex is at least 0, so the indicator is then always shown.
		if(currentIndex != -1){
			indicatorView.setVisibility(View.VISIBLE);
		}
		
        // Formatted with 1 and the current photo count, e.g. 1 and 2 after deleting one of three.
        CharSequence text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
        indicatorView.setText(text);
        // A new listener is attached on every call, replacing the previous one.
        viewPager.setOnPageChangeListener(new LocalPageChangeListener(this));
        
        viewPager.setCurrentItem(currentIndex);
    }
}
