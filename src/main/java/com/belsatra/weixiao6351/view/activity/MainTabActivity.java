/*
 * The main tabbed screen: a ViewPager with a MainTabPagerAdapter, and a TabPageIndicator bound to
 * it. While the screen exists, local "ACTION_TAB_NEW" broadcasts reach TabNewReceiver, and
 * updateTabIcon swaps the icon for tab 0 to 3 between its plain and "new" drawables. The static
 * isShowing flag is true from onCreate until onDestroy. Back must be pressed twice within three
 * seconds to leave. Each onResume sends the user to re-login if the stored uid is not positive.
 */
package com.belsatra.weixiao6351.view.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.analytics.UsageReporter;
import com.belsatra.weixiao6351.controller.service.CommonIntentService;
import com.belsatra.weixiao6351.controller.utils.UpdateChecker;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.controller.wiki.AccountController;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.RadioNotificationManager;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.TabNewEntity;
import com.belsatra.weixiao6351.view.customview.viewpagerindicator.TabPageIndicator;
import com.belsatra.weixiao6351.view.fragment.explore.MainTabPagerAdapter;

public class MainTabActivity extends BaseFragmentActivity {

	public static boolean isShowing = false;
	private ViewPager viewPager;
	TabPageIndicator tabIndicator;
	int[] tabIcons;
	MainTabPagerAdapter tabAdapter;

	private long lastBackPressTime = 0;

	private TabNewReceiver tabNewReceiver;

	// 根据“新消息”标记切换对应标签页的图标
	static void updateTabIcon(MainTabActivity activity, TabNewEntity entity) {
		// Nothing happens if the entity is null or the adapter is not yet created in onCreate.
		if (entity != null && activity.tabAdapter != null) {
			if (activity.tabIcons == null) {
				// The icon array is fetched from the adapter only on the first update. Later
				// updates change this cached array and push it back.
				activity.tabIcons = activity.tabAdapter.getIcons();
			}
			// Each id from 0 to 3 picks that tab's plain or "new" drawable. Any other id changes
			// no icon but still re-sets the icons and refreshes the indicator.
			if (entity.id == 0) {
				if (entity.hasNew) {
					activity.tabIcons[entity.id] = R.drawable.sel_tab_icon_school_new;
				} else {
					activity.tabIcons[entity.id] = R.drawable.sel_tab_icon_school;
				}
			} else if (entity.id == 1) {
				if (entity.hasNew) {
					activity.tabIcons[entity.id] = R.drawable.sel_tab_icon_class_new;
				} else {
					activity.tabIcons[entity.id] = R.drawable.sel_tab_icon_class;
				}
			} else if (entity.id == 2) {
				if (entity.hasNew) {
					activity.tabIcons[entity.id] = R.drawable.sel_tab_icon_find_new;
				} else {
					activity.tabIcons[entity.id] = R.drawable.sel_tab_icon_find;
				}
			} else if (entity.id == 3) {
				if (entity.hasNew) {
					activity.tabIcons[entity.id] = R.drawable.sel_tab_icon_me_new;
				} else {
					activity.tabIcons[entity.id] = R.drawable.sel_tab_icon_me;
				}
			}
			// Pushing the array back and then notifying the indicator is what makes the changed
			// icon appear on screen.
			activity.tabAdapter.setIcons(activity.tabIcons);
			if (activity.tabIndicator != null) {
				activity.tabIndicator.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
		// This replaces the base class's slide-out with the main screen's own exit animation.
		overridePendingTransition(R.anim.anim_activity_stay, R.anim.anim_activity_main_out);
	}

	@Override
	public void onBackPressed() {
		long time = System.currentTimeMillis();
		boolean isBack = false;

		// The first press records the time and shows a toast. For example, a first press at 10000
		// ms followed by one at 12500 ms gives 2500 < 3000, so the app exits. A second press at
		// 13500 ms gives 3500, so the toast shows again and the timer restarts.
		if (time - lastBackPressTime < 3000L) {
			isBack = true;
		} else {
			lastBackPressTime = System.currentTimeMillis();
			ToastUtils.showToast("再按一次退出程序");
		}

		if (isBack) {
			// The app's services are started before the back press goes on to close this activity.
			AppConfig.startServices();
			super.onBackPressed();
		}
	}

	Handler handler = new MainTabHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Because this runs after super.onCreate, it replaces the slide-in animation the base
		// class set with no animation.
		overridePendingTransition(R.anim.anim_activity_none, R.anim.anim_activity_none);
		setContentView(R.layout.activity_main_tab);

		isShowing = true;

		IntentFilter broadcastFilter = new IntentFilter();
		broadcastFilter.addAction("ACTION_TAB_NEW");

		tabNewReceiver = new TabNewReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(tabNewReceiver, broadcastFilter);

		// The account is loaded by the push user id only when the launching intent asks for a
		// login check.
		if (getIntent().getBooleanExtra("ACTION_NEED_CHECK_LOGIN", false)) {
			AccountController.getInstance().loadByName(PreferenceStore.getInstance().getPushUserId(), new MainTabResultCallback(this));
		}

		UpdateChecker checker = new UpdateChecker(this);
		checker.checkUpdate(false);

		viewPager = (ViewPager) findViewById(R.id.pager);
		tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		tabAdapter = new MainTabPagerAdapter(this.getSupportFragmentManager());
		viewPager.setAdapter(tabAdapter);
		// A limit of 3 keeps up to three pages on each side of the current one alive instead of
		// rebuilding them on swipe.
		viewPager.setOffscreenPageLimit(3);
		tabIndicator.setViewPager(viewPager);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		UsageReporter.getInstance().report(1003);

		final LinearLayout llMasking = (LinearLayout) this.findViewById(R.id.ll_masking);
		// The masking overlay shows until the preference reports it was handled. Its touch
		// listener is attached only when the overlay is visible.
		boolean maskingMain = PreferenceStore.getInstance().isMaskingMain();
		llMasking.setVisibility(maskingMain ? View.GONE : View.VISIBLE);
		if (!maskingMain) {
			llMasking.setOnTouchListener(new LayoutTouchListener(this, llMasking));
		}

        // The message-handling service is started only while the setting reports the work is not
        // yet done.
        if(!SettingStore.getInstance().isHandleMsgAtt()) {
            Intent intent = new Intent(this, CommonIntentService.class);
            intent.setAction("ACTION_HANDLE_MSG_ATT");
            startService(intent);
        }

		RedDotManager.getInstance().loadRedDot();

		RadioNotificationManager.getInstance().showRunningNotification();
	}

	@Override
	protected void onDestroy() {
		// The receiver is unregistered and isShowing cleared before super.onDestroy, which then
		// runs the base class cleanup.
		if (tabNewReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(tabNewReceiver);
		}
		isShowing = false;
		super.onDestroy();

	}

	@Override
	protected void onResume() {
		long uid = PreferenceStore.getInstance().getUidLong();
		// Re-login is triggered whenever the stored uid is zero or negative, and this check runs
		// before super.onResume.
		if (uid <= 0) {
			// reLogin
			AppNavigator.relogin();
		}
		super.onResume();
	}

}
