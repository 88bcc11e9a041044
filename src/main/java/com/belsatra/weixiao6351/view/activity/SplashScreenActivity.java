/*
 * Launch screen that shows a server splash image, then the first-start guide, ShowPhotosActivity,
 * the logged-in user's screen, or login and register buttons. SplashHandler runs the timed steps
 * on the fields here, and SplashLoginCallback and SplashImageLoadListener update those fields.
 * onCreate also starts background work: profile, push, modules and tabs when a user id is stored,
 * the school list, a key fetch and a service call. It also caches screen metrics in
 * PreferenceStore.
 */
package com.belsatra.weixiao6351.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.service.CommonIntentService;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ModuleManager;
import com.belsatra.weixiao6351.controller.wiki.PushController;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.controller.wiki.SplashManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.view.activity.login.LoginActivity;
import com.belsatra.weixiao6351.view.activity.login.RegisterActivity;
import com.belsatra.weixiao6351.view.customview.ScrollLayout;

public class SplashScreenActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Milliseconds from the splash request to the first message 1. This gives the image that long
	 * to load before SplashHandler starts polling.
	 */
	private final int splashDelay = 2000;
	private final int retryDelay = 2000;

	/**
	 * URL of the server splash image, where null means none. It is set by SplashLoginCallback and
	 * cleared on load failure and by message 2.
	 */
	public String serverMessage = null;
	/**
	 * Image state read by SplashHandler: 0 not yet loaded, 1 loaded, 2 failed.
	 */
	public int imageLoadState = 0;
	/**
	 * Set in onDestroy so that SplashHandler ignores messages that arrive later.
	 */
	boolean destroyed = false;
	Handler handler = new SplashHandler(this);

	NetworkImageView rootImage;
	NetworkImageView miniRootImage;
	FrameLayout scrollContainer;
	private RelativeLayout buttonLayout;
	/**
	 * Filled lazily by SplashPageChangeListener.
	 */
	ImageView[] pageIndicators;
	/**
	 * Same three-second double-back window as ShowPhotosActivity.
	 */
	private long lastBackPressTime = 0;

	/**
	 * 进入下一个页面
	 */
	final void navigateNext() {
		boolean flag = false;

		// Example: with the version flag set and isBureau() false, ShowPhotosActivity opens. If
		// isBureau() is true, that step is skipped and the login or user screen follows.
		if (PreferenceStore.getInstance().isVersionFlag()) {
			flag = true;
			if (AccountController.getInstance().isBureau()) {
				flag = false;
			}
		}

		if (flag) {
			Intent intent = new Intent(SplashScreenActivity.this, ShowPhotosActivity.class);
			// Its RESULT_OK comes back through onActivityResult, which calls this method again.
			startActivityForResult(intent, 0);
		} else {
			if (AppNavigator.isLoggedIn()) {
				AppNavigator.navigateByUserType(this, true);
			} else {
				// Each call re-registers the same click listeners, which has no further effect.
				buttonLayout.setVisibility(View.VISIBLE);
				findViewById(R.id.btn_login).setOnClickListener(this);
				findViewById(R.id.btn_register).setOnClickListener(this);
				
				// A non-empty stored tip opens LoginActivity with action login_on_other_device and
				// the tip as "description", using the CLEAR_TOP and NEW_TASK flags.
				String tip = PreferenceStore.getInstance().getLoginOnOtherTip();
				if (!StringUtils.isEmpty(tip)) {
					Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction("login_on_other_device");
					intent.putExtra("description", tip);
					startActivity(intent);
				}
			}
			// Every path other than ShowPhotosActivity hides the guide pages.
			scrollContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// The exit animation also runs when the screen finishes through back.
		overridePendingTransition(R.anim.anim_activity_stay, R.anim.anim_activity_main_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The requestCode is not checked because 0 is the only one this class uses. Backing out of
		// ShowPhotosActivity returns RESULT_CANCELED and leaves the splash unchanged.
		if(resultCode==RESULT_OK){
			navigateNext();
		}
	}

	@Override
	public void onBackPressed() {
		boolean flag = false;
		if ((System.currentTimeMillis() - lastBackPressTime) < 3000) {
			flag = true;
		} else {
			lastBackPressTime = System.currentTimeMillis();
			ToastUtils.showToast("再按一次退出程序");
			flag = false;
		}

		if (flag) {
			AppConfig.startServices();
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_start:
			// Both flags are updated before navigateNext reads isVersionFlag.
			PreferenceStore.getInstance().markFirstStartGuideDone();
			PreferenceStore.getInstance().dismissVersionFlag();
			navigateNext();
			break;
		case R.id.btn_login:
			startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
			break;
		case R.id.btn_register:
			startActivity(new Intent(SplashScreenActivity.this, RegisterActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate so the flag is already set when BaseActivity.onCreate runs.
		setNeedCheckLogin(false);
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.anim_activity_none, R.anim.anim_activity_none);
		this.setContentView(R.layout.activity_splash);
		destroyed = false;

		buttonLayout = (RelativeLayout) findViewById(R.id.rl_btn);
		rootImage = (NetworkImageView) findViewById(R.id.splash_root);
		miniRootImage = (NetworkImageView) findViewById(R.id.splash_root_mini);
		rootImage.setVisibility(View.GONE);
		scrollContainer = (FrameLayout) findViewById(R.id.scrool_layout);
		findViewById(R.id.btn_start).setOnClickListener(this);

		// sendEmptyMessage only queues the message, so serverMessage is already null when message
		// 1 runs and goes straight to message 2 without a splash image.
		if ("ACTION_RE_LOGIN".equals(this.getIntent().getAction())) {
			// 收到从新登陆的动作
			handler.sendEmptyMessage(1);
			serverMessage = null;
		} else {
			// Example timeline: at 0 ms the URL is requested, and message 3 loads it and sets
			// state 1. At 2000 ms message 1 shows the full image, and at 4000 ms message 2 moves
			// on. If loading is still under way at 2000 ms, message 1 re-checks every 50 ms.
			serverMessage = null;
			imageLoadState = 0;
			SplashManager.getInstance().loadSplash(new SplashLoginCallback(this));
			handler.sendEmptyMessageDelayed(1, splashDelay); // 开启2秒的闪屏图片显示间隔
		}

		// 加载头像
		AppNavigator.loadDefaultAvatar((NetworkImageView) findViewById(R.id.iv_avatar));
		
		ScrollLayout layout = (ScrollLayout) findViewById(R.id.scr_education);
		// Four pages, matching the four indicator dots in SplashPageChangeListener.
		layout.setPageCount(4);
		layout.setPageListener(new SplashPageChangeListener(this));

		// A stored user id above 0 means a previous login, so the profile and push work start
		// right away.
		if (PreferenceStore.getInstance().getUidLong() > 0) {
			AccountController.getInstance().loadProfile(null);
			PushController.getInstance().startPushWork();
		}
		
		//获取屏幕大一些参数
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Each metric is written only while its stored value is still 0, so the first values
		// stored are kept on later launches.
		if (PreferenceStore.getInstance().getScreenWidth() == 0) {
			PreferenceStore.getInstance().setScreenWidth(dm.widthPixels);
		}
		if (PreferenceStore.getInstance().getScreenHeight() == 0) {
			PreferenceStore.getInstance().setScreenHeight(dm.heightPixels);
		}
		if (PreferenceStore.getInstance().getXdpi() == 0) {
			PreferenceStore.getInstance().setXdpi(dm.xdpi);
		}
		if (PreferenceStore.getInstance().getDensity() == 0) {
			PreferenceStore.getInstance().setDensity(dm.density);
		}
		if (PreferenceStore.getInstance().getTaskWidth() == 0) {
			float specialValue = 30 * dm.density;
			// Screen width minus 30 dp, in dp. Example: widthPixels 1080 and density 3.0 give
			// specialValue 90, so (1080 - 90) / 3 = 330.
			int taskWidth = (int) ((dm.widthPixels - specialValue) / dm.density);
			PreferenceStore.getInstance().setTaskWidth(taskWidth);
		}
		
		if (PreferenceStore.getInstance().getUidLong() > 0) {
			ModuleManager.getInstance().refreshModules(false);
			ModuleManager.getInstance().fetchTabNames(null);
		}
		
		UsageReporter.getInstance();
		UsageReporter.report(1002);
		
		//加载所有的学校
		AccountController.getInstance().loadAllSchools();
		
		// 加载所有账号信息
		if ((PreferenceStore.getInstance().getUidLong() > 0) && SettingStore.getInstance().getUserKey().equals("")) {
			AccountController.getInstance().loadAll(new SplashResultCallback(this));
		}
		
		Intent incomeIntent = new Intent(this, CommonIntentService.class);
		incomeIntent.setAction("ACTION_HANDLE_ATT");
		startService(incomeIntent);
		
		//启动时取消已有notification
		RadioNotificationManager.getInstance().cancelAll();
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
		// Set before super.onDestroy so that any SplashHandler message still queued returns early.
		destroyed = true;
		super.onDestroy();
	}

}
