// Stand-in for the Pangle ad SDK class ClickCallback (members from its callers).
package com.bytedance.adsdk.ugeno.recycler;

public class ClickCallback {
    public ClickCallback() {
    }
}
