/*
 * Drives the circle post's detail screen end to end against the stub server. Each step queues a
 * JSON answer with server.answer before the click that sends the request, then waits for that
 * request with awaitNew and checks its parameters and the texts on screen. myPost is the one
 * fixture that both the circle list answer and the Circle/view answer use, so the list row and the
 * detail screen start from the same likes and comments. The tests cover liking and unliking, the
 * likers list, deleting one's own post, an unlike carried back to the circle, and a view answer
 * with result false.
 */
package com.belsatra.weixiao6351.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belsatra.weixiao6351.view.activity.circle.CircleActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleDetailActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleLoveTimeLineActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class CircleDetailJobsTest extends ModuleTestCase {

	/**
	 * Post 7 by user 101 has one like from user 202 and loved false. It has a comment count of 5
	 * but only three replies in its list, which is why the circle row offers "查看全部5条评论" and the
	 * detail can show the third reply.
	 */
	static String myPost() {
		String replies = "";
		// The comma goes before every reply after the first, which keeps the array valid JSON: i=1
		// adds {"pid":1,"uid":201,...} and i=3 adds ,{"pid":3,"uid":203,...}.
		for (int i = 1; i <= 3; i++) {
			replies += (i > 1 ? "," : "") + "{\"pid\":" + i + ",\"uid\":20" + i + ",\"name\":\"家长" + i + "\",\"message\":\"回复" + i + "\"}";
		}
		return "{\"id\":7,\"uid\":101,\"name\":\"王老师\",\"message\":\"春游照片\",\"dateline\":1700000000,\"like\":1,\"loved\":false,"
				+ "\"shareUrl\":\"http://127.0.0.1/trip\",\"shareContent\":\"春游攻略\","
				+ "\"loves\":[{\"uid\":202,\"name\":\"家长2\",\"avatar\":\"\"}],\"pics\":[],\"comments\":{\"count\":5,\"hasNext\":false,\"list\":[" + replies + "]}}";
	}

	@Test
	public void postDetailLikeWhoLikedAndDelete() {
		// The circle answer carries a second post after myPost, so that once post 7 is deleted the
		// test can check what the same row shows next.
		server.answer("CircleTeacher", "school", CircleJobsTest.circle(false, 0, myPost(), CircleJobsTest.post(2, "李老师", "运动会")));
		// The signed-in user is 101, the post's author, and the delete steps near the end depend
		// on that.
		CircleActivity circle = openModule(101, 7, "王老师", 19);
		awaitNew("CircleTeacher", "school");
		// The view answer has to be queued before the click, because the detail screen asks for
		// the post as it opens.
		server.answer("Circle", "view", "{\"result\":true,\"message\":" + myPost() + "}");
		clickText(circle, "查看全部5条评论");
		ActivityController<CircleDetailActivity> screen = nextController(circle);
		CircleDetailActivity detail = screen.get();
		// The detail asks for the post by its id, 7, sent as tid.
		assertEquals("7", awaitNew("Circle", "view").get("tid"));
		assertTrue(shownTexts(detail).containsAll(java.util.Arrays.asList("春游照片", "等1人喜欢", "家长3:回复3")));

		// like, then unlike
		server.answer("Circle", "love", "{\"result\":true,\"message\":\"已喜欢\"}");
		// With loved false the first tap sends love and the count goes from 1 to 2. The second tap
		// on the same text sends hate and the count drops back to 1.
		clickText(detail, "喜欢");
		assertEquals("7", awaitNew("Circle", "love").get("tid"));
		assertTrue(shownTexts(detail).contains("等2人喜欢"));
		server.answer("Circle", "hate", "{\"result\":true,\"message\":\"已取消\"}");
		clickText(detail, "喜欢");
		awaitNew("Circle", "hate");
		assertTrue(shownTexts(detail).contains("等1人喜欢"));

		// who liked it
		server.answer("Circle", "loveTimeline", "{\"result\":true,\"message\":[{\"uid\":202,\"name\":\"家长2\",\"dateline\":\"1700000000\"}]}");
		// After the unlike, the likes text reads 等1人喜欢 again, and that view is what opens the
		// likers list.
		clickText(detail, "等1人喜欢");
		CircleLoveTimeLineActivity likers = next(detail);
		awaitNew("Circle", "loveTimeline");
		assertTrue(shownTexts(likers).toString(), shownTexts(likers).contains("家长2"));

		// delete my post
		server.answer("Circle", "removePost", "{\"result\":true,\"message\":\"已删除\"}");
		// The first 删除 only opens a confirmation dialog; the dialog's own 删除 sends removePost.
		clickText(detail, "删除");
		clickInDialog("删除");
		assertEquals("7", awaitNew("Circle", "removePost").get("tid"));
		assertTrue(detail.isFinishing());
		// The detail finishes itself once the removal succeeds. Driving the controller through
		// pause, stop and destroy, then idling, lets the circle screen act on that before its rows
		// are read.
		screen.pause().stop().destroy();
		idleFor(100);
		// the row that showed it now shows the next post, without its likes and link
		assertTrue(shownTexts(circle).contains("运动会"));
		// The texts are passed as the failure message, so a failing run prints everything the
		// circle still shows.
		assertFalse(shownTexts(circle).toString(), shownTexts(circle).contains("春游照片") || shownTexts(circle).contains("等1人喜欢")
				|| shownTexts(circle).contains("春游攻略"));
	}

	/** A like taken back in the post's screen: back in the circle, the post shows one like fewer. */
	@Test
	public void anUnlikeReachesTheCircle() {
		// The post starts as liked by the signed-in user: like is 2, loved is true, and user 101
		// is put in front of the loves list. The detail's first tap therefore sends hate rather
		// than love.
		String liked = myPost().replace("\"like\":1,\"loved\":false", "\"like\":2,\"loved\":true")
				.replace("\"loves\":[", "\"loves\":[{\"uid\":101,\"name\":\"王老师\",\"avatar\":\"\"},");
		server.answer("CircleTeacher", "school", CircleJobsTest.circle(false, 0, liked));
		CircleActivity circle = openModule(101, 7, "王老师", 19);
		awaitNew("CircleTeacher", "school");
		assertTrue(shownTexts(circle).contains("等2人喜欢"));
		server.answer("Circle", "view", "{\"result\":true,\"message\":" + liked + "}");
		clickText(circle, "查看全部5条评论");
		ActivityController<CircleDetailActivity> screen = nextController(circle);
		CircleDetailActivity detail = screen.get();
		awaitNew("Circle", "view");
		server.answer("Circle", "hate", "{\"result\":true,\"message\":\"已取消\"}");
		clickText(detail, "喜欢");
		awaitNew("Circle", "hate");
		assertTrue(shownTexts(detail).contains("等1人喜欢"));
		// The detail is closed by hand and its lifecycle driven to destroy, so the circle's text
		// is read only after the detail screen is gone.
		detail.finish();
		screen.pause().stop().destroy();
		idleFor(100);
		assertTrue(shownTexts(circle).toString(), shownTexts(circle).contains("等1人喜欢"));
	}

	/** A post removed meanwhile: the server's message is shown and its button closes the screen. */
	@Test
	public void removedPostShowsTheServersMessageAndCloses() {
		server.answer("CircleTeacher", "school", CircleJobsTest.circle(false, 0, myPost()));
		CircleActivity circle = openModule(101, 7, "王老师", 19);
		awaitNew("CircleTeacher", "school");
		// A result of false carries the server's text as message, and the screen shows that text
		// in a dialog.
		server.answer("Circle", "view", "{\"result\":false,\"message\":\"该动态已被删除\"}");
		clickText(circle, "查看全部5条评论");
		// next is enough here because this test never drives the detail's lifecycle itself.
		CircleDetailActivity detail = next(circle);
		awaitNew("Circle", "view");
		assertTrue(shownTexts(ShadowDialog.getLatestDialog()).contains("该动态已被删除"));
		clickInDialog("确定");
		assertTrue(detail.isFinishing());
	}
}
