/*
 * One chat message as kept locally, built either from explicit values or from a JMsg. isSend
 * compares toUserId with the logged-in uid read from PreferenceStore. isNeedShow uses that result
 * to choose which side of the message to match against a given peer.
 */
package com.belsatra.weixiao6351.model.jentity;

import com.belsatra.weixiao6351.model.dao.PreferenceStore;

public class TMsg extends BaseModel {

    private static final long serialVersionUID = 1L;

    /**
     * 消息id
     */
    public long msgId;

    /**
     * POJO uid
     */
    public long fromUserId;

    /**
     * POJO fuid
     */
    public long toUserId;

    /**
     * 消息类型
     */
    public int msgType;

    /**
     * 消息状态(-1:队列,0:发送失败,1:发送中 2:发送成功,10:数据库查询接收方数据使用)
     */
    public short status = -1;

    /**
     * 聊天信息
     */
    public String content;


    /**
     * MD5防止重复
     */
    public String url;
    /**
     * 文件路径
     */
    public String attPath;

    /**
     *创建时间
     */
    public long createTime;

    /**
     * 格式化后的时间,不存数据库
     */
    public String formateTime;


    /** 图片大小 */
    public int size;
    /** 音频是否已读 */
    public int amrRead;


    /**
     * Leaves status at its -1 default and every other field at zero or null.
     */
    public TMsg() {

    }

    /**
     * createTime is stored as given, unlike the JMsg constructor, which scales it. size and
     * amrRead stay 0.
     */
    public TMsg(long msgId, long fromUserId, long toUserId, int msgType, short status, String content, String attPath, String url, long ctime) {
        this.msgId = msgId;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.msgType = msgType;
        this.status = status;
        this.content = content;
        this.attPath = attPath;
        this.url = url;
        this.createTime = ctime;
    }

    /**
     * Same as the constructor above but also sets the inherited id.
     */
    public TMsg(long id, long msgId, long fromUserId, long toUserId, int msgType, short status, String content, String attPath,
                String url, long ctime) {
        this.id = id;
        this.msgId = msgId;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.msgType = msgType;
        this.status = status;
        this.content = content;
        this.attPath = attPath;
        this.url = url;
        this.createTime = ctime;
    }

    public TMsg(JMsg jmsg) {
        msgId = jmsg.msgid;
        fromUserId = jmsg.uid;
        // The peer fuid maps to toUserId and uid maps to fromUserId, matching the POJO notes on
        // those fields.
        toUserId = jmsg.fuid;
        msgType = jmsg.type;
        status = jmsg.status;
        content = jmsg.description;
        attPath = jmsg.path;
        url = jmsg.url;
        // timestamp is multiplied by 1000 to turn seconds into milliseconds, so 90 becomes 90000.
        createTime = jmsg.timestamp*1000L;
        size = jmsg.size;
        amrRead = jmsg.amrRead;
    }

    /**
     * Returns true when uidLong is the other party: the receiver for a sent message, otherwise the
     * sender. Logged in as 5, a message 5→9 is sent, so it is matched on toUserId 9. A message 9→5
     * is not sent, so it is matched on fromUserId 9, and isNeedShow(9) is true in both cases.
     */
    public boolean isNeedShow(long uidLong) {
        if(isSend()) {
            return (uidLong == toUserId);
        } else {
            return (uidLong == fromUserId);
        }
    }

    /**
     * Any message whose receiver is not the current user counts as sent. The stored uid is read
     * from PreferenceStore on every call, so the result follows whoever is logged in at that
     * moment.
     */
    public boolean isSend() {
        return toUserId != PreferenceStore.getInstance().getUidLong();
    }

}
