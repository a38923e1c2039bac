// Stand-in for the Unity engine's network state holder.
package com.unity3d.player.a;

public final class d {
    /** Connection type: 0 none, 1 cellular, 2 other. */
    public volatile int b;
}
