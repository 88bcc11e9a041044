/*
 * Education bureau department id and name pair.
 */
package com.belsatra.weixiao6351.model.jentity;

public class BureauDepartmentEntity {
	public long cid;    //教育局部门ID
	public String tagname;   //教育局部门名称
}
