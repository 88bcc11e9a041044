/*
 * Follows a user profile opened from a chat avatar: the profile request, the details a stranger
 * and then a friend may see, and adding the friend. profile builds the stubbed answer with one
 * field limited to friends and one open to all. The stub is switched to the friend version before
 * the add so that the reload after it shows the friend view.
 */
package com.belsatra.weixiao6351.me;

import static org.junit.Assert.*;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.chat.ChatJobsCase;
import com.belsatra.weixiao6351.view.activity.contacts.MsgActivity;
import com.belsatra.weixiao6351.view.activity.me.UserDetailsActivity;
import com.belsatra.weixiao6351.view.activity.me.UserProfileActivity;

import org.junit.Test;

import java.util.List;

public class ProfileJobsTest extends ChatJobsCase {

	/**
	 * The mobile field has friend 1 and the email field friend 0, so a stranger sees only the
	 * email value.
	 */
	private static String profile(boolean friend) {
		return "{\"result\":true,\"message\":{\"uid\":7,\"name\":\"张三\",\"avatar\":\"\",\"friend\":" + friend + ",\"authority\":1,"
				+ "\"spacenote\":\"天天向上\",\"privacy\":[{\"type\":\"base\",\"title\":\"基本资料\",\"fields\":["
				+ "{\"field\":\"mobile\",\"title\":\"手机\",\"value\":\"13800000000\",\"friend\":1},"
				+ "{\"field\":\"email\",\"title\":\"邮箱\",\"value\":\"z3@example.com\",\"friend\":0}]}]}}";
	}

	/** In a chat, the sender's avatar: the profile, adding the friend, then the details a friend may see. */
	@Test
	public void profileFromAnAvatarAddsAFriendAndShowsDetails() {
		server.answer("Friend", "viewFriendProfile", profile(false));
		server.answer("Friend", "add", "{\"result\":true,\"message\":\"已添加\"}");
		MsgActivity chat = openChat();
		receive(930, "在吗");
		// The incoming message's avatar opens the profile, and the sender's uid 7 must be sent as
		// fuid.
		visibleIn(messageRow(chat, "在吗"), R.id.iv_avatar_in).performClick();
		UserProfileActivity profile = next(chat);
		assertEquals("7", awaitRequest("Friend", "viewFriendProfile").get("fuid"));
		List<String> texts = shownTexts(profile);
		assertTrue(texts.toString(), texts.contains("张三") && texts.contains("天天向上") && texts.contains("添加"));

		// a stranger's details hide the friends-only fields
		profile.findViewById(R.id.ll_user_info).performClick();
		texts = shownTexts(next(profile));
		// A field hidden from strangers shows 保密 in place of its value.
		assertTrue(texts.toString(), texts.contains("保密") && texts.contains("z3@example.com") && !texts.contains("13800000000"));

		// Switched before the add so the profile reload that follows it returns a friend.
		server.answer("Friend", "viewFriendProfile", profile(true));
		profile.findViewById(R.id.tv_add).performClick();
		assertEquals("7", awaitRequest("Friend", "add").get("fuid"));
		awaitRequest("Friend", "viewFriendProfile");
		// The delete view being shown means the screen switched to the friend state.
		assertTrue(shownView(profile.getWindow().getDecorView(), R.id.tv_del) != null);
		profile.findViewById(R.id.ll_user_info).performClick();
		UserDetailsActivity details = next(profile);
		assertTrue(shownTexts(details).contains("13800000000"));
	}
}
