// Stand-in for the Pangle ad SDK class f (members from its callers): starts an activity and reports the outcome.
package com.bytedance.sdk.component.utils;

public class f<T0> {
    public f() {
    }
    public static void u(android.content.Context context, android.content.Intent intent, Object callback) {
        u(context, intent, callback instanceof u ? (u) callback : null);
    }
    public static void u(android.content.Context context, android.content.Intent intent, u callback) {
        try {
            if (!(context instanceof android.app.Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (callback != null) callback.u();
        } catch (Throwable t) {
            if (callback != null) callback.u(t);
        }
    }
    public static class u {
        public u() {
        }
        public void u() {}
        public void u(Throwable throwable) {}
    }
}
