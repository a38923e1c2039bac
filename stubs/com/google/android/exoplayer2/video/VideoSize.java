// Stand-in for ExoPlayer's VideoSize type.
package com.google.android.exoplayer2.video;

public final class VideoSize {
}
