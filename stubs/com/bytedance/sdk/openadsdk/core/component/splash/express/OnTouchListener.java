// Stand-in for the Pangle ad SDK class OnTouchListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.express;

public class OnTouchListener {
    public OnTouchListener() {
    }
}
