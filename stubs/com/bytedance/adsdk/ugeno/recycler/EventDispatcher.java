// Stand-in for the Pangle ad SDK class EventDispatcher (members from its callers).
package com.bytedance.adsdk.ugeno.recycler;

public interface EventDispatcher {
}
