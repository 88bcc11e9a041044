/*
 * Serializable title and content pair. Declaring this constructor removes Java's implicit
 * no-argument one.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class EditClassDetailEntity implements Serializable {
	public String title;
	public String content;

	public EditClassDetailEntity(String title, String content) {
		this.title = title;
		this.content = content;
	}
}
