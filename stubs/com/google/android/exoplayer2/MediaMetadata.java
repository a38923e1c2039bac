// Stand-in for ExoPlayer's MediaMetadata type.
package com.google.android.exoplayer2;

public final class MediaMetadata {
}
