package com.belsatra.weixiao6351.controller.media;

public interface RecordCallback {
	/**
	 * 
	 * @param maxAbs 振幅值，目前范围是 0-50
	 * @param remainsTime 剩余时长，单位是秒。
	 */
	public void onProgress(int maxAbs, int remainsTime);

	/**
	 * Delivered on the PttHandler thread; PttRecorder and PttHandler decide which value is sent.
	 */
	public void onResult(RecordResult result);
}
