/*
 * Reacts to system audio focus changes for the radio screen by pausing or resuming the shared
 * RadioPlayer held by SchoolRadioActivity, which requests focus with this listener in onCreate.
 */
package com.belsatra.weixiao6351.view.activity.radio;

import android.media.AudioManager;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final SchoolRadioActivity activity;

    AudioFocusListener(SchoolRadioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            //暂时失去AudioFocus，但是可以很快再次获得焦点
            activity.radioManager.pause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            //等待其他App释放Focus时，获得了Focus
            activity.radioManager.resume();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            //永久地失去AudioFocus，即其他正常的Player开始播放
            activity.radioManager.pause();
            // After a permanent loss, focus is given up with the same listener instance that was
            // registered, so no more callbacks arrive until focus is requested again.
            activity.audioManager.abandonAudioFocus(activity.audioFocusListener);
        } else if (focusChange == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            activity.radioManager.pause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            activity.radioManager.pause();
        }

    }
}
