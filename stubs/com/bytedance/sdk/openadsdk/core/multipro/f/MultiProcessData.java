// Stand-in for the Pangle ad SDK class MultiProcessData: the player state handed between processes.
package com.bytedance.sdk.openadsdk.core.multipro.f;

public class MultiProcessData {
    public long offset;
    public boolean enabled;
    public boolean sent;
    public boolean paused;
    public static interface StateProvider {
    }
}
