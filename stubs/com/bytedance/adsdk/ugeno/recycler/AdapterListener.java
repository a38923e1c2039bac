// Stand-in for the Pangle ad SDK class AdapterListener (members from its callers).
package com.bytedance.adsdk.ugeno.recycler;

public class AdapterListener {
    public AdapterListener() {
    }
}
