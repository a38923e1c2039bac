// Stand-in for the Pangle ad SDK class Callback (members from its callers).
package com.bytedance.adsdk.ugeno.tree.network;

public interface Callback<T0, T1> {
}
