// Stand-in for ExoPlayer's PlaybackParameters type.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
