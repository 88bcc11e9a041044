package com.belsatra.weixiao6351.model.jentity;

public class OverturnClassEntity {
	/**课程名称**/
	public String name;
	/**课程封面图**/
	public String pic;
	/**翻转课堂课程id**/
	public long id;
	/**翻转课堂id*/
	public long sid;
	/**课程科目id*/
	public long subject_id;
	/**课程年级id*/
	public long grade_id;
	/**空间id*/
	public long thread_id;
	/**授课老师名称**/
	public String teacher_name;
	/**课程科目名称**/
	public String subject;
	/**
	 * video_size is an int, while video_time is kept as a String.
	 */
	public int video_size;
	/**课程视频时长*/
	public String video_time;
	/**课程状态*/
	public long status;
	/**课程创建时间戳**/
	public long create_time;
	/**课程更新时间戳**/
	public long update_time;
	public String course;

}
