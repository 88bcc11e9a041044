package com.belsatra.weixiao6351.controller.message;

import com.belsatra.weixiao6351.model.jentity.TMsg;

/**
 * Single-method listener that receives each message update as one TMsg.
 */
public interface MessageListener {

    /**
     * 消息发送成功/失败或者新消息/消息声音的通知，更新界面消息列表
     * @param msg 消息
     */
    void onMessage(TMsg msg);
}
