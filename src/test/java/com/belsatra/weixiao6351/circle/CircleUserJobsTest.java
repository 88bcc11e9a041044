/*
 * Drives the signed-in user's own circle page from the app's start and changes its background
 * through the album and crop screens. Along the way it checks each request the screen sends to the
 * test server. writeImage supplies real PNG files wherever the flow reads a picked or cropped
 * image.
 */
package com.belsatra.weixiao6351.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import com.belsatra.weixiao6351.view.activity.circle.CircleUserActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class CircleUserJobsTest extends ModuleTestCase {

	static void writeImage(File file) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// A blank 60 by 30 bitmap is enough to decode, and PNG is lossless, so the quality
		// argument of 100 has no effect.
		Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void myCircleWithNewBackgroundFromTheAlbum() throws Exception {
		signIn(101, 7, "王老师", 5, "一班");
		server.answer("Circle", "mine", CircleJobsTest.circle(false, 0, CircleJobsTest.post(3, "王老师", "我的动态内容")));
		Activity main = next(launch());
		idleFor(300);
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
		idleFor(300);
		clickRow(main, "我的动态");
		CircleUserActivity mine = next(main);
		// No mark() has been called, so awaitNew takes the oldest Circle/mine request since the
		// test began.
		assertEquals("101", awaitNew("Circle", "mine").get("uid"));
		assertTrue(shownTexts(mine).toString(), shownTexts(mine).contains("我的动态内容"));
		// nothing here sets up a reply bar
		assertFalse(shownTexts(mine).toString(), shownTexts(mine).contains("发送"));

		// a new background: picked in the album, cropped, uploaded
		mine.findViewById(R.id.iv_bg).performClick();
		clickInDialog("相册选取");
		Intent album = shadowOf(mine).getNextStartedActivityForResult().intent;
		File picked = new File(mine.getCacheDir(), "picked.png");
		// The file must exist before the album result is delivered, because the screen hands this
		// same file to the crop step, as the data check below expects.
		writeImage(picked);
		AlbumManager2.addPhoto(new AlbumPhoto("1", picked.getPath(), new Date(), 0));
		shadowOf(mine).receiveResult(album, Activity.RESULT_OK, new Intent());
		Intent crop = shadowOf(mine).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(Uri.fromFile(picked), crop.getData());
		// Plays the crop screen's part by writing an image at the output path the screen asked
		// for, so that the upload after the crop result has a file to send.
		writeImage(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		server.answer("Circle", "setUserBackground", "{\"result\":true,\"message\":\"设置成功\"}");
		shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, new Intent());
		assertNotNull(awaitNew("Circle", "setUserBackground").get("png0"));
	}
}
