// Stand-in for the Pangle ad SDK class Completion (members from its callers).
package com.bytedance.sdk.component.offline.callback;

public class Completion {
    public Completion() {
    }
    public void onSuccess() {}
}
