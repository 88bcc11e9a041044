package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.model.jentity.TChat;

public interface ChatListener {
    /**
     * 新消息到达，更新会话列表
     * @param type
     * @param chat 消息
     */
    void onChatChanged(short type, TChat chat);
}
