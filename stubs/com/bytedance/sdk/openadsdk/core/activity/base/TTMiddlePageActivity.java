// Stand-in for the Pangle ad SDK class TTMiddlePageActivity (members from its callers).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTMiddlePageActivity extends android.app.Activity {
    public TTMiddlePageActivity() {
    }
}
