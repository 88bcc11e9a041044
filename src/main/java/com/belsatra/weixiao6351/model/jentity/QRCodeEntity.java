/*
 * Holds a single code string.
 */
package com.belsatra.weixiao6351.model.jentity;

/**
 * 二维码
 */
public class QRCodeEntity {
	
	public String code; // 编码键值

}
