/*
 * Wraps the list of circle tags under a message field.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.util.ArrayList;

public class CircleTagsEntity {
	public ArrayList<CircleTagsItemEntity> message;
}
