// Stand-in for the Pangle event log's listener of events uploaded with priority.
package com.bytedance.sdk.component.net.api;

public interface SuccessListener {
    void onSuccess(String key, String trace);
}
