// Stand-in for ExoPlayer's TrackSelectionParameters type.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionParameters {
}
