// Stand-in for the Pangle ad SDK class ChainListener (members from its callers).
package com.bytedance.sdk.component.offline.callback;

public class ChainListener {
    public ChainListener() {
    }
}
