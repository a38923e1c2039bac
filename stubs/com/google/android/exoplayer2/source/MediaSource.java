// Stand-in for ExoPlayer's MediaSource interface.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    interface Factory {
    }
}
