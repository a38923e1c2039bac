// Stand-in for ExoPlayer's CueGroup type.
package com.google.android.exoplayer2.text;

public final class CueGroup {
}
