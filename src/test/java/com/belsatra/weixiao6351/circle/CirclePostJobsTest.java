/*
 * Walks through posting to the circle as two users. The first sets the post's visibility to only
 * me in the setting screen and sends it. The editor is then expected to close and the circle to
 * reload with the new post. The second user, a student account, attaches an album photo. With the
 * growth-space reply marking the space open, the student picks a tag, and the post request goes
 * out with that tag's id.
 */
package com.belsatra.weixiao6351.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.view.activity.circle.CircleActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleSettingActivity;
import com.belsatra.weixiao6351.view.activity.circle.CircleUpdateStatusActivity;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

public class CirclePostJobsTest extends ModuleTestCase {

	@Test
	public void postStatusSeenOnlyByMe() {
		server.answer("CircleTeacher", "school", CircleJobsTest.circle(false, 0, CircleJobsTest.post(1, "李老师", "运动会")));
		CircleActivity circle = openModule(101, 7, "王老师", 19);
		awaitNew("CircleTeacher", "school");
		circle.findViewById(R.id.sub_title_bar_ll_right).performClick();
		// The first item of the title bar's menu dialog opens the editor.
		clickDialogItem(0);
		CircleUpdateStatusActivity editor = next(circle);
		((EditText) editor.findViewById(R.id.et_status)).setText("今天春游");

		// who may see it: a tap on the value opens the choice
		clickText(editor, "所有人可见");
		CircleSettingActivity setting = next(editor);
		idleFor(300);
		setting.findViewById(R.id.rb_close).performClick();
		setting.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		// The chosen setting reaches the editor only as this activity result, after which the
		// editor is expected to show the new choice.
		returnResult(setting, editor);
		assertTrue(shownTexts(editor).contains("仅自己可见"));

		// sent: the editor closes and the circle reloads with the new post
		server.answer("CircleTeacher", "post", "{\"result\":true,\"message\":\"发布成功\"}");
		server.answer("CircleTeacher", "school", CircleJobsTest.circle(false, 0, CircleJobsTest.post(2, "王老师", "今天春游")));
		// The school op was already awaited once, so mark() precedes the sending click.
		mark();
		editor.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> post = awaitNew("CircleTeacher", "post");
		assertEquals("今天春游", post.get("message"));
		// Only-me is sent as privilege 1.
		assertEquals("1", post.get("privilege"));
		awaitNew("CircleTeacher", "school");
		assertTrue(editor.isFinishing());
		assertTrue(shownTexts(circle).toString(), shownTexts(circle).contains("今天春游"));
	}

	/** A student's photo post goes to the growth space under the tag the student picks. */
	@Test
	public void studentPhotoPostWithGrowthSpaceTag() throws Exception {
		// The module reply is set up before opening, though it is awaited only after the send
		// click.
		server.answer("GrowingPath", "module", "{\"result\":true,\"message\":{\"school\":true,\"number\":9001,\"space\":1}}");
		server.answer("CircleStudent", "school", CircleJobsTest.circle(false, 0, CircleJobsTest.post(1, "李老师", "运动会")));
		CircleActivity circle = openModule(401, 0, "小明", 19);
		awaitNew("CircleStudent", "school");
		assertTrue(shownTexts(circle).toString(), shownTexts(circle).contains("运动会"));
		server.answer("Circle", "tags", "{\"result\":true,\"message\":[{\"id\":3,\"name\":\"运动\"},{\"id\":4,\"name\":\"阅读\"}]}");
		circle.findViewById(R.id.sub_title_bar_ll_right).performClick();
		clickDialogItem(0);
		CircleUpdateStatusActivity editor = next(circle);
		awaitNew("Circle", "tags");
		// the tags (and their send-without-tag button) show only once the post is sent
		assertFalse(shownTexts(editor).toString(), shownTexts(editor).contains("运动"));
		((EditText) editor.findViewById(R.id.et_status)).setText("跳绳比赛");

		// a photo from the album
		GridView photos = (GridView) editor.findViewById(R.id.gv_photos);
		// Item 0 of the photo grid, then item 1 of the dialog it opens, starts the album picker
		// for a result.
		photos.performItemClick(photos.getChildAt(0), 0, 0);
		clickDialogItem(1);
		Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
		File picked = new File(editor.getCacheDir(), "rope.png");
		CircleUserJobsTest.writeImage(picked);
		AlbumManager2.addPhoto(new AlbumPhoto("1", picked.getPath(), new Date(), 0));
		// The returned Intent is empty; the picked file, written under the cache dir, was
		// registered with AlbumManager2 before the result is delivered.
		shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent());

		// sent: the space is open, so the student picks a growth-space tag
		server.answer("CircleStudent", "post", "{\"result\":true,\"message\":\"发布成功\"}");
		editor.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		awaitNew("GrowingPath", "module");
		assertTrue(shownTexts(editor).toString(), shownTexts(editor).containsAll(Arrays.asList("运动", "阅读")));
		clickRow(editor, "运动");
		Map<String, String> post = awaitNew("CircleStudent", "post");
		assertEquals("跳绳比赛", post.get("message"));
		// The tag is sent as the clicked tag's id, 3, not its name.
		assertEquals("3", post.get("tags"));
		// The photo is uploaded under the key png0.
		assertTrue(post.containsKey("png0"));
		assertTrue(editor.isFinishing());
	}
}
