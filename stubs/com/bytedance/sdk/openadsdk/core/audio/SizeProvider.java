// Stand-in for the Pangle ad SDK class SizeProvider (members from its callers).
package com.bytedance.sdk.openadsdk.core.audio;

public class SizeProvider {
    public SizeProvider() {
    }
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
}
