/*
 * Pairs an id with a display name for each of school, subject and grade, plus its own id.
 */
package com.belsatra.weixiao6351.model.jentity;

public class OverturnSubjectEntity {
	public long id;
	/**翻转课堂学校名称*/
	public String school_name;
	/**翻转课堂学校id**/
	public long school_id;
	/**科目名称**/
	public String subject_name;
	/**科目id*/
	public long subject_id;
	/**年级名称*/
	public String grade_name;
	/**年级id*/
	public long grade_id;

}
