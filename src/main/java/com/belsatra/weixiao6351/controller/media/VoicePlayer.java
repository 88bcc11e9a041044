/*
 * Plays recorded voice clips from file paths, one MediaPlayer at a time, and measures clip
 * lengths. play stops any previous clip and prepares the new one. It then starts the proximity
 * sensor so that holding the phone to the ear switches to the earpiece, requests transient audio
 * focus and tells each AnimationCallback to animate the view. stop, completion and focus loss undo
 * these steps: they release the player, abandon focus, stop the animation and stop the sensor. The
 * focus, completion and proximity listeners reach back into package-private fields such as isSend,
 * animView, audioManager and proximity.
 */
package com.belsatra.weixiao6351.controller.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.belsatra.weixiao6351.MainApplication;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.Vector;

public final class VoicePlayer {

	private MediaPlayer player;
	/**
	 * Set to 111 when play succeeds and to -1 after stop; the class itself never reads it.
	 */
	public long playToken;
	public boolean isSend;
	View animView;

	/**
	 * When false, play does not start the proximity sensor, and a near reading still selects the
	 * speaker.
	 */
	boolean proximityEnabled = true;

	AudioManager.OnAudioFocusChangeListener focusListener;
	AudioManager audioManager;

	public VoicePlayer() {
		focusListener = new AudioFocusListener(this);
		Context context = MainApplication.getAppContext();
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		proximity = new ProximitySensorManager(MainApplication.getAppContext(), new PlaybackProximityCallback(this));
	}

	/**
	 * notifyAnimation iterates under the Vector's own lock; addListener's contains check keeps
	 * each callback registered once.
	 */
	private Vector<AnimationCallback> listeners = new Vector<AnimationCallback>();
	ProximitySensorManager proximity;

	/**
	 * Rounds a clip length up to whole seconds, between 1 and 60. For example, 2,300 ms gives 3;
	 * 400 ms is raised to 1,000 and gives 1; 59,500 ms is raised to 60,000 and gives 60. An
	 * unreadable file passes -1 ms through, and ceil(-0.001) gives 0.
	 */
	public static int getAudioSeconds(String path) {
		int sec = getDurationMs(path);
		if (sec > 0) {
			if (sec > 59 * 1000) {
				sec = 60 * 1000;
			}
			if (sec < 1000) {
				sec = 1000;
			}
		}
		return (int) (Math.ceil(sec / 1000.0));
	}

	/**
	 * Returns null when the file can't be opened. The stream is not closed here, so the descriptor
	 * is still open for setDataSource.
	 */
	private static FileDescriptor openFd(String path) {
		FileDescriptor fd = null;
		try {
			fd = new FileInputStream(new File(path)).getFD();
		} catch (Throwable t) {
		}
		return fd;
	}

	/**
	 * Uses a separate MediaPlayer only to read the duration, releasing it in finally once prepare
	 * has been attempted. Returns -1 when the file can't be opened or prepared.
	 */
	private static int getDurationMs(String path) {
		int sec = -1;
		MediaPlayer playerForSec = new MediaPlayer();
		FileDescriptor fd = openFd(path);
		if (fd != null) {
			try {
				playerForSec.setDataSource(fd);

				int duration;
				try {
					playerForSec.prepare();
					duration = playerForSec.getDuration();
					// Durations over 60 s are capped at 60,000 ms.
					if (duration / 1000.0 > 60) {
						duration = 60 * 1000;
					}
				} catch (Throwable t) {
					return sec;
				} finally {
					playerForSec.release();
				}
				sec = duration;
			} catch (Throwable t2) {

			}
		}
		return sec;
	}

	private void notifyListeners() {
		synchronized (listeners) {
			for (int count = 0; count < listeners.size(); count++) {
				listeners.get(count);
			}
		}
	}

	/**
	 * MODE_IN_CALL makes the audio system route playback to the earpiece instead of the
	 * loudspeaker.
	 */
	public final void useEarpiece() {
		audioManager.setMode(AudioManager.MODE_IN_CALL);
		notifyListeners();
	}

	public final void addListener(AnimationCallback listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public final void notifyAnimation(boolean isSend, View anim, boolean stop) {
		synchronized (listeners) {
			for (int count = 0; count < listeners.size(); count++) {
				listeners.get(count).updateAnimation(isSend, anim, stop);
			}
		}
	}

	/**
	 * Returns false without playing when anim is null or the file can't be opened. It also returns
	 * false if any step from setDataSource to the start notification throws.
	 */
	public final boolean play(String path, boolean isSend, ImageView anim) {
		if (anim == null) {
			return false;
		}

		// Releases the previous clip and stops its animation first, so only one player is live.
		stop();

		player = new MediaPlayer();

		FileDescriptor fd = openFd(path);
		if (fd == null) {
			return false;
		}
		try {
			player.setDataSource(fd);
			MediaPlayer mediaPlayer = player;
			if (mediaPlayer != null) {
				// The current ring stream volume level is applied to both channels.
				float vol = ((AudioManager) MainApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE))
						.getStreamVolume(AudioManager.STREAM_RING);
				mediaPlayer.setVolume(vol, vol);
			}
			player.prepare();

			player.setOnCompletionListener(new PlaybackCompletionListener(this));
			// The sensor is started before useSpeaker, so playback always begins on the speaker
			// and only a near reading switches it.
			if (proximityEnabled) {
				proximity.start();
			}
			useSpeaker();
			player.start();
			audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			notifyAnimation(isSend, anim, false);
			playToken = 111L;
			this.isSend = isSend;
			// isSend and animView are kept so that completion and stop can end the same view's
			// animation.
			animView = anim;
		} catch (Throwable t) {
			notifyListeners();
			return false;
		}

		return true;
	}

	public final void useSpeaker() {
		audioManager.setMode(AudioManager.MODE_NORMAL);
		notifyListeners();
	}

	public final void removeListener(AnimationCallback listener) {
		listeners.remove(listener);
	}

	/**
	 * Returns true without doing anything when no clip is loaded, and returns false if stopping or
	 * releasing throws.
	 */
	public final boolean stop() {
		try {
			if (player != null) {
				if (isPlaying()) {
					player.stop();
				}

				player.release();
				audioManager.abandonAudioFocus(focusListener);
				player = null;

				// animView is cleared only after this notification, so the callbacks still receive
				// the view.
				notifyAnimation(isSend, animView, true);
				playToken = -1;
				animView = null;

				proximity.stop();
			}
		} catch (Throwable t) {
			return false;
		}

		return true;
	}

	public final boolean isPlaying() {
		// False when no player exists.
		return player == null ? false : player.isPlaying();
	}
}
