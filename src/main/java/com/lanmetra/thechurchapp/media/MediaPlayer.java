package com.lanmetra.thechurchapp.media;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.BaseObservable;

import com.lanmetra.util.PlaybackState;

/**
 * The player's state, and the view model of the now-playing bindings: each setter tells them the
 * whole object changed.
 */
public class MediaPlayer extends BaseObservable {
    /**
     * One player per process; every screen binds this same instance, so it outlives them.
     */
    private static final MediaPlayer instance = new MediaPlayer();

    /**
     * Starts Stopped; the setter does not reject null.
     */
    private PlaybackState playbackState = PlaybackState.Stopped;
    private boolean liveBadgeVisible;
    private boolean textButtonVisible;
    private Intent extraButtonIntent;

    public static MediaPlayer getInstance() {
        return instance;
    }

    public PlaybackState getPlaybackState() {
        return playbackState;
    }

    public void setPlaybackState(PlaybackState playbackState) {
        this.playbackState = playbackState;
        // notifyChange reports the whole object as changed, so a binding rereads every property
        // even when only one changed.
        notifyChange();
    }

    public boolean isLiveBadgeVisible() {
        return liveBadgeVisible;
    }

    public void setLiveBadgeVisible(boolean liveBadgeVisible) {
        this.liveBadgeVisible = liveBadgeVisible;
        notifyChange();
    }

    public boolean isTextButtonVisible() {
        return textButtonVisible;
    }

    public void setTextButtonVisible(boolean textButtonVisible) {
        this.textButtonVisible = textButtonVisible;
        notifyChange();
    }

    /** The extra button shows while an intent is set. */
    public boolean isExtraButtonVisible() {
        return extraButtonIntent != null;
    }

    public void setExtraButtonIntent(Intent extraButtonIntent) {
        // Null hides the extra button and turns its clicks into no-ops.
        this.extraButtonIntent = extraButtonIntent;
        notifyChange();
    }

    public void onExtraButtonClick(Context context) {
        if (extraButtonIntent != null) {
            context.startActivity(extraButtonIntent);
        }
    }

    /** Starts the now-playing screen; a null context, left once its activity is gone, does nothing. */
    public void showNowPlaying(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, NowPlayingActivity.class));
        }
    }
}
