// Stand-in for the Pangle ad SDK class Collection (members from its callers).
package com.bytedance.adsdk.ugeno.animation;

public class Collection {
    public Collection() {
    }
}
