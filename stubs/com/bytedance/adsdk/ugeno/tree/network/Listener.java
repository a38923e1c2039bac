// Stand-in for the Pangle ad SDK class Listener (members from its callers).
package com.bytedance.adsdk.ugeno.tree.network;

public interface Listener {
}
