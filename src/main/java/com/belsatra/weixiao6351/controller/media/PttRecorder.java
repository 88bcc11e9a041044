/*
 * Controls push-to-talk voice recording into an AMR file, with a 60-second limit. start launches a
 * timer thread that counts 100 ms ticks and a start thread that starts AmrRecorder after a short
 * delay. Both threads post to a PttHandler, which reports progress, timeout and microphone
 * permission problems to the RecordCallback. stopAndSend and cancel end a recording under the same
 * lock, report a result and interrupt the timer. The recording flag, elapsedTicks and the recorder
 * are shared across these threads.
 */
package com.belsatra.weixiao6351.controller.media;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.belsatra.weixiao6351.controller.wiki.GroupChatManager;

public final class PttRecorder {
	private final int tickMs = 100;
	private final int maxTicks = 600;
	private final int timeoutWhat = 0;
	private final int tickWhat = 3;
	private final int permissionWhat = 4;

	private AudioManager audioManager;

	AmrRecorder recorder;

	RecordCallback listener;

	boolean recording = false;
	int elapsedTicks = 0;
	private Thread timerThread;

	/**
	 * Created on the thread that constructs PttRecorder, so PttHandler callbacks run on that
	 * thread's looper.
	 */
	Handler handler = new PttHandler(this);

	String filePath;
	byte[] lock = new byte[0];

	Context context;

	public PttRecorder(Context context) {
		super();
		this.context = context;
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * Set by start. While it is true, a failed recorder start, or an invalid file at 11 ticks,
	 * brings up the permission dialog; the dialog clears it.
	 */
	boolean checkingPermission;

	private AudioManager.OnAudioFocusChangeListener focusListener = new NoopFocusListener(this);

	public final void clearListener() {
		listener = null;
	}

	public final void setListener(RecordCallback object) {
		listener = object;
	}

	/**
	 * The timer thread starts before the recorder, so ticks count from this call.
	 * RecordStartThread waits 200 ms and then re-checks recording, so a stop within that window
	 * never starts the microphone.
	 */
	public final void start(String path) {
		synchronized (lock) {
			filePath = path;
			recording = true;

			checkingPermission = true;

			timerThread = new RecordTimerThread(this, "PttTimerThread");
			timerThread.start();

			recorder = new AmrRecorder(path);
			Thread recordThread = new RecordStartThread(this, "PTTSndThread");
			recordThread.setPriority(Thread.MAX_PRIORITY);
			recordThread.start();

			audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		}
	}

	public final boolean isRecording() {
		return this.recording;
	}

	public final synchronized void stopAndSend() {
		synchronized (lock) {
			if (recording) {
				if (recorder != null) {
					recorder.stop();
				}
				recording = false;
				if (listener != null) {
					// Under 11 ticks the clip is too short; for example, releasing at 800 ms gives
					// 8 ticks. Otherwise the file check chooses Filed or Success.
					if (elapsedTicks < 11) {
						listener.onResult(RecordResult.TooShort);
					} else {
						GroupChatManager.getInstance();
						if (!GroupChatManager.isFileValid(filePath)) {
							listener.onResult(RecordResult.Filed);
						} else {
							listener.onResult(RecordResult.Success);
						}
					}
				}
				audioManager.abandonAudioFocus(focusListener);

				// Interrupting ends the timer's sleep. The timer then exits without posting a
				// timeout unless 600 ticks have already passed.
				timerThread.interrupt();
			}
		}
	}

	/**
	 * Same teardown as stopAndSend, but it reports Cancel instead of judging the length or the
	 * file. It does nothing when not recording, so repeated calls report only once.
	 */
	public final synchronized void cancel() {
		synchronized (lock) {
			if (recording) {
				if (recorder != null) {
					recorder.stop();
				}
				recording = false;
				if (listener != null) {
					listener.onResult(RecordResult.Cancel);
				}
				audioManager.abandonAudioFocus(focusListener);

				timerThread.interrupt();
			}
		}
	}
}
