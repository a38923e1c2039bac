// Stand-in for the Pangle ad SDK class UgenoLoadListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.callback;

public class UgenoLoadListener {
    public UgenoLoadListener() {
    }
    public void onLoadFailed(int code) {}
    public void onLoadSuccess(android.view.View view) {}
}
