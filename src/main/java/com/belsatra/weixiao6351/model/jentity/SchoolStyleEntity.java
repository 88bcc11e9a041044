/*
 * Plain record describing one school by id, name, type, logo, intro and province.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SchoolStyleEntity {
	public long id;
	public String name;
	public String type;
	public String logo;
	public String intro;
	public String province;
}
