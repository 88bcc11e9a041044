/*
 * Exercises the education inspector module as a parent and as an inspector. eduin queues the
 * questions answer and the documents answer, opens module 11 and waits for both requests. The
 * parent tests read questions, inspectors and documents, fling the inspector gallery, ask a
 * question and open one, and check that a question whose send fails stays in the box. The
 * inspector tests go through the title-bar popup with menu to answer an open question, edit
 * profile fields, and set an avatar through the album and the crop step.
 */
package com.belsatra.weixiao6351.explore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Date;

import com.belsatra.weixiao6351.controller.utils.album.AlbumManager2;
import com.belsatra.weixiao6351.controller.utils.album.AlbumPhoto;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.eduin.*;
import com.belsatra.weixiao6351.view.activity.me.EditEduinInspectorTextActivity;
import com.belsatra.weixiao6351.wiki.ModuleJobsCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

public class EduinJobsTest extends ModuleJobsCase {

	/**
	 * One answered question, asked by uid 31, and two inspectors, 90 and 91. The second inspector
	 * only comes into view after a fling.
	 */
	static final String QUESTIONS = "{\"result\":true,\"message\":{\"interractions\":{\"list\":[{\"id\":71,\"uid\":31,\"message\":\"校车何时开通？\",\"answer\":\"下月开通\",\"updatetime\":1500000000,\"answertime\":1500000100}]},"
			+ "\"inspectors\":[{\"uid\":90,\"name\":\"吴督学\",\"duty\":\"负责校园安全\",\"photo\":\"\"},{\"uid\":91,\"name\":\"郑督学\",\"duty\":\"负责教学\",\"photo\":\"\"}]}}";
	/**
	 * Five documents. The parent test looks for the first four on the main screen and for the
	 * fifth in the more list.
	 */
	static final String DOCS = "{\"result\":true,\"message\":[{\"title\":\"督学职责\",\"message\":\"<p>职责</p>\",\"pics\":[]},{\"title\":\"督学标准\",\"message\":\"<p>标准</p>\",\"pics\":[]},"
			+ "{\"title\":\"督学流程\",\"message\":\"<p>流程</p>\",\"pics\":[]},{\"title\":\"督学结果\",\"message\":\"<p>结果</p>\",\"pics\":[]},{\"title\":\"督学公告\",\"message\":\"<p>公告</p>\",\"pics\":[]}]}";

	/**
	 * Both answers are queued before the module opens, because the screen sends both requests
	 * while opening.
	 */
	EduinActivity eduin(long uid, int userType) {
		server.answer("Eduinspector", "interractions", QUESTIONS);
		server.answer("Eduinspector", "information", DOCS);
		EduinActivity eduin = openModule(uid, userType, "责任督学", 11);
		awaitNew("Eduinspector", "interractions");
		awaitNew("Eduinspector", "information");
		return eduin;
	}

	@Test
	public void questionsInspectorsDocsAndAsking() {
		// User 31 with type 6 is the parent who asked the question in QUESTIONS.
		EduinActivity eduin = eduin(31, 6);
		assertTrue(rowTexts(eduin, R.id.lv_eduin).containsAll(Arrays.asList("校车何时开通？", "已回答")));
		assertTrue(shownTexts(eduin).containsAll(Arrays.asList("吴督学", "负责校园安全", "督学职责", "督学标准", "督学流程", "督学结果")));
		// After one fling the gallery shows inspector 91 and no longer shows inspector 90.
		fling(eduin.findViewById(R.id.fl_fling_galery));
		assertTrue(shownTexts(eduin).containsAll(Arrays.asList("郑督学", "负责教学")));
		assertFalse(shownTexts(eduin).contains("吴督学"));

		// btn_dxlc opens the third document, and the intent carries its title and its HTML
		// unchanged.
		EduinModelActivity doc = click(eduin, R.id.btn_dxlc);
		assertEquals("督学流程", doc.getIntent().getStringExtra("extra_model_title"));
		assertEquals("<p>流程</p>", doc.getIntent().getStringExtra("extra_model_data"));
		EduinMoreModelActivity more = click(eduin, R.id.btn_eduin_more);
		assertTrue(rowTexts(more, R.id.lv_eduin).contains("督学公告"));

		EduinCommitActivity ask = click(eduin, R.id.btn_req_question);
		server.answer("Eduinspector", "interraction", "{\"result\":true,\"message\":\"提问成功\"}");
		((EditText) ask.findViewById(R.id.et_reply_txt)).setText("食堂菜价能公示吗？");
		ask.findViewById(R.id.btn_req_question).performClick();
		Map<String, String> asked = awaitNew("Eduinspector", "interraction");
		// aid is 91, the inspector the fling brought into view, and uid is the asking parent.
		assertEquals("91", asked.get("aid"));
		assertEquals("31", asked.get("uid"));
		assertEquals("食堂菜价能公示吗？", asked.get("message"));

		ListView list = (ListView) eduin.findViewById(R.id.lv_eduin);
		// The click is made with a null view; position 1 is the first question.
		list.performItemClick(null, 1, list.getAdapter().getItemId(1));
		EduinQuestionDetailActivity question = next(eduin);
		assertTrue(shownTexts(question).containsAll(Arrays.asList("校车何时开通？", "下月开通")));
		// a parent reads the question: no reply box
		assertFalse(shownTexts(question).contains("发送"));
		assertFalse(question.findViewById(R.id.et_reply).isShown());
	}

	/** A question the server can't take (a broken answer) stays in the box to be sent again. */
	@Test
	public void aQuestionThatFailsToSendStaysInTheBox() {
		EduinActivity eduin = eduin(31, 6);
		EduinCommitActivity ask = click(eduin, R.id.btn_req_question);
		// An answer that is not JSON makes the send fail, so the typed text has to remain in the
		// box.
		server.answer("Eduinspector", "interraction", "not json");
		EditText box = (EditText) ask.findViewById(R.id.et_reply_txt);
		box.setText("食堂菜价能公示吗？");
		ask.findViewById(R.id.btn_req_question).performClick();
		awaitNew("Eduinspector", "interraction");
		idleFor(100);
		assertEquals("食堂菜价能公示吗？", box.getText().toString());
	}

	/** A leftward fling across the view. */
	static void fling(View view) {
		// Down at x 250, a move to 150 and up at 30, all at the same y within 40 ms: a quick
		// 220-pixel swipe to the left.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 40, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 40, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 30, 40, 0));
	}

	/** Clicks an entry of the inspector's menu (the title bar's popup) and builds the screen it opens. */
	<T extends android.app.Activity> T menu(EduinActivity eduin, int id) {
		// The right title-bar button opens the popup. The idles before and after next let the new
		// screen start and send its first request.
		eduin.findViewById(R.id.sub_title_bar_ll_right).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
		idleFor(100);
		T screen = next(eduin);
		idleFor(300);
		return screen;
	}

	@Test
	public void inspectorAnswersAndEditsTheProfile() {
		// User 90 with type 2 is the first inspector, and for this user the menu button is
		// visible.
		EduinActivity eduin = eduin(90, 2);
		assertEquals(View.VISIBLE, eduin.findViewById(R.id.sub_title_bar_ll_right).getVisibility());
		server.answer("SchoolInspector", "unansweredQuestions", "{\"result\":true,\"message\":[{\"id\":72,\"uid\":31,\"message\":\"食堂菜价能公示吗？\",\"answer\":\"\",\"updatetime\":1500000000,\"answertime\":0}]}");
		EduInspectorAnswerListActivity questions = menu(eduin, R.id.ll_answer_questions);
		assertEquals("90", awaitNew("SchoolInspector", "unansweredQuestions").get("uid"));
		assertTrue(rowTexts(questions, R.id.lv_eduin).containsAll(Arrays.asList("食堂菜价能公示吗？", "未回答")));
		EduinQuestionAnswerActivity answer = clickRow(questions, R.id.lv_eduin, 1);
		assertTrue(shownTexts(answer).containsAll(Arrays.asList("食堂菜价能公示吗？", "发送")));
		server.answer("SchoolInspector", "answer", "{\"result\":true,\"message\":\"回答成功\"}");
		((EditText) answer.findViewById(R.id.et_reply)).setText("下周起公示");
		answer.findViewById(R.id.btn_send).performClick();
		Map<String, String> answered = awaitNew("SchoolInspector", "answer");
		// rid is the question's id, 72, and aid is the uid of the user who asked it, 31.
		assertEquals("72", answered.get("rid"));
		assertEquals("31", answered.get("aid"));
		assertEquals("下周起公示", answered.get("message"));
		assertTrue(answer.isFinishing());

		server.answer("Eduinspector", "profile", "{\"result\":true,\"message\":{\"name\":\"吴督学\",\"job\":\"督学\",\"company\":\"教育局\",\"tel\":\"13800000000\",\"email\":\"w@example.cn\",\"duty\":\"负责校园安全\",\"photo\":\"\"}}");
		EduInspectorEditActivity profile = menu(eduin, R.id.ll_set_profile);
		assertEquals("90", awaitNew("Eduinspector", "profile").get("uid"));
		assertTrue(rowTexts(profile, R.id.lv_contact_info).containsAll(Arrays.asList("王老师", "13800000000", "教育局", "负责校园安全")));
		server.answer("SchoolInspector", "updateProfile", "{\"result\":true,\"message\":\"保存成功\"}");
		// A single updateProfile answer is queued for both saves. Row 2 of the contact list holds
		// the phone number and row 6 holds the duty.
		EditEduinInspectorTextActivity tel = clickRow(profile, R.id.lv_contact_info, 2);
		assertEquals("13800000000", ((EditText) tel.findViewById(R.id.et_single)).getText().toString());
		((EditText) tel.findViewById(R.id.et_single)).setText("13900000000");
		tel.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		assertEquals("13900000000", awaitNew("SchoolInspector", "updateProfile").get("tel"));
		EditEduinDutyActivity duty = clickRow(profile, R.id.lv_contact_info, 6);
		assertEquals("负责校园安全", ((EditText) duty.findViewById(R.id.class_intro)).getText().toString());
		((EditText) duty.findViewById(R.id.class_intro)).setText("负责校园安全与食堂");
		duty.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> saved = awaitNew("SchoolInspector", "updateProfile");
		assertEquals("负责校园安全与食堂", saved.get("duty"));
		assertTrue(duty.isFinishing());
	}

	@Test
	public void inspectorSetsTheAvatarFromTheAlbum() throws Exception {
		EduinActivity eduin = eduin(90, 2);
		server.answer("Eduinspector", "profile", "{\"result\":true,\"message\":{\"name\":\"吴督学\",\"duty\":\"负责校园安全\",\"photo\":\"\"}}");
		EduInspectorEditActivity profile = menu(eduin, R.id.ll_set_profile);
		awaitNew("Eduinspector", "profile");
		SetInspectorAvatarActivity avatar = clickRow(profile, R.id.lv_contact_info, 0);
		avatar.findViewById(R.id.btn_photo).performClick();
		// The photo button starts the album for a result. The test writes an 8×8 PNG, registers it
		// in AlbumManager2 and returns RESULT_OK to the avatar screen itself.
		Intent album = shadowOf(avatar).getNextStartedActivityForResult().intent;
		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		AlbumManager2.addPhoto(new AlbumPhoto("1", picked.getPath(), new Date(), 0));
		shadowOf(avatar).receiveResult(album, Activity.RESULT_OK, null);
		// The picked photo then goes to a crop request with outputX 500. No cropper runs here, so
		// the test copies the photo to the request's EXTRA_OUTPUT path before returning RESULT_OK.
		Intent crop = shadowOf(avatar).getNextStartedActivityForResult().intent;
		assertEquals(picked.getPath(), crop.getData().getPath());
		assertEquals(500, crop.getIntExtra("outputX", 0));
		Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.copy(picked.toPath(), new File(cropped.getPath()).toPath());
		shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK, null);
		server.answer("SchoolInspector", "updateProfile", "{\"result\":true,\"message\":\"头像已保存\"}");
		avatar.findViewById(R.id.btn_done).performClick();
		// Done uploads the avatar through updateProfile with the inspector's uid. The idle that
		// follows gives the screen time to finish after the answer arrives.
		Map<String, String> upload = awaitNew("SchoolInspector", "updateProfile");
		assertEquals("90", upload.get("uid"));
		idleFor(300);
		assertTrue(avatar.isFinishing());
	}
}
