/*
 * Gathers static methods mirroring Player.Listener callbacks, each taking the listener first and
 * the event's values after it. Every body is empty: the listener is never called and no state is
 * kept, so the methods can run in any order and any number of times with the same outcome. Five
 * carry @Deprecated; the rest are undeprecated.
 */
package app.google.exoplayer.player;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/** No-op {@link Player.Listener} callbacks. */
public final class PlayerListenerEvents {

  /**
   * The deviceInfo argument is ignored; a null value is accepted since nothing reads it.
   */
  public static void onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {}

  /**
   * Neither the volume level nor the muted flag is stored or forwarded.
   */
  public static void onDeviceVolumeChanged(
      Player.Listener listener, int volume, boolean muted) {}

  public static void onMediaMetadataChanged(
          Player.Listener listener, MediaMetadata mediaMetadata) {}

  public static void onSkipSilenceEnabledChanged(
          Player.Listener listener, boolean skipSilenceEnabled) {}

  /**
   * Receives play-when-ready and playback state together in one call and drops both, like the
   * separate methods below.
   */
  @Deprecated
  public static void onPlayerStateChanged(
          Player.Listener listener, boolean playWhenReady, int playbackState) {
  }

  /**
   * The playbackState int code is neither range-checked nor masked here.
   */
  public static void onPlaybackStateChanged(Player.Listener listener, int playbackState) {
  }

  /**
   * The reason code is discarded along with playWhenReady, unchecked.
   */
  public static void onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
  }

  public static void onPlaybackSuppressionReasonChanged(
          Player.Listener listener, int playbackSuppressionReason) {
  }

  public static void onIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
  }

  @Deprecated
  public static void onLoadingChanged(Player.Listener listener, boolean isLoading) {
  }

  public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands availableCommands) {}

  public static void onRepeatModeChanged(Player.Listener listener, int repeatMode) {
  }

  @Deprecated
  public static void onSeekProcessed(Player.Listener listener) {
  }

  public static void onShuffleModeEnabledChanged(Player.Listener listener, boolean shuffleModeEnabled) {
  }

  public static void onPlayerError(Player.Listener listener, PlaybackException error) {
  }

  public static void onPlayerErrorChanged(
          @Nullable Player.Listener listener, PlaybackException error) {
  }

  /**
   * The four-argument form; both PositionInfo values are ignored, so either may be null.
   */
  public static void onPositionDiscontinuity(
          Player.Listener listener, Player.PositionInfo oldPosition,
          Player.PositionInfo newPosition,
          int reason) {
  }

  /**
   * Overload picked when only a listener and a reason int are passed; it also does nothing.
   */
  @Deprecated
  public static void onPositionDiscontinuity(Player.Listener listener, int reason) {
  }

  public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
  }

  public static void onTracksChanged(Player.Listener listener, Tracks tracks) {
  }

  public static void onMediaItemTransition(
          @Nullable Player.Listener listener, MediaItem mediaItem,
          int reason) {
  }

  public static void onTimelineChanged(Player.Listener listener, Timeline timeline, int reason) {
  }

  public static void onIsLoadingChanged(Player.Listener listener, boolean isLoading) {
  }

  public static void onPlaylistMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
  }

  /**
   * The float volume is not clamped to any range before being dropped.
   */
  public static void onVolumeChanged(Player.Listener listener, float volume) {
  }

  public static void onAudioAttributesChanged(Player.Listener listener, AudioAttributes audioAttributes) {
  }

  public static void onVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
  }

  public static void onRenderedFirstFrame(Player.Listener listener) {
  }

  /**
   * Raw List overload; calling onCues(listener, null) does not compile, because null matches both
   * List and CueGroup equally.
   */
  @Deprecated
  public static void onCues(Player.Listener listener, List cues) {
  }

  public static void onCues(Player.Listener listener, CueGroup cues) {
  }

  public static void onMetadata(Player.Listener listener, Metadata metadata) {
  }

  public static void onSeekBackIncrementChanged(Player.Listener listener, long seekBackIncrementMs) {
  }

  public static void onSeekForwardIncrementChanged(Player.Listener listener, long seekForwardIncrementMs) {
  }

  /**
   * Receives the player and the batched Events but inspects neither.
   */
  public static void onEvents(Player.Listener listener, Player player, Player.Events events) {
  }

  public static void onTrackSelectionParametersChanged(
          Player.Listener listener, TrackSelectionParameters parameters) {
  }

  /**
   * Width and height are not validated, so zero or negative sizes pass through with no effect.
   */
  public static void onSurfaceSizeChanged(Player.Listener listener, int width, int height) {
  }

  public static void onAudioSessionIdChanged(Player.Listener listener, int audioSessionId) {
  }

  /**
   * The millisecond value is ignored, so negative or extreme longs change nothing.
   */
  public static void onMaxSeekToPreviousPositionChanged(Player.Listener listener, long maxSeekToPreviousPositionMs) {
  }

}
