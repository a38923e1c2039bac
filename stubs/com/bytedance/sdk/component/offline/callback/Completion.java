// Stand-in for the Pangle SDK's Completion.
package com.bytedance.sdk.component.offline.callback;

public interface Completion {
    void onSuccess();
}
