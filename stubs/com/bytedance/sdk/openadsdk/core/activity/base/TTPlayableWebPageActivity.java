// Stand-in for the Pangle ad SDK class TTPlayableWebPageActivity (members from its callers).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTPlayableWebPageActivity extends android.app.Activity {
    public TTPlayableWebPageActivity() {
    }
}
