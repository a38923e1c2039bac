// Stand-in for ExoPlayer's Player interface and its nested types.
package com.google.android.exoplayer2;

public interface Player {
    interface Listener {
    }

    final class Commands {
    }

    final class PositionInfo {
    }

    final class Events {
    }
}
