/*
 * Browse-permission bit flags and their mapping to one visibility type.
 */
package com.belsatra.weixiao6351.model.jentity;

public class BrowserPrivilegeEntity {
	
	public static final int CLOSE = 0x01; // 关闭
	public static final int CLASSES = 0x10; // 同班可见
	public static final int OPEN = 0x20; // 所有人可见

	public int privilege; // 浏览权限
	
	/**
	 * Tests the bits in priority order OPEN, then CLOSE, then CLASSES, and defaults to OPEN: 0x21
	 * gives OPEN, 0x11 gives CLOSE, 0x10 gives CLASSES, and 0 gives OPEN.
	 */
	public static int getType(int privilege) {
		int type = OPEN;
		if ((privilege & OPEN) == OPEN) {
			type = OPEN;
		} else if ((privilege & CLOSE) == CLOSE) {
			type = CLOSE;
		} else if ((privilege & CLASSES) == CLASSES) {
			type = CLASSES;
		}
		return type;
	}
}
