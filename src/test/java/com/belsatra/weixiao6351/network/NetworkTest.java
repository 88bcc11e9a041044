/*
 * Checks how CoreEngine's requests are built and how their answers come back. Each test sets
 * answers on the inherited server, triggers a controller or CoreEngine call, reads the parameters
 * the server recorded, and inspects what the callback received. Every test shares the results list
 * and its callback. awaitResult idles in steps until a result arrives and then takes it off the
 * list. Covered are request signing, a refusal, an unreachable host, a multipart upload, and
 * NetworkImageView on a served and an unserved picture.
 */
package com.belsatra.weixiao6351.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.belsatra.weixiao6351.AppConfig;
import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.params.CoreEngine;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.StringCallback;
import com.belsatra.weixiao6351.controller.volley.VolleyError;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageView;
import com.belsatra.weixiao6351.controller.volley.toolbox.NetworkImageListener;
import com.belsatra.weixiao6351.controller.wiki.NewsActionController;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.OtherSchoolEntity;
import com.belsatra.weixiao6351.model.jentity.ResultEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The rules of CoreEngine's requests and answers, uploads and network pictures, against the server stand-in. */
public class NetworkTest extends AppTestCase {

	/** What the callback was given, once it has been called. */
	private final List<Object> results = new ArrayList<Object>();

	/**
	 * The callback only records what it is given, so the test can inspect results after idling.
	 */
	private final ResultCallback callback = new ResultCallback() {
		@Override
		public void onResult(Object result) {
			results.add(result);
		}
	};

	/**
	 * Polls up to 100 times, with idleFor(50) between checks. It then requires exactly one
	 * recorded call and removes it, which leaves the list empty for the next wait in the same
	 * test.
	 */
	private Object awaitResult() {
		for (int i = 0; i < 100 && results.isEmpty(); i++) {
			idleFor(50);
		}
		assertEquals("callback calls", 1, results.size());
		return results.remove(0);
	}

	private static String md5(String text) throws Exception {
		// %032x zero-pads the hex because BigInteger drops leading zero bytes. The result rebuilds
		// the key the app should send.
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, digest));
	}

	@Test
	public void requestsAreSignedWithTheStoredUserKey() throws Exception {
		PreferenceStore.getInstance().setUidLong(42);
		SettingStore.getInstance().setUserKey("k1");
		server.answer("OtherSchool", "favorites", "{\"result\":true,\"message\":[{\"name\":\"实验小学\",\"sid\":12}]}");
		new NewsActionController().loadTopics(callback);
		Map<String, String> sent = awaitRequest("OtherSchool", "favorites");
		// The uid comes from PreferenceStore, and __api starts with the sid, then the uid, each
		// followed by an underscore.
		assertEquals("42", sent.get("uid"));
		assertEquals("6351", sent.get("sid"));
		assertTrue(sent.get("__api"), sent.get("__api").startsWith("6351_42_"));
		// The key is MD5 over uid, sid, the sent love value and the stored user key, joined in
		// that order. love is read back from the request rather than predicted.
		assertEquals(md5("42" + "6351" + sent.get("love") + "k1"), sent.get("key"));
		@SuppressWarnings("unchecked")
		List<OtherSchoolEntity> schools = (List<OtherSchoolEntity>) awaitResult();
		assertEquals("实验小学", schools.get(0).name);
		assertEquals(12, schools.get(0).sid);

		// a new session key signs the next request
		SettingStore.getInstance().setUserKey("k2");
		new NewsActionController().loadTopics(callback);
		awaitResult();
		// awaitResult has already seen the second answer, so the latest recorded request is the
		// one signed after the key change.
		sent = server.lastRequest("OtherSchool", "favorites");
		// Only k2 differs from the first rule, so a match shows the key is read again for each
		// request.
		assertEquals(md5("42" + "6351" + sent.get("love") + "k2"), sent.get("key"));
	}

	@Test
	public void refusalsAndNetworkFailuresReachTheCallback() {
		server.answer("OtherSchool", "favorites", "{\"result\":false,\"message\":\"还没有收藏学校\"}");
		new NewsActionController().loadTopics(callback);
		// An answer with result false reaches the callback as a ResultEntity holding the server's
		// message, not as a school list.
		ResultEntity refusal = (ResultEntity) awaitResult();
		assertEquals("还没有收藏学校", refusal.getMessage());

		// nothing listens there: the ErrorListener answers null
		AppConfig.localServer = "http://127.0.0.1:1";
		// updateUrls follows the change to localServer, and the next request goes to a port where
		// nothing listens.
		AppConfig.updateUrls();
		new NewsActionController().loadTopics(callback);
		assertNull(awaitResult());
	}

	@Test
	public void uploadPostsItsFieldsAndFile() throws Exception {
		PreferenceStore.getInstance().setUidLong(42);
		server.answer("Circle", "setClassBackground", "{\"result\":true,\"message\":\"ok\"}");
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bg.png");
		FileOutputStream out = new FileOutputStream(picture);
		out.write(png());
		out.close();
		final List<String> answers = new ArrayList<String>();
		final boolean[] started = {false};
		// The arguments are the class id, the file path, and a StringCallback whose onStart and
		// onResult are both checked.
		CoreEngine.getInstance().uploadClassBackground("77", picture.getPath(), new StringCallback() {
			@Override
			public void onStart() {
				started[0] = true;
			}

			@Override
			public void onResult(String result) {
				answers.add(result);
			}
		});
		Map<String, String> sent = awaitRequest("Circle", "setClassBackground");
		// awaitRequest returns once the request is recorded, but onResult may not have run yet, so
		// the test idles until an answer is in.
		for (int i = 0; i < 100 && answers.isEmpty(); i++) {
			idleFor(50);
		}
		assertTrue(started[0]);
		assertEquals("77", sent.get("cid"));
		assertEquals("42", sent.get("uid"));
		// The file part is recorded under png0 with the file's name as its value.
		assertEquals("bg.png", sent.get("png0"));
		// The StringCallback receives the raw answer text, not a parsed entity.
		assertEquals("{\"result\":true,\"message\":\"ok\"}", answers.get(0));
	}

	@Test
	public void networkImageShowsTheServedPictureOrTheErrorImage() throws Exception {
		server.serve("/pic/a.png", png());
		final List<Object> heard = new ArrayList<Object>();
		NetworkImageListener listener = new NetworkImageListener() {
			@Override
			public void onLoaded(Bitmap bitmap) {
				heard.add(bitmap);
			}

			@Override
			public void onError(VolleyError error) {
				heard.add(error);
			}
		};
		NetworkImageView shown = image(server.getUrl() + "/pic/a.png", listener);
		NetworkImageView missing = image(server.getUrl() + "/pic/none.png", listener);
		// Waits for two listener calls, one per view, whether loaded or failed.
		for (int i = 0; i < 100 && heard.size() < 2; i++) {
			idleFor(50);
		}
		assertTrue(heard.toString(), heard.size() == 2);
		assertTrue(shown.getDrawable() instanceof BitmapDrawable);
		assertNotNull(((BitmapDrawable) shown.getDrawable()).getBitmap());
		// The failed view shows the drawable set by setErrorImageResId, compared through the
		// resource id Robolectric records.
		assertEquals(R.drawable.icon_avatar_big, shadowOf(missing.getDrawable()).getCreatedFromResId());
	}

	/**
	 * Builds a view outside any activity, with WRAP_CONTENT params and the error image. It then
	 * starts the load through the app's RequestQueue with the given listener.
	 */
	private static NetworkImageView image(String url, NetworkImageListener listener) {
		NetworkImageView view = new NetworkImageView(MainApplication.getAppContext());
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		view.setErrorImageResId(R.drawable.icon_avatar_big);
		view.setImageUrl(url, MainApplication.getRequestQueue(), listener);
		return view;
	}

	/**
	 * An 8×8 all-black RGB PNG encoded by ImageIO. It serves both as the upload file and as the
	 * served picture.
	 */
	private static byte[] png() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", bytes);
		return bytes.toByteArray();
	}
}
