package com.belsatra.weixiao6351.analytics;

/**
 * 使用日志上报的Model
 * 
 */
public final class ReportEntry {

	// 数据库表ID
	public long id;

	// 日志内容
	public String content;

}
