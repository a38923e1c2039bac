// Stand-in for the Unity engine's splash scale-mode table.
package com.unity3d.player.a;

public final class a {
    /** Modes 1 (centre), 2 (fit) and 3 (fill) map to branches 0, 1 and 2; anything else to -1. */
    public static int a(int scaleMode) {
        return scaleMode >= 1 && scaleMode <= 3 ? scaleMode - 1 : -1;
    }
}
