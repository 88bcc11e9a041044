/*
 * Serializable question record holding id and uid, the message and its answer, and two longs,
 * updatetime and answertime. There are no setters, so the values come only from parsing or
 * deserialization.
 */
package com.belsatra.weixiao6351.model.jentity;

import java.io.Serializable;

public class EduinQuestionEntity implements Serializable {
	private long id;
	private long uid;
	private String message;
	private String answer;
	private long updatetime;
	private long answertime;

	public long getId() {
		return id;
	}

	public long getUid() {
		return uid;
	}

	public String getMessage() {
		return message;
	}

	public String getAnswer() {
		return answer;
	}

	public long getUpdatetime() {
		return updatetime;
	}

	public long getAnswertime() {
		return answertime;
	}
}
