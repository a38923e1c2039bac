// Stand-in for the Pangle ad SDK class TTVideoWebPageActivity (members from its callers).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTVideoWebPageActivity extends android.app.Activity {
    public TTVideoWebPageActivity() {
    }
}
