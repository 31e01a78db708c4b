/*
 * Singleton wrapper around one MediaPlayer. play stops any current clip and then prepares and
 * starts a new one. Both the end of a clip and a failed start reach the single registered
 * AudioPlayCallback through complete.
 */
package com.yuntongxun.ecdemo.common.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice file at a time; the callback hears when a clip ends (or could not be played).
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener {
    private static final AudioPlayer instance = new AudioPlayer();

    private MediaPlayer player;
    private AudioPlayCallback callback;

    public static AudioPlayer getInstance() {
        return instance;
    }

    public boolean isPlaying() {
        // A non-null player means a clip has started and has not yet stopped or completed.
        return player != null;
    }

    public void setPlayCallback(AudioPlayCallback callback) {
        this.callback = callback;
    }

    /** speakerOn false plays through the earpiece. */
    public void play(String path, boolean speakerOn) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setAudioStreamType(speakerOn ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
            mp.setDataSource(path);
            mp.setOnCompletionListener(this);
            mp.prepare();
            mp.start();
            // Assigned only after start succeeds, so a failed clip leaves isPlaying false.
            player = mp;
        } catch (Exception e) {
            AppLog.e(AppLog.getLogTag(AudioPlayer.class), "cannot play " + path + ": " + e);
            mp.release();
            // Posted to the main looper, so the callback runs later on the main thread rather than
            // inside play.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    complete();
                }
            });
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Releases the player before notifying, so isPlaying is already false inside the callback.
        stop();
        complete();
    }

    private void complete() {
        if (callback != null) {
            callback.onPlayComplete();
        }
    }
}
