// Stand-in for ExoPlayer's LoadControl type.
package com.google.android.exoplayer2;

public interface LoadControl {
}
