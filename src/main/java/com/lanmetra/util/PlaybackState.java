/*
 * Playback states; MediaPlayer starts in Stopped.
 */
package com.lanmetra.util;

public enum PlaybackState {
    Stopped,
    Playing,
    Paused
}
