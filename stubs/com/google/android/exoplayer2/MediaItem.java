// Stand-in for ExoPlayer's MediaItem type.
package com.google.android.exoplayer2;

public final class MediaItem {
}
