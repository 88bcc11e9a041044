package com.belsatra.weixiao6351.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.chat.ChatJobsCase;
import com.belsatra.weixiao6351.view.activity.contacts.ContactsActivity;
import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;
import com.sydelor.Zxing.CaptureActivity;
import com.sydelor.Zxing.camera.CameraManager;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;

import com.belsatra.weixiao6351.view.activity.MainTabActivity;
import com.belsatra.weixiao6351.view.activity.me.MyQRCodeActivity;
import com.belsatra.weixiao6351.view.activity.me.SchoolQRCodeActivity;
import com.belsatra.weixiao6351.view.fragment.explore.MeFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

public class QrCodeJobsTest extends ChatJobsCase {

	/** Contacts' menu, "scan": a code made by createQRCodeBitmap in front of the camera opens the profile it names (here my own, without 添加). */
	@Test
	public void aScannedCodeOpensTheProfileItNames() throws Exception {
		server.answer("QRCode", "parse", "{\"result\":true,\"message\":{\"type\":2,\"body\":{\"uid\":101}}}");
		server.answer("Friend", "viewFriendProfile", "{\"result\":true,\"message\":{\"uid\":101,\"name\":\"王老师\",\"avatar\":\"\",\"friend\":false,\"authority\":1}}");
		ContactsActivity contacts = openModule("通讯录", 10);
		contacts.findViewById(R.id.sub_title_bar_ll_right).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_scan).performClick();
		// a phone set to silent: no beep
		((AudioManager) contacts.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		CaptureActivity capture = next(contacts);
		capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());

		Field field = CameraManager.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(CameraManager.get());
		Camera.Size size = camera.getParameters().getPreviewSize();
		shadowOf(camera).invokePreviewCallback(frameShowing(CaptureActivity.createQRCodeBitmap(120, 120, "u101code"), size.width, size.height));
		Map<String, String> parse = awaitRequest("QRCode", "parse");
		assertEquals("u101code", parse.get("code"));
		UserProfileActivity profile = next(capture);
		assertEquals(101L, profile.getIntent().getLongExtra("extra_uid_prifile", 0));
		awaitRequest("Friend", "viewFriendProfile");
		assertTrue(shownTexts(profile).contains("王老师") && !shownTexts(profile).contains("添加"));
	}

	/** Signs in as teacher 101 and opens the me tab's menu row at this position (the header is row 0). */
	private <T extends android.app.Activity> T openMeRow(int position) {
		signIn(101, 7, "王老师", 5, "一班");
		MainTabActivity main = next(launch());
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
		idleFor(300);
		((ListView) MeFragment.getInstance().getView().findViewById(R.id.list_view)).performItemClick(null, position, position - 1);
		return next(main);
	}

	/** The text of the QR code that the image view shows, once its drawing thread has set it. */
	private String read(ImageView image) throws Exception {
		for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
			idleFor(50);
		}
		Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
		int[] pixels = new int[code.getWidth() * code.getHeight()];
		code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
		return new QRCodeReader().decode(read).getText();
	}

	/** The me tab, "school QR code": the school's name and its page's code; saved from the menu. */
	@Test
	public void theSchoolsCodeIsDrawnAndSaved() throws Exception {
		server.answer("School", "Profile", "{\"result\":true,\"message\":{\"name\":\"实验小学\",\"pic\":\"\",\"logo\":\"\",\"url\":\"http://school.example/6351\"}}");
		SchoolQRCodeActivity school = openMeRow(2);
		awaitRequest("School", "Profile");
		assertEquals("http://school.example/6351", read((ImageView) school.findViewById(R.id.iv_qr_code)));
		assertTrue(shownTexts(school).contains("实验小学"));

		String saved = school.getString(R.string.tips_save_png);
		school.findViewById(R.id.sub_title_bar_ll_right).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_save).performClick();
		for (int i = 0; i < 100 && !saved.equals(ShadowToast.getTextOfLatestToast()); i++) {
			idleFor(50);
		}
		assertEquals(saved, ShadowToast.getTextOfLatestToast());
	}

	/** The me tab, "my QR code": the code the server gives is drawn as a QR code (read back here) and saved. */
	@Test
	public void myCodeIsDrawnAndSaved() throws Exception {
		server.answer("QRCode", "contact", "{\"result\":true,\"message\":{\"code\":\"u101code\"}}");
		MyQRCodeActivity mine = openMeRow(1);
		awaitRequest("QRCode", "contact");
		ImageView image = (ImageView) mine.findViewById(R.id.iv_qr_code);
		assertEquals("u101code", read(image));

		String saved = mine.getString(R.string.tips_save_png);
		mine.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		for (int i = 0; i < 100 && !saved.equals(ShadowToast.getTextOfLatestToast()); i++) {
			idleFor(50);
		}
		assertEquals(saved, ShadowToast.getTextOfLatestToast());
	}

	/** My QR code refused by the server: its reason is shown, not a network error. */
	@Test
	public void aRefusedCodeShowsTheServersReason() {
		server.answer("QRCode", "contact", "{\"result\":false,\"message\":\"二维码暂不可用\"}");
		openMeRow(1);
		awaitRequest("QRCode", "contact");
		idleFor(100);
		assertEquals("二维码暂不可用", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * A landscape preview frame (its luminance plane) that, turned to portrait as the camera is,
	 * shows the code in the middle on white.
	 */
	static byte[] frameShowing(Bitmap code, int width, int height) {
		byte[] frame = new byte[width * height * 3 / 2];
		int portraitWidth = height;
		int portraitHeight = width;
		int left = (portraitWidth - code.getWidth()) / 2;
		int top = (portraitHeight - code.getHeight()) / 2;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int px = height - y - 1;
				int py = x;
				boolean inside = px >= left && px < left + code.getWidth() && py >= top && py < top + code.getHeight();
				boolean black = inside && (code.getPixel(px - left, py - top) & 0xffffff) == 0;
				frame[y * width + x] = (byte) (black ? 0 : 255);
			}
		}
		return frame;
	}
}
