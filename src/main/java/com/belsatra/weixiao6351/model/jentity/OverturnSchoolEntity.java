package com.belsatra.weixiao6351.model.jentity;

/**
 * An unset id reads 0, and the string fields read null.
 */
public class OverturnSchoolEntity {
	/**专区id*/
	public long id;
	/**学校logo地址*/
	public String logo;
	/**专区名称*/
	public String name;
	/**学校介绍*/
	public String intro;

}
