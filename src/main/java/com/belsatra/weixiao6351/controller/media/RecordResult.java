/*
 * Outcome passed to RecordCallback.onResult when a recording stops, times out, is canceled or
 * fails its file check.
 */
package com.belsatra.weixiao6351.controller.media;

public enum RecordResult {
	// 参照PttRecorder中的判断规则
	Success,
	TooShort,
	TimeOut,
	Filed,
	Cancel;
}
