package com.belsatra.weixiao6351.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.me.EditPersonalInfoTextActivity;
import com.belsatra.weixiao6351.view.activity.me.PersonalInfoActivity;
import com.belsatra.weixiao6351.view.fragment.explore.MeFragment;

import org.junit.Test;

public class PersonalInfoJobsTest extends MeJobsCase {

	/** The me tab's header: my info; a new QQ number reaches the server and shows on return. */
	@Test
	public void aChangedFieldIsSavedAndShown() {
		server.answer("Profile", "update", "{\"result\":true,\"message\":\"修改成功\"}");
		meTab();
		MeFragment.getInstance().getView().findViewById(R.id.ll_all).performClick();
		PersonalInfoActivity info = next(main);
		ListView list = (ListView) info.findViewById(R.id.lv_contact_info);
		list.performItemClick(null, 5, 5);
		EditPersonalInfoTextActivity edit = next(info);
		((EditText) edit.findViewById(R.id.et_single)).setText("123456");
		edit.findViewById(R.id.sub_title_bar_ll_btn_right).performClick();
		assertEquals("123456", awaitRequest("Profile", "update").get("qq"));
		assertTrue(edit.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		shadowOf(info).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
		idleFor(100);
		assertTrue(rowTexts(list, 5).contains("123456"));
	}
}
