/*
 * Serializable holder of a msg string and a long tid.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class EditPhotosEntity implements Serializable {
	public String msg;
	public long tid;
}
