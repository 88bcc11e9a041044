/*
 * Serializable page content: title and message strings that can only be read, plus a public,
 * mutable list of picture strings in pics.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;
import java.util.ArrayList;

public class EduinWebViewEntity implements Serializable {
	private String title;
	private String message;
	public ArrayList<String> pics;

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}
}
