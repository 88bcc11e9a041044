/*
 * Keeps one MediaPlayer across radios. play() records the radio, builds or resets the player and
 * prepares it in the background, and onPrepared sets prepared, the flag every control and getter
 * checks before touching the player. Until then start, the pauses and seeks do nothing, and
 * duration and position read 0. pausedForFocus marks a pause made by pause(), so resume() restarts
 * only that kind, while togglePlayPause clears it. onError clears prepared and resets the player,
 * so nothing plays again until the next play().
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.model.jentity.SchoolRadioEntity;

import java.io.IOException;

/**
 * The one school radio player of the app, shared by the radio screen and the radio notification.
 * It wraps a MediaPlayer and reports each change by local broadcast: INIT_RADIO_OVER once
 * prepared, PLAY_RADIO and PAUSE_RADIO for play and pause, PLAYING_RADIO when sound starts,
 * SEEKBAR_RADIO after a seek, RESET_RADIO at the end, BUFFER_RADIO with the buffered percent,
 * SETERROR_RADIO with hasError, and CHANGE_RADIO when another radio is loaded.
 */
public final class RadioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener {

    /**
     * Created on the first getInstance call; getInstance is synchronized, so two threads cannot
     * create two players.
     */
    private static RadioPlayer instance;

    private MediaPlayer mediaPlayer;
    /**
     * True only from onPrepared until the next play() or onError; while it is false the guarded
     * methods leave the player alone, whatever state it is in.
     */
    private boolean prepared;
    /** Set when a loss of audio focus paused the sound, so regaining focus resumes it. */
    private boolean pausedForFocus;
    private SchoolRadioEntity radioEntity;
    /**
     * Set from the entity's nid by play(), but also writable through setRadioId, so it can differ
     * from radioEntity.
     */
    private String radioId;
    private String radioName;

    private RadioPlayer() {
    }

    public static synchronized RadioPlayer getInstance() {
        if (instance == null) {
            instance = new RadioPlayer();
        }
        return instance;
    }

    /**
     * Loads the radio's play address and prepares it; PLAY_RADIO follows once it is ready.
     */
    public final void play(SchoolRadioEntity entity) {
        radioEntity = entity;
        radioId = entity.nid;
        // Clearing prepared first makes the controls ignore the old stream while the new one
        // prepares, and clearing pausedForFocus keeps a later resume() from starting the new radio
        // on its own.
        prepared = false;
        pausedForFocus = false;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
        } else {
            // A reused player must be reset to the idle state before setDataSource may be called
            // again.
            mediaPlayer.reset();
        }
        sendError(false);
        send(new Intent("CHANGE_RADIO"));
        try {
            mediaPlayer.setDataSource(entity.radio);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            sendError(true);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            sendError(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            sendError(true);
        }
    }

    /**
     * Starts the sound when the radio is ready; PLAYING_RADIO tells the views it is running.
     */
    public final void start() {
        // Does nothing until prepared or while already playing, so a repeated call sends no second
        // PLAYING_RADIO.
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            send(new Intent("PLAYING_RADIO"));
        }
    }

    /**
     * Pauses without a broadcast and without touching pausedForFocus; pause() and togglePlayPause
     * add those.
     */
    public final void pauseAsync() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Pauses on a loss of audio focus and tells the views.
     */
    public final void pause() {
        if (isPlaying()) {
            pauseAsync();
            pausedForFocus = true;
            send(new Intent("PAUSE_RADIO"));
        }
    }

    /**
     * Resumes what a loss of audio focus paused.
     */
    public final void resume() {
        if (pausedForFocus) {
            pausedForFocus = false;
            start();
            send(new Intent("PLAY_RADIO"));
        }
    }

    public final void togglePlayPause() {
        // A user toggle overrides any focus pause, so a later resume() will not undo the user's
        // choice.
        pausedForFocus = false;
        if (isPlaying()) {
            pauseAsync();
            send(new Intent("PAUSE_RADIO"));
        } else if (prepared) {
            start();
            send(new Intent("PLAY_RADIO"));
        }
    }

    public final void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    public final int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public final int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public final boolean isPrepared() {
        return prepared;
    }

    public final boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public final String getRadioId() {
        return radioId;
    }

    public final void setRadioId(String radioId) {
        this.radioId = radioId;
    }

    public final String getRadioName() {
        return radioName;
    }

    public final void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public final SchoolRadioEntity getRadioEntity() {
        return radioEntity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Only marks the player ready and broadcasts; the sound starts when start() or
        // togglePlayPause() is called.
        prepared = true;
        send(new Intent("INIT_RADIO_OVER"));
        send(new Intent("PLAY_RADIO"));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // prepared stays true, so togglePlayPause can start the finished stream again.
        send(new Intent("RESET_RADIO"));
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Intent intent = new Intent("BUFFER_RADIO");
        intent.putExtra("progress", percent);
        send(intent);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Intent intent = new Intent("SEEKBAR_RADIO");
        intent.putExtra("progress", mp.getCurrentPosition());
        send(intent);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Clearing prepared before the reset keeps the controls off the idle player. Returning
        // true tells MediaPlayer the error was handled, so onCompletion is not called as well.
        prepared = false;
        mp.reset();
        sendError(true);
        send(new Intent("RESET_RADIO"));
        return true;
    }

    private static void sendError(boolean hasError) {
        Intent intent = new Intent("SETERROR_RADIO");
        intent.putExtra("hasError", hasError);
        send(intent);
    }

    private static void send(Intent intent) {
        LocalBroadcastManager.getInstance(MainApplication.getAppContext()).sendBroadcast(intent);
    }
}
