// Stand-in for ExoPlayer's AudioAttributes type.
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {
}
