// Stand-in for ExoPlayer's DeviceInfo type.
package com.google.android.exoplayer2;

public final class DeviceInfo {
}
