// Stand-in for ExoPlayer's Metadata type.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
