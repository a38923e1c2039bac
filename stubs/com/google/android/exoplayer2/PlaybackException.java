// Stand-in for ExoPlayer's PlaybackException type.
package com.google.android.exoplayer2;

/**
 * Has no errorCode, unlike ExoPlayer's PlaybackException.
 */
public class PlaybackException extends Exception {
}
