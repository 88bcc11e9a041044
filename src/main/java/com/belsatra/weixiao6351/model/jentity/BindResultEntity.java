/*
 * Bind result holder whose message field nests another BindResultEntity of the same shape.
 */
package com.belsatra.weixiao6351.model.jentity;

public class BindResultEntity {
	public boolean result;
	public int status;    //返回错误码
	public int trial;
	public String alert;//返回错误提示
	public BindResultEntity message;
}
