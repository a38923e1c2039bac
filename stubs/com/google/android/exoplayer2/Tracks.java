// Stand-in for ExoPlayer's Tracks type.
package com.google.android.exoplayer2;

public final class Tracks {
}
