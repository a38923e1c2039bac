// Stand-in for ExoPlayer's Timeline type.
package com.google.android.exoplayer2;

/**
 * Final here, unlike ExoPlayer's abstract Timeline.
 */
public final class Timeline {
}
