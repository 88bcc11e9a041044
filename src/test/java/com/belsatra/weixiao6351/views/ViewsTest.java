/*
 * Drives custom views with synthetic touch events and checks the rules plain screens get.
 * XListView is pulled down to refresh and up to load more, read through its header and footer
 * texts. The guide pages are swiped and their page marks checked, CharacterParser's pinyin is
 * tested, and PhysicalStandardActivity is checked for the finish-all broadcast and the signed-out
 * redirect. All touches share one down time, so each gesture's times are offsets from it, and
 * texts are read by walking the view tree because labels change with the list's state.
 */
package com.belsatra.weixiao6351.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;
import com.belsatra.weixiao6351.view.activity.growthspace.PhysicalStandardActivity;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.PullToRefreshListener;
import com.belsatra.weixiao6351.view.customview.pulltorefresh.XListView;
import com.belsatra.weixiao6351.view.customview.sortlistview.CharacterParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The custom views' gestures and the rules that every plain screen gets from BaseActivity. */
public class ViewsTest extends AppTestCase {

	/**
	 * Fixed when the test instance is made, so every event in a test shares this down time.
	 */
	private final long downTime = SystemClock.uptimeMillis();

	/**
	 * at is the event time's offset from downTime in ms; the event is recycled after dispatch, so
	 * the view must not keep a reference to it.
	 */
	private void touch(View view, int action, float x, float y, long at) {
		MotionEvent event = MotionEvent.obtain(downTime, downTime + at, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Walks depth first, parent before children, with hidden views included; returns into so a
	 * call can be used inline.
	 */
	private static List<String> texts(View view, List<String> into) {
		if (view instanceof TextView) {
			into.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), into);
			}
		}
		return into;
	}

	@Test
	public void xListViewPullsReachTheListenerAndStop() {
		// A bare Activity is enough to host the list.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final XListView list = new XListView(activity);
		final List<String> heard = new ArrayList<String>();
		list.setXListViewListener(new PullToRefreshListener() {
			@Override
			public void onRefresh() {
				heard.add("refresh");
			}

			@Override
			public void onLoadMore() {
				heard.add("more");
			}
		});
		// Load-more must be enabled for the footer to be pulled.
		list.setPullLoadEnable(true);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("一", "二")));
		activity.setContentView(list);
		idleFor(100);

		// pulled up until the footer says to let go: letting go loads more
		touch(list, MotionEvent.ACTION_DOWN, 50, 300, 0);
		// Moves up 9 px a step, with event time rising as y falls, until the footer shows its
		// release text or y reaches 100; from 300 that is at most 23 moves, ending at y = 93.
		int y = 300;
		while (!texts(list, new ArrayList<String>()).contains("松开载入更多") && y > 100) {
			y -= 9;
			touch(list, MotionEvent.ACTION_MOVE, 50, y, 300 - y);
		}
		// Lifting at the last y must call onLoadMore once and put the footer in its loading text.
		touch(list, MotionEvent.ACTION_UP, 50, y, 300 - y);
		assertEquals(Arrays.asList("more"), heard);
		assertTrue(texts(list, new ArrayList<String>()).contains("正在加载..."));
		list.stopLoadMore();
		assertTrue(texts(list, new ArrayList<String>()).contains("查看更多"));
		// stopped, the footer loads again when tapped
		((View) findText(list, "查看更多").getParent()).performClick();
		assertEquals(Arrays.asList("more", "more"), heard);
		list.stopLoadMore();
		// The idle lets the footer's return scroll run out before the header is pulled.
		idleFor(500);
		list.computeScroll(); // a frame drawn once the footer's way back is over

		// pulled down past the header: refreshes, and stops
		touch(list, MotionEvent.ACTION_DOWN, 50, 10, 1000);
		touch(list, MotionEvent.ACTION_MOVE, 50, 100, 1050);
		touch(list, MotionEvent.ACTION_MOVE, 50, 200, 1100);
		touch(list, MotionEvent.ACTION_UP, 50, 200, 1150);
		assertEquals(Arrays.asList("more", "more", "refresh"), heard);
		list.stopRefresh();
		assertTrue(texts(list, new ArrayList<String>()).contains("下拉刷新"));
	}

	/**
	 * Returns the first TextView, in depth-first order, whose text equals text exactly, or null if
	 * none does.
	 */
	private static TextView findText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void guidePagesFollowTheSwipe() {
		SplashScreenActivity splash = launch();
		View pages = splash.findViewById(R.id.scr_education);
		assertTrue(pages.isShown());
		// swiped to the left: the second page's mark lights up
		touch(pages, MotionEvent.ACTION_DOWN, 250, 200, 0);
		touch(pages, MotionEvent.ACTION_MOVE, 200, 200, 20);
		touch(pages, MotionEvent.ACTION_MOVE, 100, 200, 40);
		touch(pages, MotionEvent.ACTION_UP, 50, 200, 60);
		assertEquals(R.drawable.icon_pagenumber_press, shadowOf(splash.findViewById(R.id.face_iamge_button1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.icon_pagenumber_nor, shadowOf(splash.findViewById(R.id.face_iamge_button0).getBackground()).getCreatedFromResId());
	}

	@Test
	public void chineseNamesGetPinyinForTheirSortLetter() {
		CharacterParser parser = CharacterParser.getInstance();
		// Chinese characters become lowercase pinyin while Latin letters and digits pass through
		// unchanged, as the second case shows.
		assertEquals("zhangsan", parser.toPinyin("张三"));
		assertEquals("wangLei2", parser.toPinyin("王Lei2"));
	}

	@Test
	public void plainScreensCloseOnFinishAllAndNeedASignedInUser() {
		signIn(7, 7, "王老师", 3, "三年级二班");
		Activity screen = Robolectric.buildActivity(PhysicalStandardActivity.class).setup().get();
		assertFalse(screen.isFinishing());
		// The finish-all broadcast reaches the screen only after an idle.
		AppNavigator.broadcastFinishAll();
		idleFor(50);
		assertTrue(screen.isFinishing());

		// signed out: the screen sends the user to sign in again
		PreferenceStore.getInstance().setUidLong(0);
		Robolectric.buildActivity(PhysicalStandardActivity.class).setup();
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("ACTION_RE_LOGIN", opened.getAction());
	}
}
