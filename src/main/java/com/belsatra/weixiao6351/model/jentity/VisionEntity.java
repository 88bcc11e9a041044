/*
 * Serializable pair of left and right eye values kept as strings.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class VisionEntity implements Serializable {
	public String left; //视力
	public String right;
}
