// Stand-in for the Pangle ad SDK class LiveEntry (members from its callers).
package com.bytedance.sdk.openadsdk.core.live;

public class LiveEntry {
    public LiveEntry() {
    }
}
