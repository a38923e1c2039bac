// Stand-in for the Pangle ad SDK class ActivityStarter (members from its callers): starts an activity and reports the outcome.
package com.bytedance.sdk.component.utils;

public class ActivityStarter {
    public ActivityStarter() {
    }
    public static boolean startActivity(android.content.Context p0, android.content.Intent p1, Callback p2) {
        try {
            p0.startActivity(p1);
        } catch (Throwable t) {
            if (p2 != null) {
                p2.onFailure(t);
                p2.onError(t);
            }
            return false;
        }
        if (p2 != null) {
            p2.onSuccess();
        }
        return true;
    }
    public static interface Callback<T0, T1> {
        default void onError(Throwable p0) {}
        default void onFailure(Throwable p0) {}
        default void onSuccess() {}
    }
}
