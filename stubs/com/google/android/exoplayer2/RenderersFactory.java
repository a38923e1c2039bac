// Stand-in for ExoPlayer's RenderersFactory type.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
