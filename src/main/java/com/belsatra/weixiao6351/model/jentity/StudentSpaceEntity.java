package com.belsatra.weixiao6351.model.jentity;

/**
 * An expire of 0 means valid, not a zero timestamp, so check it before formatting.
 */
public class StudentSpaceEntity {
	public long number; // 学生号
	public String name; // 学生姓名
	public int flag; // 1、待审核；2、审核通过
	public long expire; // 过期时间，0有效，-1冻结，其他 时间戳
}
