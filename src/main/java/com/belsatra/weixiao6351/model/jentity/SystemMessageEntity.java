/*
 * Serializable system message carrying ids and read and processing flags as longs. It also holds
 * an action command with its source and result, a nested ActionMessageEntity, and the sender's
 * uid, name and avatar.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

/** 系统消息 */
public class SystemMessageEntity implements Serializable {

    public long mid;
    public long sid;
    public long uid;
    public long dateline;
    public String subject;
    public String message;
    public long read_flag;
    public long proc_flag;
    public String action_command;
    public String action_source;
    public String action_result;
    public ActionMessageEntity action_message;
    public long from_uid;
    public String from_username;
    public String avatar;
}
