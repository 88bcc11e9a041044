/*
 * Video record linking a thread, subject and grade by id. It also holds the author, subscriber
 * count, times, status, size and a duration string.
 */
package com.belsatra.weixiao6351.model.jentity;

public class VideoEntity {
	public long id;
	public long thread_id;
	public String name;              //视频名称
	public long subject_id;          //课程  科目ID
	public String teacher_name;      //作者姓名
	public long subscribe;           //订阅数
	public long create_time;
	public long update_time;
	public long status;
	public long sid;
	public long video_size;
	public String video_time;
	public long grade_id;
}
