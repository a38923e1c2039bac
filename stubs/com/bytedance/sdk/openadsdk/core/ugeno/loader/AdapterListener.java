// Stand-in for the Pangle ad SDK class AdapterListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class AdapterListener {
    public AdapterListener() {
    }
}
