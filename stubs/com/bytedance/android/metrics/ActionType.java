// Stand-in for the Pangle ad SDK class ActionType (members from its callers).
package com.bytedance.android.metrics;

public class ActionType {
    public ActionType() {
    }
    public static int CLICK;
}
