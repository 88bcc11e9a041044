package com.belsatra.weixiao6351.chat;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.ListView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.contacts.ContactsActivity;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;

import org.junit.Test;

public class ChatJobsTest extends ChatJobsCase {

	@Test
	public void sendAndReceiveText() {
		server.answer("Friend", "friend", "{\"result\":true,\"message\":[{\"uid\":7,\"name\":\"张三\",\"avatar\":\"\",\"friend\":1}]}");
		server.answer("Message", "send2", "{\"result\":true,\"message\":{\"timestamp\":1700000000}}");
		ContactsActivity contacts = openModule("通讯录", 10);
		contacts.findViewById(R.id.tv_tab_friends).performClick();
		awaitRequest("Friend", "friend");
		ListView list = (ListView) contacts.findViewById(R.id.contact_list);
		list.performItemClick(null, 4, 4);
		MsgActivity chat = next(contacts);
		idleFor(300);
		System.out.println("CHAT " + shownTexts(chat));
		((EditText) chat.findViewById(R.id.et_reply)).setText("你好");
		chat.findViewById(R.id.btn_send).performClick();
		System.out.println("SEND " + awaitRequest("Message", "send2"));
		System.out.println("CHAT " + shownTexts(chat));
		printRequests();
	}
}
