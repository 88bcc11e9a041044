/*
 * Checks that stored data comes back as written. The first test writes rows through each DAO and
 * reads them back by their own keys. The second switches PreferenceStore's uid to show that
 * SettingStore's user key follows that uid. The third drives CacheManager's paged JSON cache,
 * including which pages a fresh first page drops. Each test sets its own uid on PreferenceStore
 * before touching any store. The cache test also clears the CacheManager singleton, so getInstance
 * builds the cache anew.
 */
package com.belsatra.weixiao6351.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belsatra.weixiao6351.AppTestCase;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.CacheManager;
import com.belsatra.weixiao6351.model.dao.ChatDao;
import com.belsatra.weixiao6351.model.dao.FeedbackDao;
import com.belsatra.weixiao6351.model.dao.GroupMessageDao;
import com.belsatra.weixiao6351.model.dao.MessageDao;
import com.belsatra.weixiao6351.model.dao.ModuleDao;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.dao.SettingStore;
import com.belsatra.weixiao6351.model.jentity.AccountEntity;
import com.belsatra.weixiao6351.model.jentity.FeedbackEntity;
import com.belsatra.weixiao6351.model.jentity.GroupMessageEntity;
import com.belsatra.weixiao6351.model.jentity.ModuleEntity;
import com.belsatra.weixiao6351.model.jentity.TChat;
import com.belsatra.weixiao6351.model.jentity.TMsg;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The database, the DAOs, the preference stores and the JSON cache keep what they are given. */
public class StoresTest extends AppTestCase {

	@Test
	public void databaseHasItsTablesAndDaosKeepAndFindRows() {
		// a user of its own, as the database may outlive a test
		PreferenceStore.getInstance().setUidLong(9301);
		MessageDao messages = new MessageDao();
		// The table name is the assertion message, so a failure names the table that is absent
		// rather than failing later inside a DAO call.
		for (String table : Arrays.asList("feedback", "t_spxf_1", "t_chats", "t_news", "t_news_list_v4", "t_news_pics", "t_subscription")) {
			assertTrue(table, messages.tableExists(table));
		}

		// The message table is picked for peer 42, and the chat row below stores that same name,
		// which the assert on msgTableName checks.
		String table = messages.tableNameFor(42);
		// Two messages 1000 and 2000 apart in time. The second passes null attachment path and
		// url, so insert must accept them.
		messages.insert(new TMsg(501, 42, 9301, 1, (short) 1, "你好", "/sd/a.amr", "http://a/1", 1000L), table);
		messages.insert(new TMsg(502, 9301, 42, 0, (short) 0, "再见", null, null, 2000L), table);
		TMsg found = messages.findByMsgId(501, table);
		assertEquals("你好", found.content);
		assertEquals(42, found.fromUserId);
		assertEquals("/sd/a.amr", found.attPath);
		assertEquals("http://a/1", found.url);
		// page(table, 0, 1) asks for one row from offset 0. Getting 502 (time 2000) rather than
		// 501 (time 1000) shows the page starts at the later message.
		List<TMsg> page = messages.page(table, 0, 1);
		assertEquals(1, page.size());
		assertEquals(502, page.get(0).msgId);

		ChatDao chats = new ChatDao();
		chats.insert(new TChat(42, "张三", table, 0, "再见", 3, 1000L, "张三", "http://a/av", 2000L, 9301));
		TChat chat = chats.findByUserId(42);
		assertEquals(table, chat.msgTableName);
		assertEquals("张三", chat.name);
		// The total is 3, the unread count given to the only chat row owned by user 9301.
		assertEquals(3, chats.sumUnread(9301));

		GroupMessageEntity groupMessage = new GroupMessageEntity();
		groupMessage.gid = 9;
		groupMessage.msgid = 601;
		groupMessage.uid = 42;
		groupMessage.message = "大家好";
		groupMessage.name = "张三";
		groupMessage.dateline = 3000L;
		GroupMessageDao group = new GroupMessageDao();
		group.insert(groupMessage);
		// Lookup is by message id within group 9. findLatest(9) sees only this row, so its name
		// must match.
		assertEquals("大家好", group.findByMsgId(601, 9).message);
		assertEquals("张三", group.findLatest(9).name);

		FeedbackDao feedback = new FeedbackDao();
		// The lookup uses the id that insert returns, not the 0 placed in the entity.
		long id = feedback.insert(new FeedbackEntity(0, 9301, 123456L, 9301, 1, 1000L, 1000L, "建议", 0));
		FeedbackEntity kept = feedback.findById(id);
		assertEquals("建议", kept.message);
		assertEquals(123456L, kept.toId);
		assertEquals(1, feedback.findByUid(9301).size());

		ModuleDao modules = new ModuleDao();
		modules.saveAll(Arrays.asList(new ModuleEntity("新闻", "学校新闻", "http://a/i.png", 1, 1, 28)));
		ModuleEntity module = modules.getAll().get(0);
		assertEquals("新闻", module.name);
		assertEquals(28, module.id);
		assertEquals(1, module.haveNew);
	}

	@Test
	public void storesReadBackWhatTheyWroteForEachUser() {
		// the profile is stored at sign-in and read back as the account
		signIn(7, 7, "王老师", 3, "三年级二班");
		AccountEntity account = AppNavigator.buildAccountEntity();
		assertEquals("三年级二班", account._class);
		assertEquals("王老师", account.realName);
		assertEquals("key7", SettingStore.getInstance().getUserKey());

		// each user has their own settings
		PreferenceStore.getInstance().setUidLong(9303);
		// A user who has never stored a key reads the empty string, not null.
		assertEquals("", SettingStore.getInstance().getUserKey());
		SettingStore.getInstance().setUserKey("key9303");
		// Switching back to 7 still reads key7, so the write for 9303 landed only in that user's
		// settings.
		PreferenceStore.getInstance().setUidLong(7);
		assertEquals("key7", SettingStore.getInstance().getUserKey());
	}

	@Test
	public void cacheKeepsJsonPagesByTypeAndIndex() {
		PreferenceStore.getInstance().setUidLong(9302);
		CacheManager.inst = null; // over this test's database
		CacheManager cache = CacheManager.getInstance();
		// saveJson takes (json, type, index) while loadJson takes (index, type), so the two calls
		// order their numbers differently.
		cache.saveJson("{\"page\":0}", 21, 0);
		cache.saveJson("{\"page\":1}", 21, 1);
		assertEquals("{\"page\":0}", cache.loadJson(0, 21));
		assertEquals("{\"page\":1}", cache.loadJson(1, 21));

		// a fresh first page drops the older pages of its type only
		cache.saveJson("{\"page\":2}", 22, 0);
		// Saving index 0 of type 21 again removes index 1 of type 21, while the type 22 page saved
		// just before survives.
		cache.saveJson("{\"new\":0}", 21, 0);
		assertEquals("{\"new\":0}", cache.loadJson(0, 21));
		assertNull(cache.loadJson(1, 21));
		assertEquals("{\"page\":2}", cache.loadJson(0, 22));

		// Detail entries add an id after type and index, with the same swap when loading. Id 6 was
		// never saved and reads null.
		cache.saveJsonDetail("{\"event\":5}", 3, 0, 5);
		assertEquals("{\"event\":5}", cache.loadJsonDetail(0, 3, 5));
		assertNull(cache.loadJsonDetail(0, 3, 6));
	}
}
