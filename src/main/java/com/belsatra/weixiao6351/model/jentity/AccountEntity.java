/*
 * Account profile data held in public fields. The TYPE_ constants are the account type codes, and
 * userType starts as TYPE_NOT_MEMBER (-1) until a value is assigned; checked and authority both
 * start at 0.
 */
package com.belsatra.weixiao6351.model.jentity;

public class AccountEntity {
	/**
	 * The type codes are not contiguous (0, 2, 6, 7 and 9, plus -1), so they cannot index an array
	 * directly.
	 */
	public static final int TYPE_STUDENT = 0;
	public static final int TYPE_EDUCATIONAL_INSPECTOR = 2;
	public static final int TYPE_PARENTS = 6;
	public static final int TYPE_TEACHER = 7;
	public static final int TYPE_SCHOOL_MASTER = 9;
	public static final int TYPE_NOT_MEMBER = -1;

	public long uid;
	public long cid;
	public String title;
	public String userName;
	public String realName;
	public String studentId;
	public int sex;
	public String _class;
	public int birthyear;
	public int birthmonth;
	public int birthday;
	public String sheng;
	public String shi;
	public String qu;
	public String sheng_address;
	public String shi_address;
	public String qu_address;
	public String tel;
	public String qq;
	public String msn;
	public String email;
	public String whatsUp;
	public String blood;
	public String reason;
	public String start_year;
	 //老师相关
	public String school_course;//授课科目
	public String school_job;//担任职务
	 //老师相关结束
	public int userType = TYPE_NOT_MEMBER;
	public int checked = 0;
	public int authority = 0; //登录用户是否是管理员的标志
}
