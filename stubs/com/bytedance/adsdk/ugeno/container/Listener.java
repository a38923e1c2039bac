// Stand-in for the Pangle ad SDK class Listener (members from its callers).
package com.bytedance.adsdk.ugeno.container;

public interface Listener {
}
