package com.belsatra.weixiao6351.controller.message;

import android.text.TextUtils;

import com.belsatra.weixiao6351.controller.wiki.BaseController;
import com.belsatra.weixiao6351.controller.wiki.ModuleManager;
import com.belsatra.weixiao6351.controller.wiki.RedDotManager;
import com.belsatra.weixiao6351.model.dao.ChatDao;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.TChat;

import java.util.List;
import java.util.Vector;

/**
 * Process-wide singleton that holds the chat store and the chat change listeners.
 */
public final class ChatManager extends BaseController {

    private static ChatManager instance;
    private ChatDao store = new ChatDao();
    private Vector<ChatListener> listeners;

    private ChatManager() {
    }

    public static ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * 修改会话信息
     * @param myuid
     * @param touid
     * @param name
     * @return
     */
    public int countMatching(String myuid, String touid, String name) {
        return store.updateUserInfo(myuid, touid, name);
    }

    /**
     * 删除会话
     * @param chats 会话
     * @return
     */
    public int deleteChats(List<TChat> chats) {
        // Null or empty input returns 0 without touching storage or notifying anyone.
        int count = 0;
        if (chats != null && !chats.isEmpty()) {
            count = store.deleteByIds(chats);

            // Each chat's message table is dropped and listeners are told once per chat with type
            // -1. The module broadcast is sent only once, after the loop.
            for(TChat chat : chats) {
                store.dropMsgTable(chat.msgTableName);
                notifyListeners((short)-1, chat);
            }

            ModuleManager.getInstance().broadcastChatChanged();
        }
        return count;
    }

    /**
     * 保存会话
     * @param chat 会话实体
     * @return
     */
    public long saveChat(TChat chat) {
        return store.insert(chat);
    }

    /**
     * 获取会话
     * @param touid 会话id
     * @return 会话
     */
    public TChat getChat(long touid) {
        TChat chat = store.findByUserId(touid);
        return chat;
    }

    /**
     * 更新会话信息
     * @param touid 会话id
     * @param name 会话显示名称
     * @param avatar 头像
     */
    public void updateChatInfo(long touid, String name, String avatar) {
        TChat chat = getChat(touid);

        // A chat for touid must already exist, because the result is used directly. An empty name
        // or avatar keeps the stored value.
        if (! TextUtils.isEmpty(name) && !name.equals(chat.name)) {
            chat.name = name;
        }
        if (! TextUtils.isEmpty(avatar) && !avatar.equals(chat.avatar)) {
            chat.avatar = avatar;
        }
        // Written back even when neither field changed.
        updateChat(chat);
    }


    public void addListener(ChatListener l) {
        if (listeners == null) {
            listeners = new Vector<ChatListener>();
        }
        listeners.addElement(l);
    }

    /**
     * Each listener gets its own task posted to the handler, so delivery happens after this method
     * returns, not inline.
     */
    public void notifyListeners(short type, TChat chat) {
        if (listeners != null) {
            for(int i = 0; i < listeners.size(); i ++) {
                ChatListener l = (ChatListener) listeners.elementAt(i);
                ChatNotifyTask task = new ChatNotifyTask(this, l, type, chat);
                handler.post(task);
            }
        }
    }

    /**
     * 更新会话信息
     * @param chat 会话实体
     * @return 更新结果
     */
    public int updateChat(TChat chat) {
        return store.update(chat);
    }

    /**
     * 获取登陆用户的全部会话
     * @return 会话列表
     */
    public List<TChat> getChats() {
        // Only chats belonging to the uid currently stored in preferences are returned.
        long myuid = PreferenceStore.getInstance().getUidLong();
        //我的所有会话
        List<TChat> chats = store.listByMyUserId(myuid);
        return chats;
    }

    public void removeListener(ChatListener l) {
        if (listeners != null) {
            listeners.remove(l);
        }
    }

    /**
     * 获取未读消息总数
     * @return 未读消息总数
     */
    public int getUnreadTotal() {
        long myuid = PreferenceStore.getInstance().getUidLong();
        int sum = store.sumUnread(myuid);
        // Every call refreshes the badge as a side effect, passing the sum as a string, for
        // example "12" for 12 unread.
        RedDotManager.getInstance().setBadgeCount("" + sum);
        return sum;
    }

    /**
     * 获取会话中未发送的消息个数
     * @param tableName 会话消息表
     * @return 会话中未发送的消息个数
     */
    public int countByTable(String tableName) {
        return store.countUnsent(tableName);
    }

    /**
     * 删除会话
     * @param chat 会话实体
     * @return
     */
    public boolean deleteChat(TChat chat) {
        // Existence is checked before the table is dropped. The flag only reports that result; the
        // drop and notifications happen either way.
        boolean flag = store.exists(chat);

        store.dropMsgTable(chat.msgTableName);
        notifyListeners((short)-1, chat);
        ModuleManager.getInstance().broadcastChatChanged();
        return flag;
    }

}
