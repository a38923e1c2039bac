// Stand-in for the Pangle ad SDK class ScrollListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.endcard.web;

public class ScrollListener {
    public ScrollListener() {
    }
}
