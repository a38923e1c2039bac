/*
 * Packs player values into one int by bitwise OR and reads fields back with fixed masks; both
 * combine overloads also set the 0x80 bit.
 */
package app.google.exoplayer.player;

import android.annotation.SuppressLint;

/** Packs and unpacks fields of an int bit set. */
public final class CommandFlags {

  public static int combine(int playbackState) {
    return combine(playbackState, 0, 0);
  }

  public static int combine(
      int playbackState, int event, int reason) {
    // Event and reason go in as the loading and wakefulness masks. Example: combine(3) gives 3 |
    // 128 = 131, and maskPlaybackState(131) returns 3 while maskRepeat(131) returns 128.
    return combineFlags(
        playbackState,
        event,
        reason,
        /* shuffleMask= */ 0,
        /* repeatModeMask= */ 128);
  }

  @SuppressLint("WrongConstant")
  public static int maskShuffle(int event) {
    return event & 0x40;
  }

  @SuppressLint("WrongConstant")
  public static int maskRepeat(int event) {
    return event & 0x80;
  }

  @SuppressLint("WrongConstant")
  public static int maskPlaybackState(int playbackState) {
    return playbackState & 0x07;
  }

  @SuppressLint("WrongConstant")
  public static int maskPlayWhenReady(int reason) {
    return reason & 0x18;
  }

  @SuppressLint("WrongConstant")
  public static int maskAudioOffload(int reason) {
    return reason & 0x20;
  }

  @SuppressLint("WrongConstant")
  public static int combineFlags(
      int playbackState,
      int loadingMask,
      int wakefulnessStateMask,
      int shuffleMask,
      int repeatModeMask) {
    // Plain OR with no shifting or range checks, so arguments whose bits overlap merge without
    // error.
    return playbackState | loadingMask | wakefulnessStateMask | shuffleMask | repeatModeMask;
  }
}
