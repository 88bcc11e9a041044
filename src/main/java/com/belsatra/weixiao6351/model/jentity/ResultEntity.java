/*
 * Carries an outcome flag, a message string and a protocol string behind plain getters and
 * setters.
 */
package com.belsatra.weixiao6351.model.jentity;

public class ResultEntity {
	
	private boolean result;
	private String message;
	private String protocol;
	
	public void setResult(boolean Result) {
		this.result = Result;
	}

	public boolean isResult() {
		return result;
	}

	public void setMessage(String Message) {
		this.message = Message;
	}

	public String getMessage() {
		return message;
	}
	
	/**
	 * The parameter is named Message, but the value is stored in protocol, not in message.
	 */
	public void setProtocol(String Message) {
		this.protocol = Message;
	}

	public String getProtocol() {
		return protocol;
	}
}
