package com.belsatra.weixiao6351.model.jentity;

/** 系统消息轮询 */
public class SystemMessageNewEntity {

    /**
     * Polling result only; it carries no message bodies.
     */
    public int count;   // count 未读数
    public long last;   // last 最新sid
}
