// Stand-in for the Pangle JS bridge's call outcome reporter.
package com.bytedance.sdk.component.bridge;

public interface Reporter {
    void reportSuccess(String url, String id);

    void reportFailure(String url, String id, int code);
}
