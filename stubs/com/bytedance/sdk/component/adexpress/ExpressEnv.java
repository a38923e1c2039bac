// Stand-in for the Pangle ad SDK class ExpressEnv (members from its callers).
package com.bytedance.sdk.component.adexpress;

public class ExpressEnv {
    public ExpressEnv() {
    }
    public static android.content.Context getContext() { return null; }
    public static boolean isNewEngine() { return false; }
}
