// Stand-in for the Pangle ad SDK class LoadListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class LoadListener {
    public LoadListener() {
    }
}
