/*
 * Conversation row for private messages, holding the peer, the name of the table its messages live
 * in, the latest message and the unread count. Both value constructors fill every declared field
 * except selected. Only the first of them also writes the inherited id.
 */
package com.belsatra.weixiao6351.model.jentity;

/**
 * 私信会话
 */
public class TChat extends BaseModel {

    private static final long serialVersionUID = -835369470783497452L;

    /**
     * POJO uid
     */
    public long userId;
    /**
     * POJO fuid
     */
    public String from;
    /**
     * 消息表名
     */
    public String msgTableName;
    /**
     * 最后一个消息类型
     */
    public int latestMsgType;
    /**
     * 最后一条消息
     */
    public String latestMsg;
    /**
     * 未读消息数
     */
    public int unReadCount;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 名字
     */
    public String name;
    /**
     * 头像
     */
    public String avatar;

    /**
     * 最近更新时间
     */
    public long updateTime;

    public long myUserId;

    /**
     * Neither constructor sets this, so it starts false.
     */
    public boolean selected;

    public TChat() {

    }

    /**
     * Use this form when the inherited id is already known; it is the only constructor that writes
     * id.
     */
    public TChat(long id, long userId, String from, String msgTableName, int latestMsgType, String latestMsg, int unReadCount, long createTime, String name, String avatar, long updateTime, long myUserId) {
        this.id = id;
        this.userId = userId;
        this.from = from;
        this.msgTableName = msgTableName;
        this.latestMsgType = latestMsgType;
        this.latestMsg = latestMsg;
        this.unReadCount = unReadCount;
        this.createTime = createTime;
        this.name = name;
        this.avatar = avatar;
        this.updateTime = updateTime;
        this.myUserId = myUserId;
    }

    /**
     * Same as the constructor above but leaves the inherited id untouched.
     */
    public TChat(long userId, String from, String msgTableName, int latestMsgType, String latestMsg, int unReadCount, long createTime, String name, String avatar, long updateTime, long myUserId) {
        this.userId = userId;
        this.from = from;
        this.msgTableName = msgTableName;
        this.latestMsgType = latestMsgType;
        this.latestMsg = latestMsg;
        this.unReadCount = unReadCount;
        this.createTime = createTime;
        this.name = name;
        this.avatar = avatar;
        this.updateTime = updateTime;
        this.myUserId = myUserId;
    }

}
