// Stand-in for ExoPlayer's BandwidthMeter type.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
