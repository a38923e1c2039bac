/*
 * Offers two static hooks that take an ExoPlayer audio offload listener and a boolean flag and
 * discard both.
 */
package app.google.exoplayer.player;

import com.google.android.exoplayer2.ExoPlayer;

/** No-op {@link ExoPlayer.AudioOffloadListener} callbacks. */
public final class AudioOffloadListeners {

  /**
   * The listener is not invoked, so the sleeping flag is dropped; a null listener is harmless
   * here.
   */
  public static void onSleepingForOffloadChanged(
          ExoPlayer.AudioOffloadListener listener, boolean sleepingForOffload) {
    // Do nothing.
  }

  /**
   * Same for the skip-silence flag: nothing is stored or forwarded.
   */
  public static void onSkipSilenceChanged(
          ExoPlayer.AudioOffloadListener listener, boolean skipSilenceEnabled) {
    // Do nothing.
  }
}
