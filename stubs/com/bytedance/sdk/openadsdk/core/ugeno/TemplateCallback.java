// Stand-in for the Pangle ad SDK class TemplateCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class TemplateCallback {
    public TemplateCallback() {
    }
    public void onFailure(int code, String message) {}
    public void onSuccess() {}
}
