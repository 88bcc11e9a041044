/*
 * Plain record of a school's code picture, name, logo, tag type and URL, with no behaviour.
 */
package com.belsatra.weixiao6351.model.jentity;

public class SchoolQRCodeEntity {
	public String pic;
	public String name;
	public String logo;
	public String mtagtype;
	public String url;
}
