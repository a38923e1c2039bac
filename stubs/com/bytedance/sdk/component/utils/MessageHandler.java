// Stand-in for the Pangle ad SDK class MessageHandler (members from its callers).
package com.bytedance.sdk.component.utils;

public interface MessageHandler {
    public static interface Callback<T0, T1> {
    }
}
