/*
 * Serializable feedback record of an id and a description, readable through getters and filled
 * only by parsing.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class JFeedback implements Serializable {
	private long id;
	private String description;

	public long getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}
}
