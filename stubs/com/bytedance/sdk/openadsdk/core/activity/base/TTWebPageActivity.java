// Stand-in for the Pangle ad SDK class TTWebPageActivity (members from its callers).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTWebPageActivity extends android.app.Activity {
    public TTWebPageActivity() {
    }
}
