// Stand-in for the Pangle ad SDK class TTNativePageActivity (members from its callers).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTNativePageActivity extends android.app.Activity {
    public TTNativePageActivity() {
    }
    public Object onDialogDismiss() { return null; }
    public Object onDialogShow() { return null; }
}
