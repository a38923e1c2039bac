// Stand-in for the Pangle ad SDK class TTVideoScrollWebPageActivity (members from its callers).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTVideoScrollWebPageActivity extends android.app.Activity {
    public TTVideoScrollWebPageActivity() {
    }
}
