/*
 * Tests the splash screen's launch paths. One is a first run with a server-chosen splash picture,
 * then the guide pages, then the Login and Register buttons. The other is a later run carrying a
 * stored other-device tip. State passes from the splash to later screens through PreferenceStore
 * flags, which the second test sets before launch so the guide is skipped.
 */
package com.belsatra.weixiao6351.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.SplashScreenActivity;
import com.belsatra.weixiao6351.view.activity.login.LoginActivity;
import com.belsatra.weixiao6351.view.activity.login.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** The launch. */
public class StartJobsTest extends AppTestCase {

	/** A first run: the server's splash picture for 2 s, the guide pages, then Login and Register. */
	@Test
	public void firstRunShowsSplashPictureGuideThenLoginAndRegister() throws Exception {
		// A 7×9 PNG is made in memory and served by the fake server; reading width 7 back from the
		// drawable proves the served picture was decoded and shown.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(7, 9, BufferedImage.TYPE_INT_RGB), "png", png);
		server.serve("/splash.png", png.toByteArray());
		// Splash times are in seconds, so the window from 60 s ago to 3600 s ahead makes the
		// picture current at launch.
		long now = System.currentTimeMillis() / 1000;
		server.answer("Splash", "fetch", "{\"result\":true,\"message\":{\"id\":1,\"startTime\":" + (now - 60)
				+ ",\"endTime\":" + (now + 3600) + ",\"picUrl\":\"" + server.getUrl() + "/splash.png\"}}");

		SplashScreenActivity splash = launch();
		ImageView picture = (ImageView) splash.findViewById(R.id.splash_root);
		assertTrue(picture.isShown());
		assertEquals(7, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
		assertFalse(splash.findViewById(R.id.scrool_layout).isShown());

		// After 2000 ms of idle the picture must give way to the guide pages.
		idleFor(2000);
		assertTrue(splash.findViewById(R.id.scrool_layout).isShown());
		assertTrue(shownTexts(splash).contains("立即体验"));
		splash.findViewById(R.id.btn_start).performClick();
		assertFalse(splash.findViewById(R.id.scrool_layout).isShown());
		assertTrue(splash.findViewById(R.id.rl_btn).isShown());
		// The start button clears the first-start flag, so the guide is not shown on the next
		// launch.
		assertFalse(PreferenceStore.getInstance().isFirstStartGuide());

		splash.findViewById(R.id.btn_register).performClick();
		assertTrue(next(splash) instanceof RegisterActivity);
		// The splash stays open after starting Register, so its Login button can still be clicked.
		splash.findViewById(R.id.btn_login).performClick();
		assertTrue(next(splash) instanceof LoginActivity);
	}

	/** A stored "logged in on another device" tip opens login with a dialog telling it, once. */
	@Test
	public void storedOtherDeviceTipOpensLoginWithDialog() {
		PreferenceStore.getInstance().markFirstStartGuideDone();
		PreferenceStore.getInstance().dismissVersionFlag();
		// The tip is stored before launch and must be empty after the dialog shows, so it is told
		// only once.
		PreferenceStore.getInstance().setLoginOnOtherTip("您的账号已在另一台设备登录");

		SplashScreenActivity splash = launch();
		assertTrue(splash.findViewById(R.id.rl_btn).isShown());
		LoginActivity login = next(splash);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shownTexts(dialog).contains("您的账号已在另一台设备登录"));
		assertEquals("", PreferenceStore.getInstance().getLoginOnOtherTip());
	}
}
