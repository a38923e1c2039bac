// Stand-in for the Pangle ad SDK class TouchCallback (members from its callers).
package com.bytedance.adsdk.ugeno.recycler;

public interface TouchCallback {
}
