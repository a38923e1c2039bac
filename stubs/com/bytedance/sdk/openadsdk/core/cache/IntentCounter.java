// Stand-in for the Pangle ad SDK class IntentCounter (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class IntentCounter {
    private static final IntentCounter INSTANCE = new IntentCounter();
    public IntentCounter() {
    }
    public static IntentCounter getInstance() { return INSTANCE; }
    public void handleIntent(android.content.Intent intent) {}
}
