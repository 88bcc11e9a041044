/*
 * Shows a four-page swipeable intro screen. The start button clears the version flag, and 50 ms
 * later ShowPhotosHandler returns RESULT_OK to the caller and closes the screen. Leaving with back
 * takes a second press within 3 seconds.
 */
package com.belsatra.weixiao6351.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.customview.ScrollLayout;

public class ShowPhotosActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Epoch milliseconds of the last back press that showed the hint. Because it starts at 0, the
	 * first press always shows the hint.
	 */
	private long lastBackPressTime = 0;
	
	Handler handler = new ShowPhotosHandler(this);
	
	@Override
	public void onBackPressed() {
		boolean flag = false;
		// Example: a press at t shows the hint and sets lastBackPressTime = t. A press at t+2500
		// is under 3000, so it exits. A press at t+3500 instead shows the hint again and restarts
		// the window.
		if ((System.currentTimeMillis() - lastBackPressTime) < 3000) {
			flag = true;
		} else {
			lastBackPressTime = System.currentTimeMillis();
			ToastUtils.showToast("再按一次退出程序");
			flag = false;
		}

		if (flag) {
			// AppConfig.startServices runs before the default back handling closes the screen.
			AppConfig.startServices();
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setNeedCheckLogin(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_photos);
		ScrollLayout layout = (ScrollLayout) findViewById(R.id.scr_show);
		layout.setPageCount(4);
		findViewById(R.id.btn_start).setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_start:
			PreferenceStore.getInstance().dismissVersionFlag();
			// ShowPhotosHandler ignores msg.what, so any message here ends the screen with
			// RESULT_OK after 50 ms.
			handler.sendEmptyMessageDelayed(0, 50);
			break; 
		}
	}
	
}
