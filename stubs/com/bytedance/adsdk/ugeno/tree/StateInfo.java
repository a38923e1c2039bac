// Stand-in for the Pangle ad SDK class StateInfo (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class StateInfo {
    public StateInfo() {
    }
}
