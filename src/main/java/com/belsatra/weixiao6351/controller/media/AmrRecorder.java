/*
 * Records microphone audio as raw AMR narrowband into a single file path and reports each step as
 * a byte status code. start builds and starts a fresh MediaRecorder. stop and cancel both stop and
 * release it, then clear the field, so repeated calls do nothing. nextVolume returns a random
 * number, not a measured level.
 */
package com.belsatra.weixiao6351.controller.media;

import android.media.MediaRecorder;

import java.io.IOException;
import java.util.Random;

public final class AmrRecorder {
	private MediaRecorder recorder;
	private Random random;
	private String outputPath;

	public AmrRecorder(String path) {
		outputPath = path;
		random = new Random();
	}

	/**
	 * Returns 0 on success, -2 when setup or start throws IllegalStateException or IOException,
	 * and -1 for any other exception. The setters run in the order MediaRecorder requires before
	 * prepare: source, format, encoder, file.
	 */
	private byte startRecording() {
		byte state = 0;
		try {
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(outputPath);
			recorder.prepare();
			recorder.start();
		} catch (IllegalStateException e) {
			state = -2;
		} catch (IOException e) {
			state = -2;
		} catch (Exception e) {
			state = -1;
		}
		return state;
	}

	private byte stopRecording() {
		byte state = 0;
		try {
			if (recorder != null) {
				recorder.stop();
			}
		} catch (Throwable e) {
			state = -1;
		} finally {
			// Released and cleared even if stop throws, so a later stop or cancel does nothing.
			if (recorder != null) {
				recorder.release();
			}
			recorder = null;
		}
		return state;
	}

	public final byte start() {
		return startRecording();
	}

	public final byte stop() {
		return stopRecording();
	}

	/**
	 * Discards the status from stopping and always reports 0.
	 */
	public final byte cancel() {
		stopRecording();
		return 0;
	}

	/**
	 * Gives a pseudo-random value below 50 for the level meter; it is unrelated to the captured
	 * audio.
	 */
	public final int nextVolume() {
		if (random != null) {
			return Math.abs(random.nextInt()) % 50;
		} else {
			return 0;
		}
	}

	/**
	 * If the recorder is still held at collection time, it is released before the exception is
	 * thrown.
	 */
	@Override
	protected final void finalize() {
		if (recorder != null) {
			stopRecording();
			throw new RuntimeException("someone forgot to close AmrInputStream");
		}
	}
}
