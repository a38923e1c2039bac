// Stand-in for the Pangle ad SDK class FailureListener (members from its callers).
package com.bytedance.adsdk.ugeno.tree.network;

public class FailureListener {
    public FailureListener() {
    }
}
