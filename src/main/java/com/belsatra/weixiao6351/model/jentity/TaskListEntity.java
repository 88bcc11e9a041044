/*
 * Task summary with author, subject and content, and with view, reply and people counts held as
 * strings.
 */
package com.belsatra.weixiao6351.model.jentity;

public class TaskListEntity {
    public long tid;
    public int uid;
    public String username;
    public String avatar;
    public String subject;
    public String content;
    public String people;
    public String viewnum;
    public String replynum;
    public String digest;
    public String displayorder;
    public long dateline;
    /**
     * Keeps "30" unless something assigns another value.
     */
    public String expectedtime = "30";

}
