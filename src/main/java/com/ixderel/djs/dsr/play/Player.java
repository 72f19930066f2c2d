/*
 * Streams and plays one audio URL through a MediaPlayer that is built on first use, and reports
 * start, stop and failure to an onCompletionListener. The first play creates the player, makes
 * this class its prepared, completion and error listener, and prepares it asynchronously;
 * onPrepared then starts it if play is still wanted. mPrepared and mPlaying are the shared state:
 * pause and stop clear mPlaying, while stop and onError release the player, so the next play
 * rebuilds it and streams again.
 */
package com.ixderel.djs.dsr.play;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one recorded answer from its URL with Android's MediaPlayer. The player is prepared on
 * the first play (asynchronously, as the file streams) and released by stop; the listener hears
 * when sound starts, when it stops (end, pause or stop) and when it fails.
 */
public class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    private final String mUrl;
    private MediaPlayer mMediaPlayer;
    private boolean mPrepared = false;
    private boolean mPlaying = false;
    private onCompletionListener mListener;

    public Player(String url, Context context) {
        mUrl = url;
    }

    public void setOnCompletionListener(onCompletionListener listener) {
        mListener = listener;
    }

    public boolean isPlay() {
        return mPlaying;
    }

    public void play() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            try {
                mMediaPlayer.setDataSource(mUrl);
                // Set before preparing so that onPrepared knows a start is wanted; while
                // preparation is pending, further play calls do nothing.
                mPlaying = true;
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                // Sends a failing setDataSource through the same release-and-notify path as a
                // player error.
                onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        } else if (mPrepared) {
            start();
        }
    }

    public void pause() {
        if (mMediaPlayer != null && mPrepared && mPlaying) {
            mMediaPlayer.pause();
        }
        // Runs even when nothing was paused; stopped notifies the listener only if playback had
        // been on.
        stopped();
    }

    /** Starts again from the beginning. */
    public void replay() {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(0);
            start();
        } else {
            play();
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            if (mPrepared) {
                // MediaPlayer.stop is called only on a prepared player; release and clearing the
                // reference follow in every case.
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        stopped();
    }

    private void start() {
        mMediaPlayer.start();
        mPlaying = true;
        if (mListener != null) {
            mListener.onStartAnim();
        }
    }

    private void stopped() {
        boolean wasPlaying = mPlaying;
        mPlaying = false;
        if (wasPlaying && mListener != null) {
            mListener.onCompletion();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        // a pause or stop before the file was ready cancels the pending start
        if (mPlaying) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopped();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mPlaying = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        if (mListener != null) {
            mListener.onPlayError();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    public interface onCompletionListener {
        void onStartAnim();

        void onCompletion();

        void onPlayError();
    }
}
