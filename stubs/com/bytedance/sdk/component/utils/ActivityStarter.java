// Stand-in for the Pangle ad SDK class ActivityStarter (members from its callers): starts an activity and reports the outcome.
package com.bytedance.sdk.component.utils;

public class ActivityStarter {
    public ActivityStarter() {
    }
    public static boolean startActivity(android.content.Context context, android.content.Intent intent, Callback callback) {
        try {
            context.startActivity(intent);
        } catch (Throwable t) {
            if (callback != null) {
                callback.onFailure(t);
                callback.onError(t);
            }
            return false;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        return true;
    }
    public static interface Callback<T0, T1> {
        default void onError(Throwable throwable) {}
        default void onFailure(Throwable throwable) {}
        default void onSuccess() {}
    }
}
