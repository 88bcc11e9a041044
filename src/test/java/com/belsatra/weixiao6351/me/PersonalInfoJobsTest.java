/*
 * Robolectric tests of the personal info screen opened from the me tab's header. A fake server
 * answers Profile update requests, list rows are clicked by position to open an editor, and the
 * editor's save sends the update. The test then hands the editor's result back to the info screen
 * with receiveResult and checks the row's text. meTab must run before myInfo, because myInfo
 * clicks a view inside MeFragment's header.
 */
package com.belsatra.weixiao6351.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.chat.ChatJobsCase;
import com.belsatra.weixiao6351.controller.wiki.AddressData;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.view.activity.me.ChooseGenderActivity;
import com.belsatra.weixiao6351.view.activity.me.EditPersonalInfoAddressActivity;
import com.belsatra.weixiao6351.view.activity.me.EditPersonalInfoTextActivity;
import com.belsatra.weixiao6351.view.activity.me.PersonalInfoActivity;
import com.belsatra.weixiao6351.view.fragment.explore.MeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class PersonalInfoJobsTest extends MeJobsCase {

	/** The me tab's header: my info; a new QQ number and home address reach the server and show on return. */
	@Test
	public void aChangedFieldIsSavedAndShown() {
		// The answer is registered before any click, so the update request the editor sends finds
		// a reply.
		server.answer("Profile", "update", "{\"result\":true,\"message\":\"修改成功\"}");
		meTab();
		PersonalInfoActivity info = myInfo();
		ListView list = (ListView) info.findViewById(R.id.lv_contact_info);
		// Rows are addressed by position, with the position and id arguments passed equal. In this
		// screen 5 is the QQ row, 10 home address, 7 gender and 8 birthday.
		list.performItemClick(null, 5, 5);
		EditPersonalInfoTextActivity edit = next(info);
		((EditText) edit.findViewById(R.id.et_single)).setText("123456");
		edit.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		assertEquals("123456", awaitRequest("Profile", "update").get("qq"));
		assertTrue(edit.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		// The result does not reach the info screen on its own, so it is handed over here. The 100
		// ms idle lets the list redraw before row 5 is read.
		shadowOf(info).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
		idleFor(100);
		assertTrue(rowTexts(list, 5).contains("123456"));

		// home address: province, then one of its cities
		list.performItemClick(null, 10, 10);
		EditPersonalInfoAddressActivity address = next(info);
		((Spinner) address.findViewById(R.id.sp_sheng)).setSelection(java.util.Arrays.asList(AddressData.provinces).indexOf("广东"));
		idleFor(100);
		Spinner cities = (Spinner) address.findViewById(R.id.sp_shi);
		// Every item is scanned with no break, so the last match wins; 深圳 is expected once.
		for (int i = 0; i < cities.getCount(); i++) {
			if ("深圳".equals(cities.getItemAtPosition(i))) {
				cities.setSelection(i);
			}
		}
		idleFor(100);
		// The last update before this save is kept so awaitUpdate can tell the address request
		// apart from the earlier QQ one.
		Map<String, String> first = server.lastRequest("Profile", "update");
		address.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		Map<String, String> saved = awaitUpdate(first);
		assertEquals("广东", saved.get("resideprovince"));
		assertEquals("深圳", saved.get("residecity"));
		shadowOf(info).receiveResult(address.getIntent(), Activity.RESULT_OK, null);
		idleFor(100);
		assertTrue(rowTexts(list, 10).toString().contains("深圳"));

		// gender: female
		list.performItemClick(null, 7, 7);
		ChooseGenderActivity gender = next(info);
		gender.findViewById(R.id.rb_female).performClick();
		gender.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		// Female is sent as "2"; the untouched-gender test below shows male as "1".
		assertEquals("2", awaitUpdate(saved).get("sex"));
		assertTrue(gender.isFinishing());
		shadowOf(info).receiveResult(gender.getIntent(), Activity.RESULT_OK, null);
		idleFor(100);
		assertTrue(rowTexts(list, 7).contains("女"));

		// birthday: 1990-3-5 from the date picker
		first = server.lastRequest("Profile", "update");
		list.performItemClick(null, 8, 8);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month argument is zero-based, so 2 means March. The request therefore carries "3",
		// and the row shows 1990-3-5.
		picker.updateDate(1990, 2, 5);
		// The positive button fires the date callback inside the info screen itself, so no result
		// hand-off is needed before row 8 is read.
		picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
		saved = awaitUpdate(first);
		assertEquals("1990", saved.get("birthyear"));
		assertEquals("3", saved.get("birthmonth"));
		assertEquals("5", saved.get("birthday"));
		assertTrue(rowTexts(list, 8).contains("1990-3-5"));
	}

	/** A gender never set shows male, and saving it untouched sends male. */
	@Test
	public void anUntouchedGenderSavesTheMaleItShows() {
		server.answer("Profile", "update", "{\"result\":true,\"message\":\"修改成功\"}");
		meTab();
		PersonalInfoActivity info = myInfo();
		((ListView) info.findViewById(R.id.lv_contact_info)).performItemClick(null, 7, 7);
		ChooseGenderActivity gender = next(info);
		gender.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		assertEquals("1", awaitRequest("Profile", "update").get("sex"));
	}

	/** A QQ number the server refuses is not kept: my info, opened again, doesn't show it. */
	@Test
	public void aRefusedEditIsNotKept() {
		server.answer("Profile", "update", "{\"result\":false,\"message\":\"QQ号有误\"}");
		meTab();
		PersonalInfoActivity info = myInfo();
		((ListView) info.findViewById(R.id.lv_contact_info)).performItemClick(null, 5, 5);
		EditPersonalInfoTextActivity edit = next(info);
		((EditText) edit.findViewById(R.id.et_single)).setText("123456");
		edit.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		awaitRequest("Profile", "update");
		idleFor(100);
		// On a refused update the editor stays open rather than finishing.
		assertFalse(edit.isFinishing());
		// A second trip through the header builds a fresh info screen, so its rows show what was
		// kept, not what was typed.
		PersonalInfoActivity again = myInfo();
		assertFalse(rowTexts((ListView) again.findViewById(R.id.lv_contact_info), 5).contains("123456"));
	}

	/** The keyboard's Done key while a field is edited leaves the editor as it is. */
	@Test
	public void theKeyboardsDoneKeyKeepsTheEditor() {
		meTab();
		PersonalInfoActivity info = myInfo();
		((ListView) info.findViewById(R.id.lv_contact_info)).performItemClick(null, 5, 5);
		EditPersonalInfoTextActivity edit = next(info);
		EditText input = (EditText) edit.findViewById(R.id.et_single);
		input.setText("123456");
		// Done is sent straight to the field; the editor must neither finish nor clear the text.
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertFalse(edit.isFinishing());
		assertEquals("123456", input.getText().toString());
	}

	/** A teacher's info shows the job row and the course row under it. */
	@Test
	public void aTeachersInfoShowsTheCourseRow() {
		meTab();
		PersonalInfoActivity info = myInfo();
		ListView list = (ListView) info.findViewById(R.id.lv_contact_info);
		assertTrue(rowTexts(list, 2).contains("职务"));
		assertTrue(rowTexts(list, 3).toString(), rowTexts(list, 3).contains("任教科目"));
	}

	/** The me tab's header: the refused teacher's notice, and a tap on the name opens my info. */
	@Test
	public void theHeaderShowsTheRefusalAndOpensMyInfo() {
		meTab();
		View header = MeFragment.getInstance().getView();
		// Before any check state is set, the refusal view is not shown.
		assertNull(ChatJobsCase.shownView(header, R.id.tv_check));
		// Check state 2 plus the "teacher_apply_result" local broadcast makes the header show the
		// refusal notice.
		PreferenceStore.getInstance().setUserChecked(2);
		LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("teacher_apply_result"));
		idleFor(100);
		assertTrue(shownTexts(main).contains("审核未通过，点击重新申请"));
		ChatJobsCase.clickText(header, ((TextView) header.findViewById(R.id.tv_real_name)).getText().toString());
		assertTrue(next(main) instanceof PersonalInfoActivity);
	}

	/** Opens my info from the me tab's header. */
	private PersonalInfoActivity myInfo() {
		// ll_all is the header's clickable area; next returns the activity it starts.
		MeFragment.getInstance().getView().findViewById(R.id.ll_all).performClick();
		return next(main);
	}

	/** The update request sent after the one given. */
	private Map<String, String> awaitUpdate(Map<String, String> before) {
		// Polls at most 100 times at 50 ms, about 5 s of idle time. The check compares by
		// reference, so any newer request map ends the wait.
		for (int i = 0; i < 100 && server.lastRequest("Profile", "update") == before; i++) {
			idleFor(50);
		}
		return awaitRequest("Profile", "update");
	}
}
