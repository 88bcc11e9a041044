/*
 * Tests the homework module of class 5 against scripted answers: a teacher (user type 7, served by
 * the HomeworkTeacher endpoints) lists, posts, edits, deletes and follows homework, and a student
 * (type 0, served by Homework) marks answers correct and uploads answer photos. homeworks builds
 * the one-row homework list, and content builds the view of homework 8 in a given state.
 * openHomework sets space, queues both answers, opens the module and taps the first row. Each test
 * queues the server's answer before the tap that sends the request, then checks the request's
 * parameters and which screen stays open.
 */
package com.belsatra.weixiao6351.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class HomeworkJobsTest extends ClassesTestCase {

	/**
	 * One homework with tid 8, the id the view, delete and upload requests are later checked for.
	 */
	static String homeworks(String title) {
		return "{\"result\":true,\"message\":{\"hasNext\":false,\"list\":[{\"tid\":8,\"uid\":70,\"title\":\"" + title
				+ "\",\"name\":\"王老师\",\"dateline\":1418600000,\"version\":5,\"answer\":1,\"finished\":3}]}}";
	}

	/** A teacher's all and mine tabs, posting homework (no space) and deleting one. */
	@Test
	public void teacherPostsAndDeletesHomework() {
		// Both tabs are answered up front; the mine list is only requested later, when its tab is
		// tapped.
		server.answer("HomeworkTeacher", "items", homeworks("全班作业"));
		server.answer("HomeworkTeacher", "mine", homeworks("我的作业"));
		// Teacher uid 70 with admin 1 opens module type 8; space is still false, so posting goes
		// to the Homework/post request checked below.
		Activity list = openClassModule(70, 7, "王老师", 1, 8, "家庭作业");
		// cid is the class id 5 from the signed-in class.
		assertEquals("5", awaitRequest("HomeworkTeacher", "items").get("cid"));
		List<String> rows = rowTexts((ListView) list.findViewById(R.id.lv_all));
		assertTrue(rows.toString(), rows.contains("全班作业") && !rows.contains("全部"));

		list.findViewById(R.id.sub_title_bar_ll_right).performClick();
		Activity send = next(list);
		((EditText) send.findViewById(R.id.et_title)).setText("语文作业");
		((EditText) send.findViewById(R.id.et_thread)).setText("抄写课文");
		server.answer("Homework", "post", "{\"result\":true,\"message\":\"布置成功\"}");
		send.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> post = awaitRequest("Homework", "post");
		assertEquals("语文作业", post.get("subject"));
		assertEquals("抄写课文", post.get("message"));
		assertEquals("5", post.get("cid"));
		// A successful post closes the composer.
		assertTrue(send.isFinishing());

		list.findViewById(R.id.tv_mine).performClick();
		ListView mine = (ListView) list.findViewById(R.id.lv_mine);
		// Tapping the mine tab is what sends this request, so it is awaited before the rows are
		// read.
		awaitRequest("HomeworkTeacher", "mine");
		assertTrue(rowTexts(mine).contains("我的作业"));
		// A long press on the first non-header row brings up the delete confirmation; the delete
		// answer is queued before the confirm click sends the request.
		mine.getAdapter().getView(mine.getHeaderViewsCount(), null, mine).findViewById(R.id.ll_bg_all).performLongClick();
		idleFor(100);
		server.answer("Homework", "delete", "{\"result\":true,\"message\":\"已删除\"}");
		clickDialog("确定");
		assertEquals("8", awaitRequest("Homework", "delete").get("tid"));
	}

	/**
	 * The homework view with no question pictures.
	 */
	static String content(int state) {
		return content(state, "[]");
	}

	/** The same, with these question pictures. */
	static String content(int state, String questionPics) {
		// The statistics give state2 4 and state3 2, which teacherFollowsTheCompletion expects to
		// see as "已完成 4人" and "未完成 2人"; number 1001 is the student number viewFinished is later
		// asked for.
		return "{\"result\":true,\"message\":{\"number\":1001,\"homework\":{\"tid\":8,\"uid\":70,\"title\":\"数学作业\",\"name\":\"王老师\","
				+ "\"dateline\":1418600000,\"version\":5,\"answer\":1,\"state\":" + state + ",\"times\":30},"
				+ "\"questions\":{\"content\":\"做第五页\",\"pics\":" + questionPics + "},\"answers\":{\"content\":\"答案见书\",\"pics\":[]},"
				+ "\"first_answers\":{\"pics\":[]},\"second_answers\":{\"pics\":[]},\"statistics\":{\"state0\":1,\"state2\":4,\"state3\":2},"
				+ "\"history\":{\"count\":\"3\",\"list\":[]},\"comments\":{\"hasNext\":false,\"count\":\"0\",\"list\":[]}}}";
	}

	/** Opens homework 8 from the homework module of a class with a space (which has the bottom bar) as this user. */
	private Activity openHomework(long uid, int userType, String name, String listOp, int state) {
		return openHomework(uid, userType, name, listOp, content(state));
	}

	/** The same, with this answer to the homework's view. */
	private Activity openHomework(long uid, int userType, String name, String listOp, String view) {
		// Set before openClassModule, since answerClassPage reads it when it builds the class page
		// answer.
		space = true;
		// User type 7 is served by the HomeworkTeacher endpoints, every other type by Homework.
		server.answer(userType == 7 ? "HomeworkTeacher" : "Homework", listOp, homeworks("数学作业"));
		server.answer(userType == 7 ? "HomeworkTeacher" : "Homework", "view", view);
		// Only the type-7 user gets admin 1 on the class page.
		Activity list = openClassModule(uid, userType, name, userType == 7 ? 1 : 0, 8, "家庭作业");
		awaitRequest(userType == 7 ? "HomeworkTeacher" : "Homework", listOp);
		ListView all = (ListView) list.findViewById(R.id.lv_all);
		// Taps the first row after the headers, the single homework tid 8.
		all.getAdapter().getView(all.getHeaderViewsCount(), null, all).findViewById(R.id.ll_bg_all).performClick();
		Activity homework = next(list);
		assertEquals("8", awaitRequest(userType == 7 ? "HomeworkTeacher" : "Homework", "view").get("tid"));
		return homework;
	}

	/** A teacher sees the counts, who has not finished and one student's answers, and comments. */
	@Test
	public void teacherFollowsTheCompletion() {
		Activity homework = openHomework(70, 7, "王老师", "items", 0);
		assertTrue(shownTexts(homework).toString(), shownTexts(homework).containsAll(java.util.Arrays.asList("数学作业", "做第五页", "未完成 2人", "已完成 4人")));
		// A teacher's view has neither of the student's buttons.
		assertFalse(shownTexts(homework).toString(), shownTexts(homework).contains("上传答案") || shownTexts(homework).contains("全部答对"));

		server.answer("HomeworkTeacher", "students", "{\"result\":true,\"message\":[{\"tid\":8,\"name\":\"小明\",\"number\":1001}]}");
		homework.findViewById(R.id.tv_finish).performClick();
		Activity completion = next(homework);
		Map<String, String> students = awaitRequest("HomeworkTeacher", "students");
		// The completion screen asks for students in state 2, together with the homework's tid.
		assertEquals("2", students.get("state"));
		assertEquals("8", students.get("tid"));
		assertTrue(shownTexts(completion).toString(), shownTexts(completion).contains("小明"));
		server.answer("HomeworkTeacher", "viewFinished", content(2));
		// Position 0 is passed as it stands, so this list is expected to have no header row before
		// 小明.
		clickRow((ListView) completion.findViewById(R.id.lv_homework_completion), 0);
		Activity answers = next(completion);
		// number comes from the tapped row, 1001 in the students answer.
		assertEquals("1001", awaitRequest("HomeworkTeacher", "viewFinished").get("number"));
		assertTrue(shownTexts(answers).contains("小明"));

		((EditText) homework.findViewById(R.id.et_reply)).setText("记得检查");
		server.answer("HomeworkTeacher", "comment", "{\"result\":true,\"message\":{\"pid\":50,\"uid\":70,\"username\":\"王老师\",\"message\":\"记得检查\",\"dateline\":1418600300}}");
		homework.findViewById(R.id.btn_send).performClick();
		Map<String, String> comment = awaitRequest("HomeworkTeacher", "comment");
		// The reply typed into et_reply is sent as the comment's message.
		assertEquals("记得检查", comment.get("message"));
	}

	/** A student whose answers wait for correction marks them all correct. */
	@Test
	public void studentMarksAllCorrect() {
		Activity homework = openHomework(71, 0, "小明", "items", 0);
		List<String> shown = shownTexts(homework);
		// In state 0 a student sees re-upload and all-correct, and none of the unfinished or
		// first-upload labels.
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("重新上传", "全部答对")) && !shown.contains("未完成") && !shown.contains("上传答案"));
		server.answer("Homework", "shot", "{\"result\":true,\"message\":\"已提交\"}");
		// The homework is re-answered in state 2 before the confirm, so the reload that follows
		// shows the marked result.
		server.answer("Homework", "view", content(2));
		// The earlier view request is kept so awaitAnother can tell the reload apart from it.
		Map<String, String> first = server.lastRequest("Homework", "view");
		homework.findViewById(R.id.tv_set_right).performClick();
		clickDialog("确定");
		assertEquals("8", awaitRequest("Homework", "shot").get("tid"));
		awaitAnother("Homework", "view", first);
		// In state 2 the bottom bar is hidden.
		assertEquals(android.view.View.GONE, homework.findViewById(R.id.ll_bg_bottom).getVisibility());
		assertTrue(shownTexts(homework).toString(), shownTexts(homework).contains("全部答对"));
	}

	/** A student picks a photo of the answers and uploads it. */
	@Test
	public void studentUploadsAnswerPhotos() throws Exception {
		Activity homework = openHomework(71, 0, "小明", "items", 3);
		List<String> shown = shownTexts(homework);
		// In state 3 only the first-upload action is offered.
		assertTrue(shown.toString(), shown.contains("上传答案") && !shown.contains("未完成") && !shown.contains("未批改") && !shown.contains("全部答对"));
		homework.findViewById(R.id.tv_first_upload).performClick();
		Activity photos = next(homework);
		android.widget.GridView grid = (android.widget.GridView) photos.findViewById(R.id.gv_edit_photos);
		// Cell 0 of the photo grid opens the dialog that pickPhoto answers.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		pickPhoto(photos);
		server.answer("Homework", "upload", "{\"result\":true,\"message\":{\"tid\":8,\"msg\":\"上传成功\"}}");
		photos.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> upload = awaitRequest("Homework", "upload");
		assertEquals("8", upload.get("tid"));
		// The first uploaded photo is sent under the key png0.
		assertTrue(upload.toString(), upload.containsKey("png0"));
		assertTrue(photos.isFinishing());
	}

	/** A teacher edits homework with a question photo; an edit the server fails, sent again, still keeps the photo. */
	@Test
	public void aFailedEditSentAgainKeepsThePhotos() {
		// The question has one picture, id 5, so the edit screen starts with a photo.
		Activity homework = openHomework(70, 7, "王老师", "items", content(0, "[{\"id\":5,\"url\":\"/p5.jpg\"}]"));
		homework.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Activity edit = next(homework);
		server.answer("HomeworkTeacher", "edit", "{\"result\":false,\"message\":\"请稍后再试\"}");
		edit.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> failed = awaitRequest("HomeworkTeacher", "edit");
		// _qngs comes empty because no picture was removed in the editor.
		assertEquals("", failed.get("_qngs"));
		// A failed answer leaves the editor open so the edit can be sent again.
		assertFalse(edit.isFinishing());

		server.answer("HomeworkTeacher", "edit", "{\"result\":true,\"message\":{\"tid\":8,\"msg\":\"修改成功\"}}");
		edit.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		// Waits, like awaitAnother, until a second edit request is recorded in place of the failed
		// one.
		for (int i = 0; i < 100 && server.lastRequest("HomeworkTeacher", "edit") == failed; i++) {
			idleFor(50);
		}
		// Waits until the success answer has been delivered before checking that the editor
		// closed.
		awaitAnswer();
		// nothing was removed, so no picture is reported deleted
		assertEquals("", server.lastRequest("HomeworkTeacher", "edit").get("_qngs"));
		assertTrue(edit.isFinishing());
	}

	/** In a class with a space a teacher posts homework with minutes and question and answer photos. */
	@Test
	public void teacherPostsHomeworkWithPhotos() throws Exception {
		// With a space, posting opens the editor that has the minutes field and the two photo
		// grids.
		space = true;
		server.answer("HomeworkTeacher", "items", homeworks("全班作业"));
		Activity list = openClassModule(70, 7, "王老师", 1, 8, "家庭作业");
		awaitRequest("HomeworkTeacher", "items");
		list.findViewById(R.id.sub_title_bar_ll_right).performClick();
		Activity edit = next(list);
		((EditText) edit.findViewById(R.id.et_title)).setText("数学作业");
		((EditText) edit.findViewById(R.id.et_use_time)).setText("30");
		((EditText) edit.findViewById(R.id.et_homework)).setText("做第五页");
		// Adds one photo to the question grid, then one to the answer grid, each through cell 0
		// and the album.
		for (int grid : new int[] { R.id.gv_homework, R.id.gv_homework_answer }) {
			android.widget.GridView photos = (android.widget.GridView) edit.findViewById(grid);
			photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
			pickPhoto(edit);
		}
		server.answer("HomeworkTeacher", "upload", "{\"result\":true,\"message\":{\"tid\":9,\"msg\":\"布置成功\"}}");
		edit.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> upload = awaitRequest("HomeworkTeacher", "upload");
		assertEquals("数学作业", upload.get("title"));
		assertEquals("30", upload.get("times"));
		assertEquals("做第五页", upload.get("question"));
		// The first question photo goes as qng0 and the first answer photo as ang0.
		assertTrue(upload.toString(), upload.containsKey("qng0") && upload.containsKey("ang0"));
		assertTrue(edit.isFinishing());
	}
}
